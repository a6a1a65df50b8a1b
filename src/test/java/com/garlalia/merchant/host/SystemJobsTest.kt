/*
 * Drives the signed-in app through an AppHost to check three behaviours: a local notification
 * whose content intent leads to MainActivity, a contact list that reads the same after the backend
 * is stopped, and the chart demo screens reached from TestActivity. Each test opens its own
 * AppHost inside use, so the host is closed when the test body ends. Each test also calls signedIn
 * before it starts any screen.
 */
package com.garlalia.merchant.host

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.garlalia.merchant.R
import com.garlalia.merchant.TestActivity
import com.garlalia.merchant.view.chart.BarChartActivity
import com.garlalia.merchant.view.chart.ChartTypeActivity
import com.garlalia.merchant.view.chart.FunnelChartActivity
import com.garlalia.merchant.view.chart.LineChartActivity
import com.garlalia.merchant.view.chart.PieChartActivity
import com.garlalia.merchant.view.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 95 and 97: local notifications, the API cache and the debug screens. */
@RunWith(RobolectricTestRunner::class)
class SystemJobsTest {
    /**
     * This is a getter, so it is read on every access and each test gets the application
     * Robolectric set up for that test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun job95_localNotificationOpensMain() = AppHost().use { host ->
        host.signedIn()
        host.start(Intent(app, TestActivity::class.java))
        host.tap(R.id.ma_btn_notify)
        val manager = app.getSystemService(NotificationManager::class.java)
        // Checks that tapping the button also registered at least one notification channel.
        assertTrue(manager.notificationChannels.isNotEmpty())
        // single() fails the test if the tap posted no notification or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("测试通知", shadowOf(posted).contentTitle)
        // Sends the PendingIntent directly in place of a user tapping the notification, and
        // follow() must then yield MainActivity.
        posted.contentIntent.send()
        assertEquals(MainActivity::class.java, host.follow().javaClass)
    }

    @Test
    fun job97_apiCacheAnswersTheSecondCallOffline() = AppHost().use { host ->
        host.signedIn()
        host.tap("通讯录")
        val colleagues = host.visibleTexts()
        // Once the backend is stopped, the refresh passes only if it shows no toast and the
        // visible texts equal those read while the backend was up.
        host.backend.stop()
        // Clears the toasts from the first load, so lastToast reflects only the refresh.
        ShadowToast.reset()
        host.pullToRefresh()
        assertNull(lastToast())
        assertEquals(colleagues, host.visibleTexts())
    }

    @Test
    fun job97_chartDemoScreens() = AppHost().use { host ->
        host.signedIn()
        host.start(Intent(app, TestActivity::class.java))
        assertEquals(ChartTypeActivity::class.java, host.tap(R.id.ma_btn_charts).javaClass)
        mapOf(
            R.id.cta_btn_line to LineChartActivity::class.java, R.id.cta_btn_bar to BarChartActivity::class.java,
            R.id.cta_btn_pie to PieChartActivity::class.java, R.id.cta_btn_funnel to FunnelChartActivity::class.java
        ).forEach { (button, chart) ->
            assertEquals(chart, host.tap(button).javaClass)
            // Returns to ChartTypeActivity, so the next button in the map is on screen for its
            // tap.
            host.back()
        }
    }
}
