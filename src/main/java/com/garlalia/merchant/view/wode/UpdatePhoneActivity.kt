/*
 * Runs a two-step phone change: step one checks the current number with an SMS code, and step two
 * binds a new number with a fresh code. Each code request and each submit must first pass a
 * SwipeCaptchaDialog. The view model's LiveData results then move the screen forward. mCurrentStep
 * decides whether submit verifies or updates. A 60-second CountDownTimerUtil locks the send
 * button, and every text change re-runs updateUiState to enable or disable both buttons.
 */
package com.garlalia.merchant.view.wode

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garlalia.base_core.listener.SimpleTextWatcher
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.util.hideKeyboard
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.showKeyboard
import com.garlalia.merchant.view.login.LoginActivity
import com.garlalia.merchant.viewmodel.wode.UpdatePhoneVM
import com.garlalia.merchant.widget.puzzle.SwipeCaptchaDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.text.Regex
import com.garlalia.base_core.view.BaseActivity

/**
 * The annotation argument names BaseActivity as the real superclass, and Hilt generates
 * Hilt_UpdatePhoneActivity to extend it.
 */
@AndroidEntryPoint(BaseActivity::class)
class UpdatePhoneActivity : Hilt_UpdatePhoneActivity() {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so pending
     * results survive configuration changes.
     */
    internal val mViewModel: UpdatePhoneVM by lazy {
        ViewModelProvider(this).get(UpdatePhoneVM::class.java)
    }

    private val mStvTitle: SimpleTitleView by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }

    private val mUpaTvPhoneHint: TextView by lazy { findViewById<TextView>(R.id.upa_tv_phone_hint) }
    internal val mUpaEtPhone: EditText by lazy { findViewById<EditText>(R.id.upa_et_phone) }
    private val mUpaEtCode: EditText by lazy { findViewById<EditText>(R.id.upa_et_code) }
    private val mUpaTvSendCode: TextView by lazy { findViewById<TextView>(R.id.upa_tv_send_code) }

    private val mUpaTvSubmit: TextView by lazy { findViewById<TextView>(R.id.upa_tv_submit) }

    /**
     * Replaced on every successful send and cancelled on step change, success and destroy.
     */
    private var mCountDownTimerUtil: CountDownTimerUtil? = null
    /**
     * 0 means the current number is being verified, and any other value means a new number is
     * being entered; only onStepOneSuccess increments it.
     */
    private var mCurrentStep: Int = 0

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_update_phone, -1, BaseConfig.StatusBarMode.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSimpleTitleView(mStvTitle)

        // 初始手机号
        val phone = intent.getStringExtra("phone")
        // Prefills only when the value has 11 digits: a 1, then a digit from 3 to 9, then nine
        // more. For example, "13812345678" passes and "12812345678" fails. Focus then moves to the
        // code field.
        if (phone.isNotEmptyy() && phone!!.matches(Regex("^1[3-9][0-9]\\d{8}$"))) {
            mUpaEtPhone.text.append(phone)
            mUpaEtCode.requestFocus()
        }

        // Sets both buttons for the prefilled text before the watchers are attached.
        updateUiState()
        initObserve()
        setListener()
    }

    override fun onDestroy() {
        mCountDownTimerUtil?.cancel()
        mCountDownTimerUtil = null
        super.onDestroy()
    }

    private fun initObserve() {
        initLiveData(mViewModel.loadingLD)

        mViewModel.sendSmsLD.observe(this) { response ->
            if (response.isSuccess) {
                mUpaEtCode.requestFocus()

                // Cancelling first keeps two timers from writing to the same button text.
                mCountDownTimerUtil?.cancel()
                mCountDownTimerUtil = CountDownTimerUtil()
                mCountDownTimerUtil?.start()
            } else {
                showToast(response.errToastMsg)
            }
        }

        mViewModel.verifySmsLD.observe(this) { response ->
            if (response.isSuccess) {
                onStepOneSuccess()
            } else {
                showToast(response.errToastMsg)
            }
        }

        mViewModel.updatePhoneLD.observe(this) { response ->
            if (response.isSuccess) {
                onStepTwoSuccess()
            } else {
                showToast(response.errToastMsg)
            }
        }
    }

    private fun setListener() {
        mUpaEtPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateUiState()
            }
        })

        mUpaEtCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateUiState()
            }
        })

        mUpaTvSendCode.onClick {
            // 发验证码
            SwipeCaptchaDialog(this).setOnVerifyListener { verified ->
                if (verified) {
                    mViewModel.sendSms(mUpaEtPhone.text.toString())
                }
            }.show()
        }

        mUpaTvSubmit.onClick {
            hideKeyboard()

            // 提交
            SwipeCaptchaDialog(this).setOnVerifyListener { verified ->
                if (verified) {
                    submit()
                }
            }.show()
        }
    }

    private fun updateUiState() {
        mUpaTvSendCode.apply {
            // The label comparison blocks sending while a countdown runs, because tick text such
            // as "42 S" never equals the idle label.
            isEnabled = mUpaEtPhone.text.toString().isNotEmptyy() && mUpaEtPhone.text.toString().matches(Regex("^1[3-9][0-9]\\d{8}$"))
                    && mUpaTvSendCode.text.toString() == "获取验证码"

            setTextColor(if (isEnabled) Color.parseColor("#3DB77E") else Color.parseColor("#BCC3D5"))
        }

        mUpaTvSubmit.apply {
            // Submit needs a valid-pattern phone and any non-empty code; the code's length is not
            // checked.
            isEnabled = mUpaEtPhone.text.toString().isNotEmptyy() && mUpaEtPhone.text.toString().matches(Regex("^1[3-9][0-9]\\d{8}$"))
                    && mUpaEtCode.text.toString().isNotEmptyy()

            setBackgroundResource(if (isEnabled) R.drawable.bg_clue_distribute_btn else R.drawable.bg_clue_distribute_btn_unable)
        }
    }

    private fun onStepOneSuccess() {
        // From now on submit() calls updatePhone instead of verifyPhone.
        mCurrentStep++

        mUpaTvPhoneHint.text = "新绑定手机号"
        mUpaTvSubmit.text = "提交"

        mUpaEtPhone.isEnabled = true
        // Clearing the fields fires both text watchers, which re-run updateUiState and disable the
        // submit button.
        mUpaEtPhone.text.clear()
        mUpaEtCode.text.clear()

        // The countdown is stopped and the label restored, so the new number can request its own
        // code at once.
        mCountDownTimerUtil?.cancel()
        mUpaTvSendCode.text = "获取验证码"
        mUpaTvSendCode.isEnabled = false
        mUpaTvSendCode.setTextColor(Color.parseColor("#BCC3D5"))

        mUpaEtPhone.requestFocus()
        showKeyboard()
    }

    private fun onStepTwoSuccess() {
        mCountDownTimerUtil?.cancel()

        BasicDataProxy.logoutSuccess()

        val intent = Intent(this, LoginActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK drops every activity in the task, so Back cannot
            // return to this logged-in screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("dialog_ttl", "下线通知")
            putExtra("dialog_msg", "手机号修改成功，请重新登录")
        }
        startActivity(intent)

        finish()
    }

    internal fun submit() {
        // If there is no current user or no id, the tap does nothing and shows no message.
        if (BasicDataProxy.getCurrentUser()?.id.isNotEmptyy()) {
            if (mCurrentStep == 0) {
                mViewModel.verifyPhone(mUpaEtPhone.text.toString(), mUpaEtCode.text.toString())
            } else {
                mViewModel.updatePhone(BasicDataProxy.getCurrentUser()?.id!!, mUpaEtPhone.text.toString(), mUpaEtCode.text.toString())
            }
        }
    }

    /**
     * 验证码倒计时工具类
     */
    inner class CountDownTimerUtil : CountDownTimer(60000, 1000) {

        /**
         * Shows whole remaining seconds, for example 42 999 ms becomes "42 S".
         */
        override fun onTick(millisUntilFinished: Long) {
            mUpaTvSendCode.apply {
                isEnabled = false
                text = "${millisUntilFinished / 1000}" + " S"
                setTextColor(Color.parseColor("#BCC3D5"))
            }
        }

        override fun onFinish() {
            // Restoring the idle label first lets updateUiState's label check pass again on later
            // edits.
            mUpaTvSendCode.text = "获取验证码"
            // The button is re-enabled only if the field still holds a valid-pattern number.
            if (!TextUtils.isEmpty(mUpaEtPhone.text.toString()) && mUpaEtPhone.text.toString().matches(Regex("^1[3-9][0-9]\\d{8}$"))) {
                mUpaTvSendCode.apply {
                    isEnabled = true
                    setTextColor(Color.parseColor("#3DB77E"))
                }
            } else {
                mUpaTvSendCode.apply {
                    isEnabled = false
                    setTextColor(Color.parseColor("#BCC3D5"))
                }
            }
        }
    }

}
