/*
 * Shows a refund screen with a title bar and a submit button that only displays an in-development
 * toast; nothing is sent.
 */
package com.garlalia.merchant.view.order

import android.os.Bundle
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityApplyRefundBinding

class ApplyRefundActivity : BaseBindingActivity<ActivityApplyRefundBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.stvTitle.let {
            setupSimpleTitleView(it)
        }

        // The click only shows a toast and reads no form data.
        mBinding.araTvSubmit.let {
            onClick(it) {
                showToast("开发中...")
            }
        }


    }
}
