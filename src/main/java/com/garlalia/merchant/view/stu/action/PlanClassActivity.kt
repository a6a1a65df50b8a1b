/*
 * Shows a screen with a title bar and a submit button; tapping the button only shows a toast, and
 * the screen loads no data and returns no result.
 */
package com.garlalia.merchant.view.stu.action

import android.os.Bundle
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityPlanClassBinding

class PlanClassActivity: BaseBindingActivity<ActivityPlanClassBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(mBinding.stvTitle)

        mBinding.tvSubmit.onClick { showToast("开发中...") }
    }
}
