/*
 * Shows a scannable payment code for one order. On create and on each tap of the regenerate text,
 * getQRCode reads the order id and amount from the launching intent and asks ApiService for a
 * payment on the IO dispatcher. It then draws the returned URL as a QR bitmap. A loading indicator
 * covers each request, and the back button returns RESULT_OK to the caller.
 */
package com.garlalia.merchant.view.order

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.util.QRCodeUtil
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleApiResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.garlalia.base_core.view.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class PayCodeActivity: Hilt_PayCodeActivity() {

    /**
     * Hilt fills this in during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var apiService: ApiService

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_pay_code, BaseConfig.StatusBarMode.DARK)
    }

    /**
     * These lazy lookups run on first use, which must come after the base class has set the
     * layout.
     */
    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    internal val mPcaIvPayCode by lazy { findViewById<ImageView>(R.id.pca_iv_pay_code) }
    private val mPcaTvRegenerateCode by lazy { findViewById<TextView>(R.id.pca_tv_regenerate_code) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mStvTitle.resetStatusBarHeight(statusBarHeight)
        mStvTitle.setOnBackClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        mPcaTvRegenerateCode.onClick {
            getQRCode()
        }

        getQRCode()
    }

    private fun getQRCode() {
        showLoading()
        // Missing extras become empty strings, and the request is still sent.
        val orderId = intent.getStringExtra("order_id") ?: ""
        val paymentAmount = intent.getStringExtra("payment_amount") ?: ""

        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    apiService.getOrderPayment(orderId, "1", paymentAmount)
                }
                // views may only be touched on the main thread
                if (response.isSuccess) {
                    val url = response.data?.url
                    // With no URL, the previous image stays and no message is shown.
                    if (url.isNotEmptyy()) {
                        mPcaIvPayCode.setImageBitmap(QRCodeUtil.createQRCode(url!!))
                    }
                } else {
                    showToast(response.errToastMsg)
                }
            } catch (e: Throwable) {
                // Exceptions are turned into the same response type, so their message is shown the
                // same way as a server error.
                showToast(e.toSimpleApiResponse().errToastMsg)
            } finally {
                // This runs after success, failure or exception, so the indicator is hidden in
                // every branch.
                hideLoadingSuspend()
            }
        }
    }
}
