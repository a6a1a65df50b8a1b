package com.garlalia.merchant.di

import android.content.Context
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.garlalia.merchant.opensdk.oss.OSSOpenAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class OSSModule {

    @Singleton
    @Provides
    fun provideOSSOpenAPI(@ApplicationContext context: Context):OSSOpenAPI{
        val openAPI = OSSOpenAPI(context,
            endpoint = "http://oss-cn-beijing.aliyuncs.com",
            bucketName = "ilanyingpro",
            credentialProvider = OSSAuthCredentialsProvider("http://sts.example/pro"))

        return openAPI
    }

}
