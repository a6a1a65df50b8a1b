/*
 * Shows a screen from ActivityClassTransferBinding that sets its title text to a fixed string,
 * then passes the title view to setupSimpleTitleView, with no data or input handling.
 */
package com.garlalia.merchant.view.stu.action

import android.os.Bundle
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityClassTransferBinding

class ClassTransferActivity : BaseBindingActivity<ActivityClassTransferBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.stvTitle.apply {
            setTitleText("转班")
            setupSimpleTitleView(this)
        }
    }

}
