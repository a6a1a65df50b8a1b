/*
 * Walks the multi-step AddOrderActivity form through its right-action button. At each step a
 * failed check leaves a toast that the tests compare. job75 creates an order for student 孙丽, then
 * checks the list screen and the backend's order list. A second test checks that a form after
 * host.turn() still demands a student. job76 edits an order seeded by draftOrder and expects the
 * new activity text on the detail screen.
 */
package com.garlalia.merchant.view.order.add

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.garlalia.merchant.R
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.appApi
import com.garlalia.merchant.host.draftOrder
import com.garlalia.merchant.view.dialogRoot
import com.garlalia.merchant.view.findText
import com.garlalia.merchant.host.lastToast
import com.garlalia.merchant.host.press
import com.garlalia.merchant.host.signedIn
import com.garlalia.merchant.view.tap
import com.garlalia.merchant.view.openMenu
import com.garlalia.merchant.view.tapId
import com.garlalia.merchant.view.tapText
import com.garlalia.merchant.view.type
import com.garlalia.merchant.view.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddOrderJobTest {

    /** Picks the first row of the text picker that [field] opens. */
    private fun Activity.pickFirst(field: Int) {
        findViewById<View>(field).tap()
        // runCatching turns dialogRoot's exception into null, so waitFor keeps polling for up to
        // 3000 ms; the dialogRoot call after it still throws if no dialog appeared.
        waitFor(3000) { runCatching { dialogRoot() }.getOrNull() }
        dialogRoot().findViewById<View>(R.id.tpd_tv_done).tap()
    }

    /** Gives pay-plan row [row] of step 4 today's date and [amount]. */
    private fun Activity.payPlan(row: Int, amount: String) {
        // Each row of oas4_ll_content is a LinearLayout whose child 1 opens the date dialog and
        // whose child 2 holds the amount; the cast throws if a row is not a LinearLayout.
        val plan = findViewById<LinearLayout>(R.id.oas4_ll_content).getChildAt(row) as LinearLayout
        plan.getChildAt(1).tap()
        waitFor { dialogRoot().findViewById<View>(R.id.dsd_tv_done) }!!.tap()
        plan.getChildAt(2).type(amount)
    }

    @Test
    fun job75_createOrder() {
        AppHost().use { host ->
            host.signedIn()
            val list = host.tapText("订单")
            val add = list.findViewById<View>(R.id.ola_iv_add).press().let { host.follow() }
            assertEquals(AddOrderActivity::class.java, add.javaClass)
            // Each tap either advances a step or leaves a toast, and next returns the last toast
            // for the checks that follow.
            fun next() = add.findViewById<View>(R.id.oaa_tv_right_action).tap().let { host.follow(); lastToast() }

            // With no student chosen, the first step must refuse to advance.
            assertEquals("请选择学员", next())
            add.findViewById<View>(R.id.oas1_stf_name).tap()
            host.follow()
            host.tapText("孙丽")
            add.pickFirst(R.id.oas1_stf_ser_type)
            add.pickFirst(R.id.oas1_stf_first_exam_year)
            add.pickFirst(R.id.oas1_stf_first_exam_time)
            add.type(R.id.oas1_sif_convert_money, "300")
            assertEquals("请选择关联合同", next())
            add.findViewById<View>(R.id.oas1_tv_generate_contract).tap()
            host.follow()
            next()
            add.findViewById<View>(R.id.oas2_stf_class).tap()
            host.follow()
            host.tapText("二建全程班")
            next()
            add.type(R.id.oas3_sif_discount_amount, "5000")
            // A discount of 5000 must be refused with the price message, while 500 on the next
            // line must pass.
            assertEquals("优惠金额不能超过售价", next())
            add.type(R.id.oas3_sif_discount_amount, "500")
            next()
            add.payPlan(0, "2000")
            host.tapText("添加缴费计划")
            add.payPlan(1, "2000")
            // Two plans of 2000 (4000 in total) must be refused, and after the second plan is
            // raised to 2500 (4500 in total) the order must save.
            assertEquals("缴费计划总额添加有误", next())
            add.payPlan(1, "2500")
            assertEquals("添加成功", next())
            // The save returns to the list screen, which is polled for the student's name.
            assertNotNull(waitFor { list.window.decorView.findText("孙丽") })
            // Cross-checks through the API itself, with empty filters, page 1 and 50 rows: some
            // order must carry the recommend_amount of 300 typed into oas1_sif_convert_money.
            val orders = runBlocking { appApi().getMerchantOrderList("", "", "", "", "", "", "", "", 1, 50) }.data!!.data!!
            assertTrue(orders.any { it.recommend_amount == "300" })
        }
    }

    @Test
    fun job75_aTurnedFormStillAsksForTheStudent() {
        AppHost().use { host ->
            host.signedIn()
            host.tapText("订单").findViewById<View>(R.id.ola_iv_add).press().let { host.follow() }
            // The activity returned by turn() is the one tapped next, and its first step must
            // still ask for a student.
            val add = host.turn()
            add.findViewById<View>(R.id.oaa_tv_right_action).tap()
            host.follow()
            assertEquals("请选择学员", lastToast())
        }
    }

    @Test
    fun job76_editOrder() {
        AppHost().use { host ->
            host.signedIn()
            // Called before the order list is opened, so the list loads after it.
            draftOrder()
            host.tapText("订单")
            host.tapText("孙丽")
            // Kept so the detail screen can be checked after the edit returns to it.
            val detail = host.current
            val edit = host.openMenu(R.id.oda_smv_menu, "编辑")
            assertEquals(AddOrderActivity::class.java, edit.javaClass)
            fun next() = edit.findViewById<View>(R.id.oaa_tv_right_action).tap().also { host.follow() }

            // Four taps walk through steps 1 to 4 on their existing values, and only step 3's
            // activity field is changed on the way.
            next()
            next()
            edit.type(R.id.oas3_sif_activity, "春季促销")
            next()
            next()
            // The last step opens a confirmation dialog, so tapText searches through dialogRoot
            // and not through the activity window.
            waitFor(3000) { runCatching { dialogRoot() }.getOrNull() }
            host.tapText("确定", ::dialogRoot)
            assertEquals("编辑成功", lastToast())
            host.follow()
            // The detail screen under the form must show the new activity text once it reloads.
            assertNotNull(waitFor { detail.window.decorView.findText("春季促销") })
        }
    }
}
