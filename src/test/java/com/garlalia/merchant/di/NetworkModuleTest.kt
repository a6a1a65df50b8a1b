/*
 * Builds NetworkModule's OkHttp client, Retrofit and API service and sends one login call to a JDK
 * HttpServer on loopback. The test checks that the request goes to the host set in the api_host
 * preferences and carries the saved temporary token in the authorization header. It also checks
 * that the JSON body's sign field equals convertToApiSign over the other fields with the stored
 * secret. The preferences, ApiHostManager, MMKV and the token are all set up before the module
 * builds its client.
 */
package com.garlalia.merchant.di

import android.content.Context
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.remote.host.ApiHostManager
import com.garlalia.merchant.util.convertToApiSign
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    /**
     * Port 0 lets the OS pick a free port, which is read back from server.address to build the
     * host URL.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun formPostGoesToTheSetHostWithTokenAndSignedJson() = runBlocking {
        var path = ""
        var auth: String? = null
        var body = ""
        // Records the path, the authorization header and the raw body, then answers with a
        // successful login envelope.
        server.createContext("/") { ex ->
            path = ex.requestURI.path
            auth = ex.requestHeaders.getFirst("authorization")
            body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = """{"status":true,"errcode":"COMM_001","errmsg":"ok","data":{"access_token":"t2"}}""".toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("api_host", Context.MODE_PRIVATE).edit()
            .putString("api_host:tms", "http://127.0.0.1:${server.address.port}/tms/")
            .putString("api_secret", "s3cret").commit()
        ApiHostManager.init(app)
        MMKV.initialize(app)
        BasicDataProxy.saveTempAccessToken("tok-1")

        val module = NetworkModule()
        val api = module.provideApiService(module.provideRetrofit(module.provideOkHttpClient()))
        // loginWithPwd is called inside runBlocking, which waits for the call to finish before the
        // asserts.
        val resp = api.loginWithPwd("YOUR_APP_ID", "1", "13800000000", "pw", "", "robo", "android", "35")

        assertEquals("t2", resp.data!!.access_token)
        assertEquals("/tms/merchantEmployeeLogin/login", path)
        assertEquals("tok-1", auth)
        // Copies the eight sent fields, in order and without sign, into a fresh object. Signing
        // that copy with the same secret must reproduce the sent sign. The key list assertion also
        // fixes the field order, with sign last.
        val sent = JSONObject(body)
        val unsigned = JSONObject()
        listOf("app_id", "mode", "account", "password", "imgcode", "device", "system", "version").forEach { unsigned.put(it, sent.getString(it)) }
        assertEquals("13800000000", sent.getString("account"))
        assertEquals(unsigned.convertToApiSign("s3cret"), sent.getString("sign"))
        assertEquals(listOf("app_id", "mode", "account", "password", "imgcode", "device", "system", "version", "sign"), sent.keys().asSequence().toList())
    }
}
