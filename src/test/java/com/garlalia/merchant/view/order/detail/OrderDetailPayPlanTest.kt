package com.garlalia.merchant.view.order.detail

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.data.remote.host.ApiHostManager
import com.garlalia.merchant.data.repository.ContractRepository
import com.garlalia.merchant.data.repository.OpenClassRepository
import com.garlalia.merchant.data.repository.OrderRepository
import com.garlalia.merchant.di.NetworkModule
import com.garlalia.merchant.viewmodel.order.OrderDetailVM
import com.garlalia.stubs.backend.BackendServer
import com.tencent.mmkv.MMKV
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
    fun moneyTabShowsThePayPlansOfTheLoadedOrderInDateOrder() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("api_host", Context.MODE_PRIVATE).edit()
            .putString("api_host:tms", backend.baseUrl()).putString("api_host:console", backend.baseUrl()).commit()
        ApiHostManager.init(app)
        MMKV.initialize(app)
        val net = NetworkModule()
        val api = net.provideApiService(net.provideRetrofit(net.provideOkHttpClient()))
        val login = runBlocking { api.loginWithPwd("1", "1", "13800000000", "merchant123", "", "robo", "android", "35") }
        BasicDataProxy.saveTempAccessToken(login.data!!.access_token)
        BasicDataProxy.loginSuccess(UserEntity())

        val vm = OrderDetailVM(OrderRepository(api), ContractRepository(api), OpenClassRepository(api))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = MoneyInfoFragment(vm)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val periods = fragment.requireView().findViewById<LinearLayout>(R.id.odbf_ll_approve_info)

        vm.getOrderDetail("1")
        val deadline = System.currentTimeMillis() + 10_000
        while (periods.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
        val shown = (0 until periods.childCount).map { periods.getChildAt(it) }.map { period ->
            val rows = period.findViewById<LinearLayout>(R.id.cdrpi_ll_plan_content)
            text(period, R.id.cdrpi_tv_title) to (0 until rows.childCount).map {
                val row = rows.getChildAt(it)
                text(row, R.id.cdpci_tv_type) + " " + text(row, R.id.cdpci_tv_money) to text(row, R.id.cdpci_tv_date)
            }
        }
        assertEquals(listOf("1期", "2期"), shown.map { it.first })
        assertEquals(listOf("计划 ￥6,000.00", "实际 ￥6,000.00"), shown[0].second.map { it.first })
        assertEquals(listOf("计划 ￥6,000.00", "实际 ￥2,000.00"), shown[1].second.map { it.first })
        assertTrue(shown[0].second[0].second < shown[1].second[0].second)
    }
}
