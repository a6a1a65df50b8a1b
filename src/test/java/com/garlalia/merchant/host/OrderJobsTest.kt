/*
 * Drives the merchant app's order screens end to end under Robolectric. Each test makes its own
 * AppHost, closes it through use, and signs in with the seed account. Most tests then open the
 * order tab and tap, type and pick their way through list filters, search, detail tabs, payment,
 * invoicing, stopping an order and choosing a class stage. Private AppHost extensions build on the
 * shared steps (tap, find, screen, press) to read order rows, check what is drawn and decode QR
 * bitmaps with ZXing. Expected order numbers, amounts and toasts come from the seeded backend
 * data, so a test that changes that data checks the change through the app's own screens.
 */
package com.garlalia.merchant.host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.contrarywind.view.WheelView
import com.garlalia.merchant.R
import com.garlalia.merchant.view.contract.detail.ContractDetailActivity
import com.garlalia.merchant.view.openclass.ClassStageListActivity
import com.garlalia.merchant.view.order.ApplyInvoicingActivity
import com.garlalia.merchant.view.order.GeneratePayCodeActivity
import com.garlalia.merchant.view.order.OrderListActivity
import com.garlalia.merchant.view.order.OrderPayActivity
import com.garlalia.merchant.view.order.OrderSearchActivity
import com.garlalia.merchant.view.order.OrderStopActivity
import com.garlalia.merchant.view.order.PayCodeActivity
import com.garlalia.merchant.view.order.add.AddOrderActivity
import com.garlalia.merchant.view.order.detail.OrderDetailActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * Taps the order tab and fails at once unless the order list comes up, so later row checks
     * don't run against the wrong screen.
     */
    private fun AppHost.orders() = tap("订单").also { assertEquals(OrderListActivity::class.java, it.javaClass) }

    /**
     * Returns order numbers in screen order. It keeps only texts that start with the row label and
     * a DD number, then strips the label, so "订单编号：DD2024000003" becomes "DD2024000003"; headers,
     * filters and other texts are dropped.
     */
    private fun AppHost.rows() = visibleTexts().filter { it.startsWith("订单编号：DD") }.map { it.removePrefix("订单编号：") }

    /** The rows of the open menu picker whose mark shows. */
    private fun AppHost.markedRows() = (screen().findViewById<View>(R.id.mpl_rv_content) as ViewGroup).children
        .filter { it.findViewById<View>(R.id.pci_iv_selected).run { isShown && width > 0 } }
        .map { it.findViewById<TextView>(R.id.pci_tv_title).text.toString() }.toList()

    /**
     * Opens an order by tapping its exact row label, which must be visible; the screen that
     * results must be the order detail.
     */
    private fun AppHost.detail(no: String) = tap("订单编号：$no").also { assertEquals(OrderDetailActivity::class.java, it.javaClass) }

    /** Draws the top screen's next frame, as a device does before the user looks (pagers settle on their page). */
    private fun AppHost.frame() = current.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    /**
     * Asserts that all given texts are among the visible texts of the top window (a showing
     * dialog, else the activity), in any order; the failure message lists what was seen.
     */
    private fun AppHost.sees(vararg texts: String) {
        frame()
        val shown = visibleTexts(screen())
        assertTrue("${texts.toList()} not all in $shown", shown.containsAll(texts.toList()))
    }

    /**
     * Opens the title bar's action menu, then taps the entry text and returns the resulting
     * activity, which callers compare with the screen they expect.
     */
    private fun AppHost.menu(item: String) = tap(R.id.base_core_stv_fl_action).let { tap(item) }

    /**
     * Fills a form field whose id names a wrapper rather than the EditText: searches the wrapper's
     * shown subtree for the first EditText and sets its text, failing on the cast if none is
     * shown.
     */
    private fun AppHost.input(id: Int, text: String) = (find(screen().findViewById(id)) { it is EditText } as EditText).setText(text)

    /**
     * Chooses from a wheel picker dialog: opens it through the field, sets the wheel to index
     * (default 0, the first entry), then confirms. If the dialog has no wheel, the ?. skips the
     * assignment and the picker's preset entry is confirmed.
     */
    private fun AppHost.pick(id: Int, index: Int = 0) {
        tap(id)
        screen().findViewById<WheelView>(R.id.tpd_wv_content)?.currentItem = index
        tap(R.id.tpd_tv_done)
    }

    /**
     * Decodes the QR code in an ImageView. It copies the bitmap's pixels row by row (stride =
     * width) into an array, passes them through a luminance source and a hybrid binarizer to
     * ZXing's QR reader, and returns the encoded text. It throws if the drawable is not a bitmap
     * or no code is found.
     */
    private fun AppHost.qr(id: Int): String {
        val bitmap = (current.findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /**
     * Used by both the order search and the class-stage search, which share the search bar's input
     * and button ids.
     */
    private fun AppHost.search(text: String) {
        type(R.id.base_core_sstv_et_input, text)
        tap(R.id.base_core_sstv_tv_search)
    }

    /** Order list → add → step 1 filled (student 刘洋 from my clues, service type, exam year and time, contract picked) → step 2. */
    private fun AppHost.orderStep2() {
        // Step 1 of the add-order form starts from the order list's add button.
        orders()
        assertEquals(AddOrderActivity::class.java, tap(R.id.ola_iv_add).javaClass)
        // The student field opens a chooser, and the row with 刘洋's name label is taken.
        tap(R.id.oas1_stf_name)
        tap("姓名：刘洋")
        // Service type, exam year and exam time all take the wheel's first entry.
        pick(R.id.oas1_stf_ser_type)
        pick(R.id.oas1_stf_first_exam_year)
        pick(R.id.oas1_stf_first_exam_time)
        tap(R.id.oas1_stf_con_order)
        tap("签约编号：HT202400000001")
        // Tapped twice. The first tap advances to step 2; the second, with no class chosen yet,
        // must be refused with the class prompt, which proves step 1 was accepted.
        tap(R.id.oaa_tv_right_action)
        tap(R.id.oaa_tv_right_action)
        assertEquals("请选择班级信息", lastToast())
    }

    /**
     * Checks the status filter. The unfiltered list has four rows in seed order 2, 4, 1, 3; 部分缴费
     * keeps 4 and 1, and 已缴费 keeps only 3, opened afterwards in detail.
     */
    @Test
    fun job73_orderListFilterAndDetail() = AppHost().use { host ->
        host.signedIn()
        host.orders()
        assertEquals(listOf("DD2024000002", "DD2024000004", "DD2024000001", "DD2024000003"), host.rows())
        host.tap(R.id.ola_fl_menu)
        host.tap("部分缴费")
        assertEquals(listOf("DD2024000004", "DD2024000001"), host.rows())
        // Once the menu has closed, its other entries must have no visible area:
        // getGlobalVisibleRect returns false for a view that isn't on screen.
        assertFalse(host.find { it is TextView && it.text == "已缴费" }!!.getGlobalVisibleRect(Rect()))
        host.tap(R.id.ola_fl_menu)
        // Reopening the menu marks the filter in force and no other.
        assertEquals(listOf("部分缴费"), host.markedRows())
        host.tap("已缴费")
        assertEquals(listOf("DD2024000003"), host.rows())
        host.detail("DD2024000003")
        host.sees("订单编号：DD2024000003")
    }

    /**
     * Adding 17 draft orders first pushes the seed order DD2024000003 off the first page. It
     * appears only after scrolling to the end makes the list ask for its next page.
     */
    @Test
    fun job73_orderListLoadsTheNextPage() = AppHost().use { host ->
        host.signedIn()
        repeat(17) { draftOrder() }
        host.orders()
        assertFalse("DD2024000003" in host.rows())
        host.scrollToEnd()
        assertTrue("DD2024000003" in host.rows())
    }

    /**
     * The first search, with no tab tapped, matches order numbers. The 合同编号 and 姓名/手机 tabs switch
     * the field matched, and a name can match several orders, here 1 and 3.
     */
    @Test
    fun job74_searchOrders() = AppHost().use { host ->
        host.signedIn()
        host.orders()
        assertEquals(OrderSearchActivity::class.java, host.tap(R.id.base_core_stv_fl_action).javaClass)
        host.search("DD2024000003")
        assertEquals(listOf("DD2024000003"), host.rows())
        host.tap("合同编号")
        host.search("HT202400000002")
        assertEquals(listOf("DD2024000002"), host.rows())
        host.tap("姓名/手机")
        host.search("刘洋")
        assertEquals(listOf("DD2024000001", "DD2024000003"), host.rows())
        host.detail("DD2024000001")
        host.sees("订单编号：DD2024000001")
    }

    /**
     * DD2024000001's detail shows status, contract and class, its fee tab lists two instalments,
     * and its change tab is empty. Its action menu offers 缴费, 开票 and 订单终止, while DD2024000002's
     * menu lacks 订单终止.
     */
    @Test
    fun job77_orderDetail() = AppHost().use { host ->
        host.signedIn()
        host.orders()
        host.detail("DD2024000001")
        host.sees("审批通过", "HT202400000001", "一建全程班")
        host.tap("费用信息")
        host.sees("1期", "2期", "￥2,000.00")
        host.tap("变更信息")
        host.sees("暂无数据")
        host.tap(R.id.base_core_stv_fl_action)
        host.sees("缴费", "开票", "订单终止")
        // The contract number in the header opens that contract's detail; two backs then return to
        // the order list before the second order is opened.
        assertEquals(ContractDetailActivity::class.java, host.tap(R.id.oda_tv_top_ht_id).javaClass)
        host.sees("HT202400000001")
        host.back()
        host.back()
        host.detail("DD2024000002")
        host.tap(R.id.base_core_stv_fl_action)
        host.sees("缴费")
        assertFalse(host.visibleTexts().contains("订单终止"))
    }

    /**
     * After host.turn(), the detail's tabs must still switch and show the fee plan.
     */
    @Test
    fun job77_aTurnedDetailKeepsItsTabs() = AppHost().use { host ->
        host.signedIn()
        host.orders()
        host.detail("DD2024000001")
        host.turn()
        host.tap("费用信息")
        host.sees("1期", "2期")
    }

    /**
     * The amount is validated before any code is made: an empty amount, one above the 4,000.00
     * outstanding, and 0 (below 0.01) each give their own toast; 1500 opens the QR page.
     */
    @Test
    fun job78_collectPaymentByQrCode() = AppHost().use { host ->
        host.signedIn()
        host.orders()
        host.detail("DD2024000001")
        assertEquals(GeneratePayCodeActivity::class.java, host.menu("缴费").javaClass)
        host.sees("待付款金额：￥4,000.00")
        host.tap(R.id.ll_alipay)
        assertEquals("请输入收费金额", lastToast())
        host.input(R.id.sif_current_amount, "4000.01")
        host.tap(R.id.ll_alipay)
        assertEquals("支付金额不能大于待付款金额", lastToast())
        host.input(R.id.sif_current_amount, "0")
        host.tap(R.id.ll_alipay)
        assertEquals("最低支付金额为0.01元", lastToast())
        host.input(R.id.sif_current_amount, "1500")
        assertEquals(OrderPayActivity::class.java, host.tap(R.id.ll_alipay).javaClass)
        host.sees("订单编号: DD2024000001", "支付金额: ￥1500")
        // The QR code holds a URL; reading that URL must return the success text.
        assertEquals("支付成功", URL(host.qr(R.id.iv_pay_code)).readText())
        // Three backs leave the QR, pay-code and detail screens, so the reopened detail loads
        // fresh data.
        host.back()
        host.back()
        host.back()
        host.detail("DD2024000001")
        host.tap("费用信息")
        // Received money grows from the seeded 2,000.00 by 1,500 to 3,500.00.
        host.sees("￥3,500.00")
    }

    /**
     * Invoice form validation: empty required fields are reported one at a time, then the type
     * must be chosen, and a valid submit returns to the order detail.
     */
    @Test
    fun job79_applyForInvoice() = AppHost().use { host ->
        host.signedIn()
        host.orders()
        host.detail("DD2024000001")
        assertEquals(ApplyInvoicingActivity::class.java, host.menu("开票").javaClass)
        // Each round submits, expects the toast for the first empty field, then fills that field,
        // so the next submit moves on in order: header, amount, tax number.
        for ((id, text, toast) in listOf(
            Triple(R.id.aia_sif_header, "北京某某科技有限公司", "请输入抬头"),
            Triple(R.id.aia_sif_money, "1200", "请输入开票金额"),
            Triple(R.id.aia_sif_no, "91110000123456789", "请输入税号"),
        )) {
            host.tap(R.id.aia_stf_submit)
            assertEquals(toast, lastToast())
            host.input(id, text)
        }
        host.tap(R.id.aia_stf_submit)
        assertEquals("请选择开票类型", lastToast())
        // Index 1 of the type wheel; the invoice list later shows it as 普通发票.
        host.pick(R.id.aia_stf_type, 1)
        assertEquals(OrderDetailActivity::class.java, host.tap(R.id.aia_stf_submit).javaClass)
        assertEquals("提交成功", lastToast())
        // The contract link on the detail opens the contract, whose 开票信息 tab must list the new
        // invoice with its header, amount and type.
        host.tap(R.id.oda_tv_top_ht_id)
        host.tap("开票信息")
        host.sees("北京某某科技有限公司", "￥1,200.00", "发票类型：普通发票")
    }

    /**
     * Stopping an order needs a date and then a refund amount, checked in that order; afterwards
     * the detail shows the stop awaiting approval.
     */
    @Test
    fun job80_stopOrder() = AppHost().use { host ->
        host.signedIn()
        host.orders()
        host.detail("DD2024000001")
        assertEquals(OrderStopActivity::class.java, host.menu("订单终止").javaClass)
        host.tap(R.id.tv_submit)
        assertEquals("请选择终止日期", lastToast())
        host.tap(R.id.stf_date)
        // Confirming the date dialog without moving it accepts its preset date.
        host.tap(R.id.dsd_tv_done)
        host.tap(R.id.tv_submit)
        assertEquals("请输入退费金额", lastToast())
        host.input(R.id.sif_amount, "1000")
        host.input(R.id.sif_remark, "学员出国")
        assertEquals(OrderDetailActivity::class.java, host.tap(R.id.tv_submit).javaClass)
        assertEquals("订单终止成功", lastToast())
        host.sees("终止审批中")
    }

    /**
     * From step 2, the class field opens the stage list. The outline button shows a stage outline
     * in an overlay that closes on an outside touch; choosing 二建全程班 returns its name to the form,
     * and the next step shows its 5,000.00 fee.
     */
    @Test
    fun job82_chooseClassStage() = AppHost().use { host ->
        host.signedIn()
        host.orderStep2()
        assertEquals(ClassStageListActivity::class.java, host.tap(R.id.oas2_stf_class).javaClass)
        host.sees("一建全程班 全程班", "一建单科班 单科班", "二建全程班 全程班")
        host.tap(R.id.csli_tv_dagang)
        host.sees("基础阶段：系统讲解考试大纲要点")
        host.tap(R.id.touch_outside)
        assertEquals(AddOrderActivity::class.java, host.tap("二建全程班 全程班").javaClass)
        host.sees("二建全程班 全程班")
        host.tap(R.id.oaa_tv_right_action)
        host.sees("收费金额：￥5,000.00")
    }

    /**
     * Search inside the stage chooser narrows the list to the matching 消防 stage, hiding the
     * others, and the pick is carried back to the add-order form.
     */
    @Test
    fun job83_searchClassStages() = AppHost().use { host ->
        host.signedIn()
        host.orderStep2()
        host.tap(R.id.oas2_stf_class)
        host.tap(R.id.csli_ll_search)
        host.search("消防")
        host.sees("消防精讲班 全程班")
        assertFalse(host.visibleTexts().contains("一建全程班 全程班"))
        assertEquals(AddOrderActivity::class.java, host.tap("消防精讲班 全程班").javaClass)
        host.sees("消防精讲班 全程班")
    }

    /**
     * Opens the pay-code screen directly with an order id and an amount, bypassing the order flow.
     */
    @Test
    fun job84_payCodeRegenerate() = AppHost().use { host ->
        host.signedIn()
        host.start(Intent(host.current, PayCodeActivity::class.java).putExtra("order_id", "1").putExtra("payment_amount", "100"))
        val first = host.qr(R.id.pca_iv_pay_code)
        // The code must point at the test backend, and regenerating must yield a different code.
        assertTrue(first.startsWith(host.backend.baseUrl()))
        host.tap(R.id.pca_tv_regenerate_code)
        assertNotEquals(first, host.qr(R.id.pca_iv_pay_code))
        // The activity is kept, because after the back arrow host.current may already be the
        // screen below.
        val screen = host.current
        host.tap(R.id.base_core_stv_iv_back)
        assertTrue(screen.isFinishing)
        // The back arrow must finish the screen with RESULT_OK, read through Robolectric's
        // activity shadow.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
