/*
 * Shows a screen from ActivityStuNewClueBinding; it only passes its title view to
 * setupSimpleTitleView and handles no data or input.
 */
package com.garlalia.merchant.view.stu.action

import android.os.Bundle
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityStuNewClueBinding

class NewClueActivity : BaseBindingActivity<ActivityStuNewClueBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.stvTitle.apply { setupSimpleTitleView(this) }
    }
}
