/*
 * Shows the payment code for one order and lets the user save it to the album. onCreate reads the
 * order id, order number, amount and payment method from the intent, fills the labels, wires the
 * listeners, observes orderLD and then calls orderPay. The observer puts the returned url into
 * both ivPayCode and ivGenerateQrCode. save2Local later renders llGenerateContent to a bitmap. The
 * four intent values are kept in fields, so regenerating sends the same request again.
 */
package com.garlalia.merchant.view.order

import android.os.Bundle
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.loadUrl
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.util.printErr
import com.garlalia.base_core.widget.SimpleBottomDialog
import com.garlalia.merchant.app.ConstantValue
import com.garlalia.merchant.databinding.ActivityOrderPayBinding
import com.garlalia.merchant.util.QRCodeUtil
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.parseToBitmap
import com.garlalia.merchant.util.saveBitmapToAlbum
import com.garlalia.merchant.viewmodel.order.OrderPayVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity

/**
 * 订单缴费
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class OrderPayActivity : Hilt_OrderPayActivity<ActivityOrderPayBinding>() {
    /**
     * Missing intent extras are turned into empty strings, so these fields never hold null.
     */
    private var mCurrentOrderId = ""
    private var mCurrentOrderNo = ""

    //支付金额
    private var mCurrentPaymentAmount = ""

    //支付方式
    private var mCurrentPaymentMethod = ""

    private val mViewModel by lazy { initViewModel(OrderPayVM::class.java) }
    private val mSaveQRCodeDialog by lazy { SimpleBottomDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLiveData(mViewModel.loadingLD)
        setupSimpleTitleView(mBinding.stvTitle)

        // The extras must be read before setBasicInfo and generatePayCode, because both use these
        // fields.
        mCurrentOrderId = intent.getStringExtra("order_id").orEmpty()
        mCurrentOrderNo = intent.getStringExtra("order_no").orEmpty()
        mCurrentPaymentAmount = intent.getStringExtra("payment_amount").orEmpty()
        mCurrentPaymentMethod = intent.getStringExtra("payment_method").orEmpty()
        setBasicInfo()
        setListener()
        // The observer is registered before the first orderPay request is sent.
        setVm()
        generatePayCode()
    }

    private fun setBasicInfo() {
        mBinding.tvPayAmount.text = "￥${mCurrentPaymentAmount}"
        mBinding.tvPayWay.text = ConstantValue.getPayWay(mCurrentPaymentMethod)

        // The order number is preferred, and the label falls back to the order ID only when the
        // number is empty.
        if (mCurrentOrderNo.isNotEmptyy()) {
            mBinding.tvGenerateOrderNo.text = "订单编号: $mCurrentOrderNo"
        } else {
            mBinding.tvGenerateOrderNo.text = "订单ID: $mCurrentOrderId"
        }
        mBinding.tvGenerateOrderAmount.text = "支付金额: ￥$mCurrentPaymentAmount"
        mBinding.tvGenerateOrderMethod.text = "支付方式: ${ConstantValue.getPayWay(mCurrentPaymentMethod)}"
    }

    private fun setListener() {
        // The dialog is set up once. Its positive button dismisses it, shows loading, and saves
        // after an 800 ms delay.
        mSaveQRCodeDialog.setTitle("保存缴费码")
            .setPositiveText("确定")
            .setNegativeText("取消")
            .setPositiveClickedAutoDismiss(true)
            .setOnPositiveClickListener {
                showLoading()
                postDelay({ save2Local() }, 800)
            }
        // Returning true consumes the long press, so no ordinary click follows it.
        mBinding.ivPayCode.setOnLongClickListener {
            mSaveQRCodeDialog.show()
            true
        }
        mBinding.tvReGenerate.onClick {
            generatePayCode()
        }
    }

    private fun setVm() {
        mViewModel.orderLD.observe(this) {
            // Success alone is not enough: a null or empty url also falls through to the error
            // toast.
            if (it.isSuccess && it.data?.url?.isNotEmptyy() == true) {
                val payUrl = it.data?.url

                // Method "1" gets a ready image url from the server and loads it directly. Every
                // other method encodes the url into a 200 dp QR bitmap on the device.
                if (mCurrentPaymentMethod == "1") {
                    if (payUrl!!.contains("&label_words")) {
                        // replace swaps every occurrence of label_words, so a url containing
                        // "&label_words=abc" is loaded as "&label=abc".
                        val labelWords = payUrl.replace("label_words", "label")
                        mBinding.ivPayCode.loadUrl(labelWords)
                        mBinding.ivGenerateQrCode.loadUrl(labelWords)
                    } else {
                        //fallback to direct url
                        mBinding.ivPayCode.loadUrl(payUrl)
                        mBinding.ivGenerateQrCode.loadUrl(payUrl)
                    }
                } else {
                    val bitmap = QRCodeUtil.createQRCode(payUrl.orEmpty(), dp(200).toInt())
                    // If QR creation returns null, both images keep their previous content and no
                    // message is shown.
                    if (bitmap != null) {
                        mBinding.ivPayCode.setImageBitmap(bitmap)
                        mBinding.ivGenerateQrCode.setImageBitmap(bitmap)
                    }
                }
            } else {
                showToast(it.errToastMsg)
            }
        }
    }

    private fun save2Local() {
        try {
            //解析View为待保存的Bitmap
            val bitmap = mBinding.llGenerateContent.parseToBitmap(dp(300).toInt(), dp(375).toInt())
            saveBitmapToAlbum(bitmap)
            bitmap.recycle()
            showToast("保存成功")
        } catch (e: Exception) {
            // On failure the message is logged and a toast is shown, and recycle is skipped.
            e.message?.printErr()
            showToast("保存失败")
        } finally {
            // The finally block hides the loading indicator shown by the dialog's positive click
            // on both success and failure.
            hideLoading()
        }
    }

    private fun generatePayCode() {
        // This reuses the values read at creation, so each regeneration sends the same id, method
        // and amount.
        mViewModel.orderPay(mCurrentOrderId, mCurrentPaymentMethod, mCurrentPaymentAmount)
    }
}
