/*
 * Builds the app's single Retrofit ApiService on an OkHttp client whose two interceptors run in
 * the order they are added. Requests carry an api_host routing header. The first interceptor uses
 * that header to swap the placeholder base URL for the configured host, and it adds the access
 * token and a JSON content type. The second interceptor looks up the same host config, signs the
 * parameters with its secret and strips the header. Because the second interceptor removes the
 * header, the first must stay ahead of it.
 */
package com.garlalia.merchant.di

import android.text.TextUtils
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.converter.MyGsonConverterFactory
import com.garlalia.merchant.data.remote.host.ApiHostManager
import com.garlalia.merchant.util.convertToApiSign
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import retrofit2.Retrofit

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        // The connect, read and write limits are 10 seconds each.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
        //添加Token
        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val newRequest = request.newBuilder()

                /**
                 * 动态配置API-HOST
                 */
                val headerApiHosts = request.headers("api_host")
                // Requests without the header keep the placeholder base URL.
                if (headerApiHosts.isNotEmpty()) {
                    // The header value is turned into a lookup key, so a header value of user is
                    // looked up as api_host:user.
                    val apiHost = ApiHostManager.getAPIConfig("api_host:" + headerApiHosts[0]) //API-Host示例：api_host:user
                    // The rewrite only takes effect because provideRetrofit uses this same
                    // placeholder base URL; if either string changes, URLs go out unchanged.
                    val newUrlWithHost = request.url.toString().replace("http://api.example/", apiHost.apiHost)
                    newRequest.url(newUrlWithHost)
                }

                /**
                 * 动态添加AccessToken
                 */
                if (!TextUtils.isEmpty(BasicDataProxy.getAccessToken())) {
                    // The token is read on every request, so a new login takes effect without
                    // rebuilding the client.
                    newRequest.addHeader("authorization", BasicDataProxy.getAccessToken())
                }

                // This is added for every POST, matching the JSON body that the signing
                // interceptor writes for form posts.
                if (request.method == "POST") {
                    newRequest.addHeader("Content-Type", "application/json; charset=utf-8")
                }
                return chain.proceed(newRequest.build())
            }

        })
        //添加签名
        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val newRequest = request.newBuilder()
                /**
                 * 根据API-HOST动态设置签名密钥
                 */
                val headerApiHosts = request.headers("api_host")
                // Requests with no api_host header are sent unsigned and unchanged.
                if (headerApiHosts.isEmpty()) {
                    return chain.proceed(newRequest.build())
                }
                val apiHost = ApiHostManager.getAPIConfig("api_host:" + headerApiHosts[0]) //API-Host示例：api_host:user
                // The routing header is removed here, after both interceptors have read it, so it
                // never reaches the server.
                newRequest.removeHeader("api_host")
                val apiSecret = apiHost.apiSecret

                /**
                 * 请求类型为GET: 对URL追加签名
                 */
                if (request.method == "GET") {
                    // For example, ?a=1&b=2 gives {"a":"1","b":"2"}; that JSON and the secret
                    // produce the sign value, and "&sign=…" is appended to the URL.
                    val parametersName = request.url.queryParameterNames
                    // A GET request with no query is left unsigned; the "&" join is only valid
                    // because a query is known to exist here.
                    if (parametersName.isNotEmpty()) {
                        val newUrlWithoutSign = request.url.toString()
                        val jsonParams = JSONObject()
                        for (key in parametersName) {
                            jsonParams.put(key, request.url.queryParameter(key))
                        }
                        val newUrlWithSign = "$newUrlWithoutSign&sign=${jsonParams.convertToApiSign(apiSecret)}"
                        newRequest.url(newUrlWithSign)
                    }
                } else if (request.body is FormBody) { //POST Request Payload
                    // A form body is sent as JSON instead. If the same name appears more than
                    // once, the later value overwrites the earlier one in the JSON.
                    val oldBody = request.body as FormBody?
                    val jsonParams = JSONObject()
                    if (oldBody != null) {
                        val bodySize = oldBody.size
                        // An empty form becomes "{}" and gets no sign.
                        if (bodySize > 0) {
                            //FormBody获得到的参数列表是有序的
                            for (i in 0 until bodySize) {
                                jsonParams.put(oldBody.name(i), oldBody.value(i))
                            }
                            //追加签名
                            jsonParams.put("sign", jsonParams.convertToApiSign(apiSecret))
                        }
                    }

                    val newBody = jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    // The method is kept and only the body is replaced.
                    newRequest.method(request.method, newBody)
                }

                return chain.proceed(newRequest.build())
            }
        })

        return builder.build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient):Retrofit{
        // The placeholder base URL set here is the string that the first interceptor replaces.
        return Retrofit.Builder()
            .addConverterFactory(MyGsonConverterFactory.create()) //自定义
            .baseUrl("http://api.example/")
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit):ApiService{
        return retrofit.create(ApiService::class.java)
    }
}
