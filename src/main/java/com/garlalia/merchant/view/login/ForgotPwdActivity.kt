/*
 * Drives a password-reset screen where the user enters a phone number, requests an SMS code, and
 * types a new password twice. Text watchers on the four inputs call updateUiState, which turns the
 * send-code and confirm controls on or off. Each action re-validates its input, then opens a
 * SwipeCaptchaDialog, and calls the view model only when verification passes. The results arrive
 * through two LiveData observers registered in setVm: they hide the loading indicator, show a
 * toast, and then either start the countdown or finish the activity. The countdown and
 * updateUiState share the send-code label, whose text "获取验证码" marks that no countdown is running.
 */
package com.garlalia.merchant.view.login

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.garlalia.base_core.listener.SimpleTextWatcher
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewmodel.login.ForgotPwdVM
import com.garlalia.merchant.widget.puzzle.SwipeCaptchaDialog
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseActivity

/**
 * Hilt generates Hilt_ForgotPwdActivity as a subclass of BaseActivity, and this activity extends
 * it so that injection happens during super.onCreate.
 */
@AndroidEntryPoint(BaseActivity::class)
class ForgotPwdActivity : Hilt_ForgotPwdActivity() {

    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    /**
     * Each view is looked up on first access and cached; the first access happens in onCreate,
     * after super.onCreate.
     */
    val mFpaEtAccount by lazy { findViewById<EditText>(R.id.fpa_et_account) }
    val mFpaEtSmsCode by lazy { findViewById<EditText>(R.id.fpa_et_sms_code) }
    private val mFpaTvSendSms by lazy { findViewById<TextView>(R.id.fpa_tv_send_sms) }
    val mFpaEtPwd by lazy { findViewById<EditText>(R.id.fpa_et_pwd) }
    private val mFpaIvShowPwd by lazy { findViewById<ImageView>(R.id.fpa_iv_show_pwd) }
    private val mFpaEtPwdAgain by lazy { findViewById<EditText>(R.id.fpa_et_pwd_again) }
    private val mFpaIvShowPwdAgain by lazy { findViewById<ImageView>(R.id.fpa_iv_show_pwd_again) }
    private val mFpaTvConfirm by lazy { findViewById<Button>(R.id.fpa_tv_confirm) }

    val vm by lazy { initViewModel(ForgotPwdVM::class.java) }
    /**
     * Runs for 60000 ms and ticks every 1000 ms; onTick shows whole seconds by integer division,
     * so 42500 ms remaining appears as "42 S".
     */
    private val mCountDownTimerUtil by lazy { CountDownTimerUtil(60 * 1000, 1 * 1000) }

    /* 当前密码是否为可见状态*/
    private var mCurrentShowPassword = false
    /**
     * Tracks the visibility of the repeat-password field separately, so each eye icon toggles only
     * its own field.
     */
    private var mCurrentShowPasswordAgain = false

    /**
     * Supplies the layout and a dark status bar mode to the base activity.
     */
    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(
            R.layout.activity_forgot_pwd,
            -1,
            BaseConfig.StatusBarMode.DARK
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSimpleTitleView(mStvTitle)

        // The observers are registered before any click listener can start a request, so a result
        // cannot arrive unobserved.
        setVm()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling stops later onTick and onFinish calls from touching the views of a destroyed
        // activity.
        mCountDownTimerUtil.cancel()
        super.onDestroy()
    }

    /**
     * 设置VM
     */
    private fun setVm() {
        // Each request is preceded by showLoading, so every result hides the indicator first,
        // whether it succeeded or failed.
        vm.forgotPwdLD.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                showToast("密码修改成功")
                finish()
            } else {
                showToast(it.errToastMsg)
            }
        }
        vm.smsLD.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                // The countdown starts only after a confirmed send; after a failure the send
                // control keeps its current state and can be tapped again.
                mCountDownTimerUtil.start()
                showToast("验证码发送成功")
            } else {
                showToast(it.errToastMsg)
            }
        }
    }

    /**
     * 设置监听
     */
    private fun setListener() {
        // Both controls start disabled and stay that way until a text change first runs
        // updateUiState.
        mFpaTvSendSms.isEnabled = false
        mFpaTvConfirm.isEnabled = false

        mFpaEtAccount.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateUiState()
            }
        })

        mFpaEtSmsCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateUiState()
            }
        })

        mFpaEtPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The eye icon appears only while the field holds text, and emptying the field
                // hides it again.
                if (s.toString().isNotEmptyy()) {
                    mFpaIvShowPwd.visibility = View.VISIBLE
                } else {
                    mFpaIvShowPwd.visibility = View.GONE
                }
                updateUiState()
            }
        })

        mFpaEtPwdAgain.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmptyy()) {
                    mFpaIvShowPwdAgain.visibility = View.VISIBLE
                } else {
                    mFpaIvShowPwdAgain.visibility = View.GONE
                }
                updateUiState()
            }
        })

        mFpaIvShowPwd.onClick {
            // If the password is currently shown, the field goes back to password input with the
            // look icon; otherwise it becomes plain text with the lock icon.
            if (mCurrentShowPassword) {
                mFpaEtPwd.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                mFpaIvShowPwd.setImageResource(R.mipmap.ic_pwd_look)
            } else {
                mFpaEtPwd.inputType = InputType.TYPE_CLASS_TEXT
                mFpaIvShowPwd.setImageResource(R.mipmap.ic_pwd_lock)
            }
            // Moves the cursor to the end of the text after the input type has changed.
            mFpaEtPwd.setSelection(mFpaEtPwd.text.toString().length)
            mCurrentShowPassword = !mCurrentShowPassword
        }

        mFpaIvShowPwdAgain.onClick {
            if (mCurrentShowPasswordAgain) {
                mFpaEtPwdAgain.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                mFpaIvShowPwdAgain.setImageResource(R.mipmap.ic_pwd_look)
            } else {
                mFpaEtPwdAgain.inputType = InputType.TYPE_CLASS_TEXT
                mFpaIvShowPwdAgain.setImageResource(R.mipmap.ic_pwd_lock)
            }
            mFpaEtPwdAgain.setSelection(mFpaEtPwdAgain.text.toString().length)
            mCurrentShowPasswordAgain = !mCurrentShowPasswordAgain
        }

        mFpaTvSendSms.onClick {
            // These checks repeat updateUiState's rules, so a tap is rejected with a specific
            // message even if the control is enabled.
            if (mFpaEtAccount.text.toString().isEmptyy()) {
                showToast("请输入手机号码")
                return@onClick
            }
            // The number must be exactly 11 digits: a 1, then a digit from 3 to 9, then nine more
            // digits. For example, 13812345678 passes, while 12812345678 fails on its second
            // digit.
            if (!mFpaEtAccount.text.toString()
                    .matches(Regex("^1[3-9][0-9]\\d{8}$"))
            ) {
                showToast("请输入正确的手机号码")
                return@onClick
            }
            // When verification fails, nothing further happens: no loading is shown and no request
            // is sent.
            SwipeCaptchaDialog(this).setOnVerifyListener { res ->
                if (res) {
                    showLoading()
                    vm.httpSendCode(mFpaEtAccount.text.toString())
                }
            }.show()
        }

        mFpaTvConfirm.onClick {
            if (mFpaEtAccount.text.toString().isEmptyy()) {
                showToast("请输入手机号码")
                return@onClick
            }
            if (!mFpaEtAccount.text.toString()
                    .matches(Regex("^1[3-9][0-9]\\d{8}$"))
            ) {
                showToast("请输入正确的手机号码")
                return@onClick
            }
            if (mFpaEtSmsCode.text.toString().isEmptyy()) {
                showToast("请输入验证码")
                return@onClick
            }
            if (mFpaEtPwd.text.toString().isEmptyy()) {
                showToast("请输入新的登录密码")
                return@onClick
            }
            if (mFpaEtPwdAgain.text.toString().isEmptyy()) {
                showToast("请再次输入新的登录密码")
                return@onClick
            }
            // The two entries are compared as exact strings, so any difference in spaces or letter
            // case counts as a mismatch.
            if (mFpaEtPwd.text.toString() != mFpaEtPwdAgain.text.toString()) {
                showToast("两次密码不一致")
                return@onClick
            }

            SwipeCaptchaDialog(this).setOnVerifyListener { res ->
                if (res) {
                    showLoading()
                    // Only the first password is sent, because the check above has already made
                    // both entries equal.
                    vm.httpForgotPwd(
                        mFpaEtAccount.text.toString(),
                        mFpaEtSmsCode.text.toString(),
                        mFpaEtPwd.text.toString(),
                    )
                }
            }.show()
        }
    }

    /**
     * 更新UI状态
     */
    private fun updateUiState() {
        // The send control is enabled only for a valid number while the label reads "获取验证码".
        // During a countdown the label reads "N S", so typing a number cannot re-enable it.
        if (mFpaEtAccount.text.toString().isNotEmptyy()) {
            if (mFpaEtAccount.text.toString().matches(Regex("^1[3-9][0-9]\\d{8}$")) &&
                mFpaTvSendSms.text.toString() == "获取验证码"
            ) {
                mFpaTvSendSms.isEnabled = true
                mFpaTvSendSms.setTextColor(Color.parseColor("#3DB77E"))
            } else {
                mFpaTvSendSms.isEnabled = false
                mFpaTvSendSms.setTextColor(Color.parseColor("#BCC3D5"))
            }
        } else {
            mFpaTvSendSms.isEnabled = false
            mFpaTvSendSms.setTextColor(Color.parseColor("#BCC3D5"))
        }

        if (mFpaEtAccount.text.toString().isNotEmptyy()) {
            // The confirm control needs a valid number and non-empty code and password fields. It
            // does not need the passwords to match, because the click handler checks that.
            if (mFpaEtAccount.text.toString().matches(Regex("^1[3-9][0-9]\\d{8}$")) &&
                mFpaEtSmsCode.text.toString().isNotEmptyy() &&
                mFpaEtPwd.text.toString().isNotEmptyy() &&
                mFpaEtPwdAgain.text.toString().isNotEmptyy()
            ) {
                mFpaTvConfirm.isEnabled = true
                mFpaTvConfirm.setBackgroundResource(R.mipmap.ic_login_action_able)
                // The return skips the disabling fallback below, which otherwise covers every
                // failed condition.
                return
            }
        }
        mFpaTvConfirm.isEnabled = false
        mFpaTvConfirm.setBackgroundResource(R.mipmap.ic_login_action_unable)
    }

    /**
     * Declared as an inner class so its callbacks can reach the activity's views directly.
     */
    inner class CountDownTimerUtil(
        millisInFuture: Long,
        countDownInterval: Long,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // The control is disabled again on every tick, so it stays off for the whole
            // countdown.
            mFpaTvSendSms.isEnabled = false
            mFpaTvSendSms.text = "${millisUntilFinished / 1000} S"
            mFpaTvSendSms.setTextColor(Color.parseColor("#BCC3D5"))
        }

        override fun onFinish() {
            // The label is reset first so that later updateUiState calls treat the control as idle
            // again. The control is then re-enabled only if the number currently in the field is
            // valid.
            mFpaTvSendSms.text = "获取验证码"
            if (!TextUtils.isEmpty(mFpaEtAccount.text.toString()) && mFpaEtAccount.text.toString()
                    .matches(Regex("^1[3-9][0-9]\\d{8}$"))
            ) {
                mFpaTvSendSms.isEnabled = true
                mFpaTvSendSms.setTextColor(Color.parseColor("#3DB77E"))
            } else {
                mFpaTvSendSms.isEnabled = false
                mFpaTvSendSms.setTextColor(Color.parseColor("#BCC3D5"))
            }
        }

    }


}
