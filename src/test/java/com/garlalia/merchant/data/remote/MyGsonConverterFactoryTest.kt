/*
 * Feeds JSON envelopes through the response body converter made by MyGsonConverterFactory. Each
 * test checks what the converter parses and which AccountErrorEvents it posts on the default
 * EventBus. The test object subscribes before each test and unsubscribes after it, collecting each
 * event's errcode in events.
 */
package com.garlalia.merchant.data.remote

import com.garlalia.merchant.data.entity.api.LoginResultEntity
import com.garlalia.merchant.data.remote.converter.MyGsonConverterFactory
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.event.AccountErrorEvent
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class MyGsonConverterFactoryTest {

    val events = mutableListOf<Int>()

    /**
     * The subscriber uses EventBus's default posting thread mode, so it runs inside post and
     * events is already filled when convert returns.
     */
    @Subscribe
    fun onAccountError(event: AccountErrorEvent) {
        events.add(event.errcode)
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    /**
     * The TypeToken keeps the generic type ApiResponse<LoginResultEntity>, so the converter parses
     * data as a LoginResultEntity. The result is cast back to that type.
     */
    private fun convert(json: String): ApiResponse<LoginResultEntity> {
        val type = object : TypeToken<ApiResponse<LoginResultEntity>>() {}.type
        val retrofit = Retrofit.Builder().baseUrl("http://api.example/").build()
        @Suppress("UNCHECKED_CAST")
        return MyGsonConverterFactory.create().responseBodyConverter(type, arrayOf(), retrofit)!!
            .convert(json.toResponseBody()) as ApiResponse<LoginResultEntity>
    }

    @Test
    fun envelopesAreReadAndOnlyTokenErrorsPostAnAccountEvent() {
        val ok = convert("""{"status":true,"errcode":"COMM_001","errmsg":"ok","errmsg4log":"","data":{"access_token":"t1"}}""")
        assertTrue(ok.isSuccess)
        assertEquals("t1", ok.data!!.access_token)

        // A failed login with LOGIN_002 parses its message but posts nothing.
        val failed = convert("""{"status":false,"errcode":"LOGIN_002","errmsg":"密码错误","errmsg4log":"pwd"}""")
        assertFalse(failed.isSuccess())
        assertEquals("密码错误", failed.errToastMsg)
        assertEquals(emptyList<Int>(), events)

        // COMM_004 and COMM_502 each post one event, in that order, carrying MSG_TOKEN_EXPIRE and
        // MSG_ACCOUNT_OFFLINE.
        convert("""{"status":false,"errcode":"COMM_004","errmsg":"token expired"}""")
        convert("""{"status":false,"errcode":"COMM_502","errmsg":"logged in elsewhere"}""")
        assertEquals(listOf(AccountErrorEvent.MSG_TOKEN_EXPIRE, AccountErrorEvent.MSG_ACCOUNT_OFFLINE), events)
    }
}
