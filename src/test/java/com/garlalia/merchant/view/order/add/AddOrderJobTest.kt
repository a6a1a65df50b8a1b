package com.garlalia.merchant.view.order.add

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.garlalia.merchant.R
import com.garlalia.merchant.di.NetworkModule
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.util.toRequestBodyWithTMS
import com.garlalia.merchant.view.dialogRoot
import com.garlalia.merchant.view.findText
import com.garlalia.merchant.view.latestToast
import com.garlalia.merchant.view.launchLoggedIn
import com.garlalia.merchant.view.tap
import com.garlalia.merchant.view.openMenu
import com.garlalia.merchant.view.tapId
import com.garlalia.merchant.view.tapText
import com.garlalia.merchant.view.type
import com.garlalia.merchant.view.waitFor
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AddOrderJobTest {

    @Test
    fun job76_editOrder() {
        AppHost().use { host ->
            host.launchLoggedIn()
            draftOrder("""{"student_id":"2","project_id":"2","service_type_id":"221","exam_year":"${LocalDate.now().year}",
                "exam_time":"${LocalDate.now().plusDays(90)}","exam_plan_id":"21","contract_id":"105","class_id":["3"],
                "discount_amount":"0","order_status":"1"}""")
            host.tapText("订单")
            host.tapText("孙丽")
            val detail = host.current
            val edit = host.openMenu(R.id.oda_smv_menu, "编辑")
            assertEquals(AddOrderActivity::class.java, edit.javaClass)
            fun next() = edit.findViewById<View>(R.id.oaa_tv_right_action).tap().also { host.follow() }

            next()
            next()
            edit.type(R.id.oas3_sif_activity, "春季促销")
            next()
            next()
            waitFor(3000) { runCatching { dialogRoot() }.getOrNull() }
            host.tapText("确定", ::dialogRoot)
            assertEquals("编辑成功", latestToast())
            host.follow()
            assertNotNull(waitFor { detail.window.decorView.findText("春季促销") })
        }
    }

    /** A draft order, as the add screen leaves one when no payment plan is set. */
    private fun draftOrder(json: String) {
        val net = NetworkModule()
        val api = net.provideApiService(net.provideRetrofit(net.provideOkHttpClient()))
        assertEquals(true, runBlocking { api.addMerchantOrderFull(JSONObject(json).toRequestBodyWithTMS()) }.isSuccess)
    }
}
