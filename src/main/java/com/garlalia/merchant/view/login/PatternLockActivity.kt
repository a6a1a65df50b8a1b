/*
 * Shows a pattern lock screen under a title bar and reacts only when the user finishes drawing.
 * onCreate sets up the title view and registers a listener on the PatternLockerView, and the
 * start, change and clear events do nothing. When a pattern is completed, the view is marked with
 * status true, and its hit state is cleared one second later through postDelayed on the view
 * itself.
 */
package com.garlalia.merchant.view.login

import android.os.Bundle

import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.patternlock.inte.OnPatternChangeListener
import com.garlalia.patternlock.view.PatternLockerView

class PatternLockActivity : BaseActivity() {

    private val mPlvLock: PatternLockerView by lazy {
        findViewById<PatternLockerView>(R.id.plv_lock)
    }

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_pattern_lock, BaseConfig.StatusBarMode.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(findViewById<SimpleTitleView>(R.id.stv_title))

        mPlvLock.setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {
            }

            override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {
            }

            override fun onClear(view: PatternLockerView) {
            }

            // updateStatus(true) runs whatever hitIndexList holds, so every completed pattern gets
            // the same status.
            override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
                // 更新完成时的状态
                mPlvLock.updateStatus(true)
                // 清除状态
                mPlvLock.postDelayed({ mPlvLock.clearHitState() }, 1000)
            }
        })

    }
}
