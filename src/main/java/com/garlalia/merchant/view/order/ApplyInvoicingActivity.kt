/*
 * Collects invoice details for an order and submits them through the API service. onCreate sets up
 * the title, numeric input types, the invoice-type picker and two click handlers. The picker
 * stores each choice twice on the type field: as visible text and as a numeric code in its tag.
 * submit checks the four fields in order, then runs the request inside launchHttp with a loading
 * indicator, and closes the screen only on success.
 */
package com.garlalia.merchant.view.order

import android.os.Bundle
import android.text.InputType
import android.widget.TextView
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.toSimpleApiResponse
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView
import com.garlalia.merchant.widget.textpicker.TextPickerDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class ApplyInvoicingActivity : Hilt_ApplyInvoicingActivity() {

    /**
     * Injected by Hilt; it is used only inside the request that submit launches.
     */
    @Inject
    lateinit var mApiService: ApiService


    /**
     * These lookups resolve only when first touched, so none of these views may be read before the
     * layout is inflated.
     */
    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    private val mAiaSifHeader by lazy { findViewById<SimpleInputFormView>(R.id.aia_sif_header) }
    private val mAiaSifMoney by lazy { findViewById<SimpleInputFormView>(R.id.aia_sif_money) }
    private val mAiaSifNo by lazy { findViewById<SimpleInputFormView>(R.id.aia_sif_no) }
    private val mAiaStfType by lazy { findViewById<SimpleTextFormView>(R.id.aia_stf_type) }
    private val mAiaStfReason by lazy { findViewById<SimpleInputFormView>(R.id.aia_stf_reason) }
    private val mAiaStfSubmit by lazy { findViewById<TextView>(R.id.aia_stf_submit) }

    /**
     * Built once on first use and then reused, so the title, list and listener set in initPicker
     * apply to every later show.
     */
    private val mInvoiceTypePicker by lazy { TextPickerDialog(this) }


    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_apply_invoicing, BaseConfig.StatusBarMode.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(mStvTitle)

        // Money accepts decimal numbers, while the tax number below accepts digits only.
        mAiaSifMoney.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
        mAiaSifNo.setInputType(InputType.TYPE_CLASS_NUMBER)

        initPicker()

        onClick(mAiaStfType) {
            mInvoiceTypePicker.show()
        }

        onClick(mAiaStfSubmit) {
            submit()
        }

    }

    private fun initPicker() {
        mInvoiceTypePicker.setTitle("开票类型")
        val list = mutableListOf("收据", "普通发票", "电子发票", "增值税专用发票")
        mInvoiceTypePicker.setup(list)
        // The listener gets a 0-based index into the list. For example, picking the third option
        // (index 2) stores tag "3" and shows that option's label.
        mInvoiceTypePicker.setOnItemPickedListener {
            // The 1-based invoice type code is kept in the view tag for submission
            mAiaStfType.setTag((it + 1).toString())
            mAiaStfType.setFormValue(list[it])
        }
    }

    private fun submit() {
        // A missing extra falls back to an empty string, which is still sent as the order id.
        val orderId = intent.getStringExtra("order_id") ?: ""

        // Checks run in the order header, money, tax number, type. The first empty field shows its
        // prompt and aborts, so only one message appears at a time.
        if (mAiaSifHeader.getInputText().isEmptyy()) {
            showToast("请输入抬头")
            return
        }

        if (mAiaSifMoney.getInputText().isEmptyy()) {
            showToast("请输入开票金额")
            return
        }

        if (mAiaSifNo.getInputText().isEmptyy()) {
            showToast("请输入税号")
            return
        }

        if (mAiaStfType.getFormValue().isEmptyy()) {
            showToast("请选择开票类型")
            return
        }

        launchHttp({
            showLoadingSuspend()

            val orderInvoice = mApiService.applyOrderInvoice(
                orderId,
                mAiaStfType.getTag().toString(),
                mAiaSifHeader.getInputText(),
                mAiaSifNo.getInputText(),
                mAiaSifMoney.getInputText(),
            )

            // On failure the activity stays open so the user can correct the fields and resubmit.
            if (!orderInvoice.isSuccess()) {
                showToastSuspend(orderInvoice.getErrToastMsg())
            } else {
                showToastSuspend("提交成功")
                finish()
            }

        }, {
            // Thrown errors are converted to the same response form, so their message also comes
            // from getErrToastMsg.
            showToastSuspend(it.toSimpleApiResponse().getErrToastMsg())
        }, {
            // The third lambda hides the loader that the request block showed at its start.
            hideLoadingSuspend()
        })
    }

}
