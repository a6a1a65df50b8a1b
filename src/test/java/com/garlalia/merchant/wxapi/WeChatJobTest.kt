/*
 * Robolectric test of WeChat login on a device without WeChat. From a logged-out start, the login
 * screen's WeChat button must toast 未安装微信. WXEntryActivity started with a denied-auth response
 * must finish and toast 微信授权失败. fromWeChat builds that start intent from a SendAuth response plus
 * the SDK's message extras.
 */
package com.garlalia.merchant.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.press
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatJobTest {

    @Test
    fun job96_weChatButtonAndEntryActivity() {
        BasicDataProxy.logoutSuccess()
        AppHost().use { host ->
            host.launch().findViewById<View>(R.id.la_iv_login_with_wx).press()
            // Idling runs posted work before the latest toast is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())

            // setup() takes the entry activity through create, start and resume with the built
            // intent.
            val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(BaseResp.ErrCode.ERR_AUTH_DENIED)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(entry.isFinishing)
            assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast())
        }
    }

    /** The intent WeChat starts the app's entry activity with when the user turns the login down. */
    private fun fromWeChat(errCode: Int): Intent {
        val app = RuntimeEnvironment.getApplication()
        val content = "weixin://sendresp?appid="
        val sdkVersion = 0x27000D00
        val checksum = MessageDigest.getInstance("MD5")
            .digest("$content${sdkVersion}com.tencent.mmmMcShCsTr".substring(1, 9).toByteArray())
            .joinToString("") { "%02x".format(it) }.toByteArray()
        // toBundle writes the response and its errCode into the bundle, which becomes the intent's
        // extras before the _mmessage extras are added.
        val resp = Bundle().also { SendAuth.Resp().apply { this.errCode = errCode }.toBundle(it) }
        return Intent(app, WXEntryActivity::class.java).putExtras(resp)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", checksum)
    }
}
