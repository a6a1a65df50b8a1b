/*
 * Opens order DD2024000002 from the signed-in order list and starts a payment of 100 from its
 * action menu, once for each pay method. The WeChat test draws the shown QR ImageView into a
 * bitmap, decodes it with ZXing and expects a link under the backend's pay/ path. It then backs
 * out and checks the order's plan rows still show no actual payment. The Alipay test long-presses
 * the code, confirms the dialog and expects a save toast.
 */
package com.garlalia.merchant.view.order

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import com.garlalia.merchant.R
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.back
import com.garlalia.merchant.host.lastToast
import com.garlalia.merchant.host.press
import com.garlalia.merchant.host.signedIn
import com.garlalia.merchant.host.tap
import com.garlalia.merchant.host.typeIn
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class OrderPayJobTest {

    @Test
    fun job78_wechatPayQrCode() {
        AppHost().use { host ->
            host.signedIn()
            host.tap("订单")
            host.tap("订单编号：DD2024000002")
            host.tap(R.id.base_core_stv_fl_action)
            host.tap("缴费")
            host.typeIn(R.id.sif_current_amount, "100")
            val pay = host.tap(R.id.ll_wxpay)
            assertEquals(OrderPayActivity::class.java, pay.javaClass)
            assertTrue(host.visibleTexts().contains("支付方式: 微信支付"))

            val code = pay.findViewById<ImageView>(R.id.iv_pay_code)
            // Drawing the view, not reading its drawable, tests the pixels shown at the view's
            // laid-out size; this needs the native graphics mode set on the class.
            val shown = Bitmap.createBitmap(code.width, code.height, Bitmap.Config.ARGB_8888)
            code.draw(Canvas(shown))
            val pixels = IntArray(shown.width * shown.height)
            shown.getPixels(pixels, 0, shown.width, 0, 0, shown.width, shown.height)
            val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(shown.width, shown.height, pixels)))).text
            // The decoded link is the failure message, so a wrong decode shows what was read.
            assertTrue(link, link.startsWith(host.backend.baseUrl() + "pay/"))

            // Three backs go from the pay screen through GeneratePayCodeActivity and the detail
            // screen to the list, so the tap below opens a newly created detail screen.
            host.back()
            host.back()
            host.back()
            host.tap("订单编号：DD2024000002")
            val plan = host.visibleTexts()
            // Generating a code must not record a payment: the texts must contain "计划" and must
            // not contain "实际".
            assertTrue(plan.toString(), plan.contains("计划") && !plan.contains("实际"))
        }
    }

    @Test
    fun job78_alipayPayCodeSaved() {
        AppHost().use { host ->
            host.signedIn()
            host.tap("订单")
            host.tap("订单编号：DD2024000002")
            host.tap(R.id.base_core_stv_fl_action)
            host.tap("缴费")
            // The menu's payment item opens GeneratePayCodeActivity, where the amount is typed
            // before a pay method is chosen.
            assertEquals(GeneratePayCodeActivity::class.java, host.current.javaClass)

            host.typeIn(R.id.sif_current_amount, "100")
            host.tap(R.id.ll_alipay)
            assertEquals(OrderPayActivity::class.java, host.current.javaClass)
            val code = host.current.findViewById<ImageView>(R.id.iv_pay_code)
            code.performLongClick()
            // The latest dialog is the one the long press opened, and its positive button is
            // pressed directly; follow() runs before the toast is read.
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.base_core_sbd_tv_positive).press()
            host.follow()
            assertEquals("保存成功", lastToast())
        }
    }
}
