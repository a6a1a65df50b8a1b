/*
 * Sets the message settings screen's title, passes the title view to setupSimpleTitleView, and
 * attaches a listener to the switch.
 */
package com.garlalia.merchant.view.home

import android.os.Bundle

import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityMsgSettingBinding

class MsgSettingActivity : BaseBindingActivity<ActivityMsgSettingBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.setTitleText("消息设置")
        setupSimpleTitleView(mBinding.stvTitle)
        mBinding.sbSwitch.setOnCheckedChangeListener { button, checked ->
        }

    }
}
