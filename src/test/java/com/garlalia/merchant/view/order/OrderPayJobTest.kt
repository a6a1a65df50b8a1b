package com.garlalia.merchant.view.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// a phone-sized screen: on the default 470dp one the order header leaves the detail menu no height
@Config(qualifiers = "w360dp-h780dp")
class OrderPayJobTest {

    @Test
    fun job78_collectAPaymentAndSaveThePayCode() {
        AppHost().use { host ->
            BasicDataProxy.saveTempAccessToken("seed-token-13800000000")
            BasicDataProxy.loginSuccess(UserEntity("1", "", "", "", null, null))
            host.launch()
            host.tap("订单")
            host.tap("订单编号：DD2024000002")
            host.until { host.current.findViewById<View>(R.id.base_core_stv_iv_action).isShown }
            host.current.findViewById<View>(R.id.base_core_stv_fl_action).performClick()
            host.tap("缴费")
            assertEquals(GeneratePayCodeActivity::class.java, host.current.javaClass)

            val amount = editIn(host.current.findViewById(R.id.sif_current_amount))!!
            val alipay = host.current.findViewById<View>(R.id.ll_alipay)
            for ((typed, error) in listOf("" to "请输入收费金额", "8800.01" to "支付金额不能大于待付款金额", "0" to "最低支付金额为0.01元")) {
                amount.setText(typed)
                alipay.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                assertEquals(error, ShadowToast.getTextOfLatestToast())
            }
            amount.setText("100")
            alipay.performClick()
            host.follow()
            assertEquals(OrderPayActivity::class.java, host.current.javaClass)
            val code = host.current.findViewById<ImageView>(R.id.iv_pay_code)
            host.until { code.drawable != null }
            code.performLongClick()
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.base_core_sbd_tv_positive).performClick()
            host.until { ShadowToast.getTextOfLatestToast() == "保存成功" }
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        }
    }

    private fun editIn(v: View): EditText? =
        (v as? EditText)?.takeIf { it.isShown } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editIn(g.getChildAt(it)) } }

    /** Taps the view showing [text] (or its clickable parent) once it is on screen, then follows the screen it opens. */
    private fun AppHost.tap(text: String) {
        until { find(current.window.decorView, text) != null }
        var v: View = checkNotNull(find(current.window.decorView, text)) { "no \"$text\" on ${current.javaClass.simpleName}: ${visibleTexts()}" }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        follow()
    }

    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun AppHost.until(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
