/*
 * Collects a stop date, a refund amount and an optional remark, and submits them through
 * OrderStopVM.orderPay to terminate an order. The header shows the payable and already-paid
 * amounts taken from the intent. The date picker writes the chosen date into stfDate. A successful
 * orderStopLD result sets RESULT_OK and closes the screen, while a failure only shows the error
 * toast.
 */
package com.garlalia.merchant.view.order

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.databinding.ActivityOrderStopBinding
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.order.OrderStopVM
import com.garlalia.merchant.widget.datepicker.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity

/**
 * 订单终止
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class OrderStopActivity : Hilt_OrderStopActivity<ActivityOrderStopBinding>() {

    private val mDatePicker by lazy { DatePickerDialog(this) }
    private val mViewModel by lazy { initViewModel(OrderStopVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(mBinding.stvTitle)
        initLiveData(mViewModel.loadingLD)

        val payableAmount = intent.getStringExtra("payable_amount").orEmpty()
        val realAmount = intent.getStringExtra("real_amount").orEmpty()
        // Missing extras become empty strings first, and both amounts then pass through
        // toSimpleAmount before display.
        mBinding.stfPayment.setFormTitle("订单金额:￥${payableAmount.toSimpleAmount()} 已缴费:￥${realAmount.toSimpleAmount()}")
        // Combining the two flags allows digits with a decimal point in the refund amount.
        mBinding.sifAmount.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

        mDatePicker.setTitle("终止日期")
        mDatePicker.setOnDatePickedListener {
            mBinding.stfDate.setFormValue(it)
        }
        mBinding.stfDate.setOnFromClickListener {
            mDatePicker.show()
        }
        // The observer is registered in onCreate, before the submit listener can send a request.
        mViewModel.orderStopLD.observe(this) {
            if (it.isSuccess) {
                showToast("订单终止成功")

                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showToast(it.errToastMsg)
            }
        }

        // The order id is read once and captured by the click listener.
        val orderId = intent.getStringExtra("order_id").orEmpty()
        mBinding.tvSubmit.onClick {
            // The checks run in order, so only the first missing field is reported, and an empty
            // date is reported ahead of an empty amount. The remark is never required.
            when {
                mBinding.stfDate.getFormValue().isEmptyy() -> showToast("请选择终止日期")
                mBinding.sifAmount.getInputText().isEmptyy() -> showToast("请输入退费金额")
                else -> {
                    mViewModel.orderPay(
                        orderId,
                        mBinding.stfDate.getFormValue(),
                        mBinding.sifAmount.getInputText(),
                        mBinding.sifRemark.getInputText()
                    )
                }
            }
        }
    }
}
