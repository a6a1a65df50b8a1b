/*
 * Collects a partial payment amount for an order and forwards it to OrderPayActivity with a chosen
 * payment method. The outstanding amount arrives as the "amount" extra; it is shown in the form
 * title and also serves as the upper bound for the input. A MoneyInputFilter limits the field to
 * two decimal places and a maximum value. Each of the two payment rows calls navi2Pay with its own
 * method code, and navi2Pay validates the text before starting the next screen.
 */
package com.garlalia.merchant.view.order

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityGeneratePayCodeBinding
import com.garlalia.merchant.util.MoneyInputFilter
import com.garlalia.merchant.util.hideKeyboard
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount

class GeneratePayCodeActivity : BaseBindingActivity<ActivityGeneratePayCodeBinding>() {

    /**
     * Lazy, so the intent is read only on first use; it is null when the caller passed no "amount"
     * extra.
     */
    private val mPayAmount: String? by lazy { intent.getStringExtra("amount") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSimpleTitleView(mBinding.stvTitle)

        mBinding.sifCurrentAmount.setInputType(InputType.TYPE_CLASS_NUMBER.or(InputType.TYPE_NUMBER_FLAG_DECIMAL))

        mBinding.stfFullAmount.setFormTitle("待付款金额：￥${mPayAmount.toSimpleAmount()}")

        val moneyInputFilter = MoneyInputFilter()
        moneyInputFilter.setDecimalLength(2) // 小数位数2
        moneyInputFilter.setMaxValue(9999999999.00) // 最大值
        val filters = arrayOf<InputFilter>(moneyInputFilter)
        mBinding.sifCurrentAmount.setInputFilters(filters)

        mBinding.llAlipay.onClick {
            // The code strings "2" and "1" are forwarded unchanged as the "payment_method" extra.
            navi2Pay("2")
        }
        mBinding.llWxpay.onClick {
            navi2Pay("1")
        }
    }

    private fun navi2Pay(payWay: String) {
        if (mBinding.sifCurrentAmount.getInputText().isEmptyy()) {
            showToast("请输入收费金额")
            return
        }
        val amountStr = mBinding.sifCurrentAmount.getInputText()
        try {
            val amount = amountStr.toFloat()
            // A missing amount extra becomes 0, so any positive input is rejected: entering 5
            // gives 5 > 0 and shows the "larger than due" toast.
            val fullAmount = if (mPayAmount.isNotEmptyy()) mPayAmount!!.toFloat() else 0f
            if (amount > fullAmount) {
                showToast("支付金额不能大于待付款金额")
                return
            } else if (amount == 0f) {
                showToast("最低支付金额为0.01元")
                return
            }
        } catch (e: Exception) {
            showToast("请输入收费金额")
            return
        }

        hideKeyboard()
        val payIntent = Intent(this@GeneratePayCodeActivity, OrderPayActivity::class.java)
        payIntent.putExtra("order_id", intent.getStringExtra("order_id"))
        payIntent.putExtra("order_no", intent.getStringExtra("order_no"))
        // The raw field text is sent, not the parsed float, so "12.50" reaches the next screen
        // exactly as typed.
        payIntent.putExtra("payment_amount", mBinding.sifCurrentAmount.getInputText())
        payIntent.putExtra("payment_method", payWay)
        startActivity(payIntent)
    }

}
