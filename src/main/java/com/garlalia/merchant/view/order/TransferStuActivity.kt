/*
 * A student transfer screen with a title bar and a submit button. setupSimpleTitleView wires the
 * title view. Tapping submit only shows a fixed toast and sends nothing.
 */
package com.garlalia.merchant.view.order

import android.os.Bundle
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityTransferStudentBinding

class TransferStuActivity: BaseBindingActivity<ActivityTransferStudentBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSimpleTitleView(mBinding.stvTitle)

        mBinding.tsaTvSubmit.onClick {
            showToast("开发中...")
        }
    }
}
