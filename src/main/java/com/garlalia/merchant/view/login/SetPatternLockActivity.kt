/*
 * Lets the current user set a pattern lock by drawing it twice, then saves it to the local
 * biometric table and either opens the main screen or closes. onCreate reads the "from" extra,
 * wires the skip and reset actions, shows the user's avatar and name while loading any saved
 * biometric row, and installs the pattern listener. A first drawing of at least four points is
 * kept in mCurrentPatternPassword, and a second drawing must match it exactly or the mismatch
 * counter rises. On a match, setPwdSuccess inserts a new row or updates the existing one, then
 * saveSuccessAndNavi leaves the screen.
 */
package com.garlalia.merchant.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.BiometricInfoEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.util.shakeShake
import com.garlalia.merchant.view.home.MainActivity
import com.garlalia.patternlock.inte.OnPatternChangeListener
import com.garlalia.patternlock.view.PatternLockerView
import com.makeramen.roundedimageview.RoundedImageView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.garlalia.base_core.view.BaseActivity

/**
 * 设置手势密码界面
 */
@AndroidEntryPoint(BaseActivity::class)
class SetPatternLockActivity : Hilt_SetPatternLockActivity() {

    companion object {
        private const val PATTERN_NOTICE = "请设置您的手势密码"
        private const val PATTERN_AGAIN_NOTICE = "请再次绘制您的手势密码"
        private const val PATTERN_TWICE_NOT_SAME_NOTICE = "和上次设置手势不同，请重新设置"
        private const val PATTERN_TOO_SIMPLE_NOTICE = "请至少连接4个点"
    }

    @Inject
    lateinit var mAppDatabase: AppDatabase

    /**
     * 当前用户已保存的生物识别信息
     */
    private var mCurrentBiometricInfoEntity: BiometricInfoEntity? = null

    /**
     * 进入此页面是否从 LoginActivity 跳转过来的，
     * 手势密码设置成功后，如果为 true，设置手势密码完成后跳转到主页面;
     * 如果为 false,则结束该页面
     */
    private var mCurrentFromLoginActivity = false

    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    private val mSplaRivHead by lazy { findViewById<RoundedImageView>(R.id.spla_riv_head) }
    private val mSplaTvName by lazy { findViewById<TextView>(R.id.spla_tv_name) }
    private val mSplaTvHint by lazy { findViewById<TextView>(R.id.spla_tv_hint) }
    private val mSplaPlvLock by lazy { findViewById<PatternLockerView>(R.id.spla_plv_lock) }
    private val mSplaTvReset by lazy { findViewById<TextView>(R.id.spla_tv_reset) }

    /**
     * 经过一次设置后的密码, 和第二次设置后的密码进行比较
     */
    private var mCurrentPatternPassword: String = ""

    /**
     * Counts mismatched confirmation drawings. It is set to 0 on each first drawing and by the
     * reset link, and the sixth mismatch (6 > 5) reveals the reset link.
     */
    private var mPatternAgainErrorNum = 0

    /**
     * Reused buffer that joins hit indices without separators, so hits [0, 1, 2, 5, 8] become
     * "01258". It is cleared with setLength(0) before each use.
     */
    private val mStringBuffer = StringBuffer()

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(
            R.layout.activity_set_pattern_lock,
            -1,
            BaseConfig.StatusBarMode.DARK
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the value "login" marks the login flow. A missing extra or any other value keeps
        // this false, so success only finishes the screen.
        if (intent.hasExtra("from") && intent.getStringExtra("from") == "login") {
            mCurrentFromLoginActivity = true
        }
        if (mCurrentFromLoginActivity) {
            mStvTitle.setActionText("跳过")
            // Skip starts MainActivity but does not call finish here.
            mStvTitle.setOnActionClickListener {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }

        // Back to the first-drawing stage: the emptied stored pattern makes the next onComplete
        // treat the drawing as a new first pattern.
        mSplaTvReset.onClick {
            mSplaTvReset.visibility = View.GONE
            mSplaTvHint.text = PATTERN_NOTICE
            mCurrentPatternPassword = ""
            mPatternAgainErrorNum = 0
        }

        setupSimpleTitleView(mStvTitle)
        setUserInfo()
        setPatternLock()
    }


    private fun setUserInfo() {
        val user = BasicDataProxy.getCurrentUser()
        if (user != null && user.id.isNotEmptyy()) {
            // The row loads on the IO dispatcher, so mCurrentBiometricInfoEntity stays null until
            // the query returns. Without a user or with an empty id, nothing loads and the hint
            // keeps its layout text.
            lifecycleScope.launch(Dispatchers.IO) {
                val dao = mAppDatabase.biometricInfoDao()
                mCurrentBiometricInfoEntity = dao.getBiometricInfo(user.id)
            }
            mSplaRivHead.loadOSSUrl(user.avatar, R.mipmap.ic_def_head_img)
            mSplaTvName.text = user.realname
            mSplaTvHint.text = PATTERN_NOTICE
        }
    }

    private fun setPatternLock() {
        mSplaPlvLock.setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
                var input: String
                // An empty stored pattern means this is the first drawing, and a non-empty one
                // means it is the confirmation.
                if (mCurrentPatternPassword.isEmptyy()) {
                    // 第一次设置
                    mPatternAgainErrorNum = 0

                    // A drawing with fewer than four points is rejected. The stored pattern stays
                    // empty, so the stage does not advance.
                    if (hitIndexList.size < 4) {
                        notifyError(PATTERN_TOO_SIMPLE_NOTICE, PATTERN_NOTICE)
                        return
                    }

                    mStringBuffer.setLength(0)
                    hitIndexList.forEach {
                        mStringBuffer.append(it)
                    }
                    input = mStringBuffer.toString()

                    mCurrentPatternPassword = input
                    // The hint switches to the draw-again prompt at 600 ms, and the grid clears at
                    // 800 ms, so the finished drawing stays visible briefly.
                    postDelayed({ mSplaTvHint.text = PATTERN_AGAIN_NOTICE }, 600)
                    postDelayed({ mSplaPlvLock.clearHitState() }, 800)
                } else {
                    mStringBuffer.setLength(0)
                    hitIndexList.forEach {
                        mStringBuffer.append(it)
                    }
                    input = mStringBuffer.toString()

                    // The comparison is on the joined index strings, so the same points in a
                    // different order count as a mismatch.
                    if (mCurrentPatternPassword == input) {
                        // 设置成功
                        setPwdSuccess()
                    } else {
                        // 设置失败，下次重新输入
                        ++mPatternAgainErrorNum
                        notifyError(PATTERN_TWICE_NOT_SAME_NOTICE, PATTERN_AGAIN_NOTICE)
                        // The counter is raised before this check, so the link appears from the
                        // sixth mismatch on and stays visible until reset is tapped.
                        if (mPatternAgainErrorNum > 5) {
                            mSplaTvReset.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onClear(view: PatternLockerView) {
            }

            override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {
            }

            override fun onStart(view: PatternLockerView) {
            }

        })
    }

    /**
     * 设置成功
     */
    private fun setPwdSuccess() {
        mSplaTvHint.setTextColor(0xFF333333.toInt())
        mSplaTvHint.text = "设置成功"
        // The lock view is disabled before the save starts.
        mSplaPlvLock.isEnabled = false

        val user = BasicDataProxy.getCurrentUser()

        // A null entity, meaning no saved row or a load that has not finished, leads to an insert.
        // Otherwise only the pattern of the existing row is updated.
        if (mCurrentBiometricInfoEntity == null) {
            if (user == null || !user.id.isNotEmptyy()) {
                // 没有用户信息时不保存，直接结束
                saveSuccessAndNavi()
                return
            }

            val entity = BiometricInfoEntity(
                user.id, mCurrentPatternPassword,
                0, 0
            )
            // Navigation happens inside the coroutine after insert returns, so the screen does not
            // close before the save call completes.
            lifecycleScope.launch {
                mAppDatabase.biometricInfoDao().insert(entity)

                saveSuccessAndNavi()
            }
        } else {
            if (user == null || !user.id.isNotEmptyy()) {
                // 没有用户信息时不保存，直接结束
                saveSuccessAndNavi()
                return
            }

            lifecycleScope.launch {
                mAppDatabase.biometricInfoDao().updatePatternPwd(user.id, mCurrentPatternPassword)

                saveSuccessAndNavi()
            }
        }
    }

    /**
     * Only the login flow continues to MainActivity. Otherwise the screen just closes back to its
     * caller.
     */
    private fun saveSuccessAndNavi() {
        if (mCurrentFromLoginActivity) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * Shows errHint in red and shakes it. When the shake ends, the offset is reset, and 600 ms
     * later the normal color and newHint return and the grid is cleared for the next try.
     */
    private fun notifyError(errHint: String, newHint: String) {
        mSplaTvHint.text = errHint
        mSplaTvHint.setTextColor(0xFFA74833.toInt())
        mSplaTvHint.shakeShake {
            mSplaTvHint.translationX = 0f

            postDelayed({
                mSplaTvHint.setTextColor(0xFF333333.toInt())
                mSplaTvHint.text = newHint
                mSplaPlvLock.clearHitState()
            }, 600)
        }
    }

    /**
     * Posts through the lock view, so every delayed action runs on the UI thread.
     */
    private fun postDelayed(action: Runnable, delayMillis: Long) {
        mSplaPlvLock.postDelayed(action, delayMillis)
    }
}
