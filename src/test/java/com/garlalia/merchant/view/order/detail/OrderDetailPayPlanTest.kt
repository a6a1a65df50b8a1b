/*
 * Starts a BackendServer and points both stored API hosts at it. It then logs in through the app's
 * own Retrofit service and builds OrderDetailActivity for order "1" directly. After that it reads
 * the pay-plan periods that MoneyInfoFragment lists. The header must show DD2024000001, the
 * periods must be "1期" then "2期", each with a plan row and an actual row, and the first date of
 * period 1 must sort before that of period 2.
 */
package com.garlalia.merchant.view.order.detail

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.di.NetworkModule
import com.garlalia.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderDetailPayPlanTest {

    private val backend = BackendServer.start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun orderDetailMoneyTabListsTheOrdersPayPlansByPeriodInDateOrder() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so both hosts are stored before NetworkModule builds the
        // client and service below.
        app.getSharedPreferences("api_host", Context.MODE_PRIVATE).edit()
            .putString("api_host:tms", backend.baseUrl()).putString("api_host:console", backend.baseUrl()).commit()
        val net = NetworkModule()
        val api = net.provideApiService(net.provideRetrofit(net.provideOkHttpClient()))
        // The returned access token is saved, then loginSuccess marks a user as signed in, both
        // before the activity starts.
        val login = runBlocking { api.loginWithPwd("1", "1", "13800000000", "merchant123", "", "robo", "android", "35") }
        BasicDataProxy.saveTempAccessToken(login.data!!.access_token)
        BasicDataProxy.loginSuccess(UserEntity())

        val intent = Intent(app, OrderDetailActivity::class.java).putExtra("order_id", "1")
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // setup() drives the activity to resumed so its fragments exist, and single() fails unless
        // there is exactly one MoneyInfoFragment.
        val money = activity.supportFragmentManager.fragments.filterIsInstance<MoneyInfoFragment>().single()
        val periods = money.requireView().findViewById<LinearLayout>(R.id.odbf_ll_approve_info)
        // The periods fill in after a load, so the loop idles the main looper until rows appear or
        // ten seconds pass; with no rows, the asserts fail on an empty list.
        val deadline = System.currentTimeMillis() + 10_000
        while (periods.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
        // Each period becomes (title, list of ("type money", date)); for example, the first
        // period's first pair reads ("计划 ￥6,000.00", its date).
        val shown = (0 until periods.childCount).map { periods.getChildAt(it) }.map { period ->
            val rows = period.findViewById<LinearLayout>(R.id.cdrpi_ll_plan_content)
            text(period, R.id.cdrpi_tv_title) to (0 until rows.childCount).map {
                val row = rows.getChildAt(it)
                text(row, R.id.cdpci_tv_type) + " " + text(row, R.id.cdpci_tv_money) to text(row, R.id.cdpci_tv_date)
            }
        }
        assertEquals("订单编号：DD2024000001", text(activity.window.decorView, R.id.oda_tv_top_order_id))
        assertEquals(listOf("1期", "2期"), shown.map { it.first })
        // Period 1 is paid in full (actual equals plan), while period 2 shows ￥2,000.00 paid of
        // ￥6,000.00.
        assertEquals(listOf("计划 ￥6,000.00", "实际 ￥6,000.00"), shown[0].second.map { it.first })
        assertEquals(listOf("计划 ￥6,000.00", "实际 ￥2,000.00"), shown[1].second.map { it.first })
        // The dates are compared as strings, so the first date of period 1 must sort before the
        // first date of period 2 character by character.
        assertTrue(shown[0].second[0].second < shown[1].second[0].second)
    }
}
