/*
 * Shows the re-study screen by reusing the class-transfer layout binding, changing only the title
 * text and setting up the title bar.
 */
package com.garlalia.merchant.view.stu.action

import android.os.Bundle
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityClassTransferBinding

/**
 * 学员 - 重学
 */
class ReStudyActivity: BaseBindingActivity<ActivityClassTransferBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.setTitleText("重学")
        setupSimpleTitleView(mBinding.stvTitle)
    }
}
