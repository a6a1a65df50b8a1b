/*
 * Tests LoginVM's password login against a local BackendServer. Before each test, a fresh server
 * is started, the API hosts point at it, MMKV is initialised and any user is logged out. A wrong
 * password must fail and leave no current user. The right one must succeed and persist the user
 * whose token matches the proxy's access token and appears in the MMKV login record.
 */
package com.garlalia.merchant.viewmodel.login

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.app.MMKVKeyConfig
import com.garlalia.merchant.data.remote.host.ApiHostManager
import com.garlalia.merchant.data.repository.MenuPermissionRepository
import com.garlalia.merchant.di.DBModule
import com.garlalia.merchant.di.NetworkModule
import com.garlalia.merchant.opensdk.MMKVOpenAPI
import com.garlalia.stubs.backend.BackendServer
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginVMTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        app.getSharedPreferences("api_host", Context.MODE_PRIVATE).edit()
            .putString("api_host:tms", server.baseUrl()).putString("api_host:console", server.baseUrl()).commit()
        ApiHostManager.init(app)
        MMKV.initialize(app)
        BasicDataProxy.logoutSuccess()
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * Each call builds a new network stack, database and LoginVM, so loginLD starts without a
     * value.
     */
    private fun newLoginVM(): LoginVM {
        val net = NetworkModule()
        val db = DBModule().provideAppDatabase(app)
        return LoginVM(net.provideApiService(net.provideRetrofit(net.provideOkHttpClient())), db, MenuPermissionRepository(db))
    }

    /**
     * Returns the first non-null value. observeForever delivers a value already set at once;
     * otherwise the loop idles the main looper for up to 10 s. The observer is removed either way,
     * and got!! fails the test if nothing came.
     */
    private fun <T> LiveData<T>.next(): T {
        var got: T? = null
        val observer = Observer<T> { got = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while (got == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return got!!
    }

    @Test
    fun passwordLoginSavesTheUserWithItsTokenOnlyWhenThePasswordIsRight() {
        val refused = newLoginVM().apply { httpLoginWithPwd("13800000000", "wrong-password", "") }.loginLD.next()
        assertFalse(refused.isSuccess)
        assertNull(BasicDataProxy.getCurrentUser())

        // A second LoginVM is needed because the first one's loginLD still holds the refusal,
        // which next would return at once.
        val accepted = newLoginVM().apply { httpLoginWithPwd("13800000000", "merchant123", "") }.loginLD.next()
        assertTrue(accepted.isSuccess)
        assertTrue(BasicDataProxy.isLogin())
        val token = BasicDataProxy.getCurrentUser()!!.accessToken
        assertEquals(token, BasicDataProxy.getAccessToken())
        assertTrue(MMKVOpenAPI.query(MMKVKeyConfig.MMKV_KEY_LOGIN_USER_ENTITY)!!.contains(token))
    }
}
