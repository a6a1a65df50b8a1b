/*
 * Shows a screen built from ActivityAdjustCourseBinding; its only setup is passing its title view
 * to setupSimpleTitleView, and it loads no data.
 */
package com.garlalia.merchant.view.stu.action

import android.os.Bundle
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityAdjustCourseBinding

class AdjustCourseActivity : BaseBindingActivity<ActivityAdjustCourseBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.stvTitle.apply { setupSimpleTitleView(this) }
    }
}
