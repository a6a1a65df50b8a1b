package com.garlalia.merchant.di

import android.content.Context
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.garlalia.merchant.data.remote.host.ApiHostManager
import com.garlalia.merchant.opensdk.oss.OSSOpenAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class OSSModule {

    /**
     * Only one OSS client exists for the app.
     */
    @Singleton
    @Provides
    fun provideOSSOpenAPI(@ApplicationContext context: Context):OSSOpenAPI{
        // The endpoint and STS URL come from ApiHostManager, with fixed fallbacks when a lookup
        // returns null. The credential provider fetches temporary credentials from the STS URL.
        val openAPI = OSSOpenAPI(context,
            endpoint = ApiHostManager.getHost("api_host:oss") ?: "http://oss-cn-beijing.aliyuncs.com",
            bucketName = "ilanyingpro",
            credentialProvider = OSSAuthCredentialsProvider(ApiHostManager.getHost("api_host:sts") ?: "http://sts.example/pro"))

        return openAPI
    }

}
