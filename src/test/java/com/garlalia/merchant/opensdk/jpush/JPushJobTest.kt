/*
 * Sends JPush-style broadcasts into the launched app and checks two results. A registration
 * broadcast must leave its id in MMKV. The launcher badge count, read from the latest
 * CHANGE_APPLICATION_NOTIFICATION_NUM broadcast, must go up by one for a received notification and
 * back down by one when a notification is opened. The device brand and a logout are set before the
 * host launches.
 */
package com.garlalia.merchant.opensdk.jpush

import android.content.Intent
import android.os.Looper
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.opensdk.MMKVOpenAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class JPushJobTest {

    @Test
    fun job94_pushMovesTheBadgeAndStoresTheRegistrationId() {
        // Set before launch, so the app sees this brand from its start.
        ShadowBuild.setBrand("vivo")
        BasicDataProxy.logoutSuccess()
        AppHost().use { host ->
            host.launch()
            val app = RuntimeEnvironment.getApplication()
            fun push(action: String, extra: String, value: String) {
                app.sendBroadcast(Intent("cn.jpush.android.intent.$action").addCategory(app.packageName)
                    .setPackage(app.packageName).putExtra(extra, value))
                // Runs the receivers queued by sendBroadcast before the caller reads any result.
                shadowOf(Looper.getMainLooper()).idle()
            }
            // last throws if no badge broadcast was sent, and -1 marks a badge broadcast that has
            // no count extra.
            fun badge() = shadowOf(app).broadcastIntents
                .last { it.action == "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM" }.getIntExtra("notificationNum", -1)

            push("REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "1a0018970a8b5c")
            assertEquals("1a0018970a8b5c", MMKVOpenAPI.query("MMKV_KEY_JPUSH_REGISTRATION_ID"))
            push("NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "您有一条新的审批")
            // The count is taken as a baseline instead of assumed, so the checks hold whatever
            // number the first notification left.
            val unread = badge()
            push("NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "您有一条新的线索")
            assertEquals(unread + 1, badge())
            push("NOTIFICATION_OPENED", "cn.jpush.android.ALERT", "您有一条新的线索")
            assertEquals(unread, badge())
        }
    }
}
