/*
 * Runs the merchant login screen, which supports SMS-code login, password login and WeChat login.
 * Typed input drives updateUiState, which enables the send-code and login buttons only for a valid
 * 11-digit mobile number. A click must pass the privacy-consent check, the number check and a
 * swipe captcha before a LoginVM request starts. The result comes back through loginLD or smsLD,
 * or, for WeChat, through an EventBus event and WxLoginHandler. Consent is kept in two MMKV keys
 * that the privacy dialog, the consent checkbox and the login click all read and write.
 */
package com.garlalia.merchant.view.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.garlalia.base_core.listener.SimpleTextWatcher
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.opensdk.MMKVOpenAPI
import com.garlalia.merchant.opensdk.weixin.WXLoginRespEvent
import com.garlalia.merchant.opensdk.weixin.WXNetworkUtil
import com.garlalia.merchant.opensdk.weixin.WeixinOpenAPI
import com.garlalia.merchant.util.hideKeyboard
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.shakeShake
import com.garlalia.merchant.view.home.MainActivity
import com.garlalia.merchant.view.web.WebActivity
import com.garlalia.merchant.viewmodel.login.LoginVM
import com.garlalia.merchant.widget.privacy.PrivacyDialog
import com.garlalia.merchant.widget.puzzle.SwipeCaptchaDialog

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference
import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.garlalia.base_core.view.BaseActivity

/**
 * Hilt injects mAppDatabase before onCreate runs; the base class named here is the one
 * Hilt_LoginActivity extends.
 */
@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Read only in navi2SettingOrMain, to look up a stored pattern password for the logged-in
     * user.
     */
    @Inject
    lateinit var mAppDatabase: AppDatabase

    /**
     * Tracks whether the password field shows plain text; flipped at the end of each eye-icon
     * click.
     */
    private var mCurrentShowPassword: Boolean = false
    /**
     * True means SMS mode. It chooses which login call the captcha success runs and which field
     * updateUiState checks. It starts true, matching SMS as the default tab.
     */
    internal var mCurrentIsUseSmsLogin: Boolean = true

    private val mLaTvUseSms: TextView by lazy {
        findViewById(R.id.la_tv_use_sms)
    }

    private val mLaIvUseSmsLine: ImageView by lazy {
        findViewById(R.id.la_iv_use_sms_line)
    }

    private val mLaTvUsePwd: TextView by lazy {
        findViewById(R.id.la_tv_use_pwd)
    }

    private val mLaIvUsePwdLine: ImageView by lazy {
        findViewById(R.id.la_iv_use_pwd_line)
    }

    internal val mLaEtAccount: EditText by lazy {
        findViewById(R.id.la_et_account)
    }

    private val mLaLlPassword: LinearLayout by lazy {
        findViewById(R.id.la_ll_password)
    }

    internal val mLaEtPassword: EditText by lazy {
        findViewById(R.id.la_et_password)
    }

    private val mLaIvShowPwd: ImageView by lazy {
        findViewById(R.id.la_iv_show_pwd)
    }

    private val mLaLlSmsCode: LinearLayout by lazy {
        findViewById(R.id.la_ll_sms_code)
    }

    internal val mLaEtSmsCode: EditText by lazy {
        findViewById(R.id.la_et_sms_code)
    }

    private val mLaTvSendSms: TextView by lazy {
        findViewById(R.id.la_tv_send_sms)
    }

    private val mLaTvForgotPwd: TextView by lazy {
        findViewById(R.id.la_tv_forgot_pwd)
    }

    /**
     * Consent row that shakes when login is tapped without consent; its notify view below is shown
     * then and hidden again when the box is ticked.
     */
    internal val mLaLlCheckPermission: LinearLayout by lazy {
        findViewById(R.id.la_ll_check_permission)
    }

    private val mLaIvCheck: ImageView by lazy {
        findViewById(R.id.la_iv_check)
    }

    private val mLaTvCheckYxzc: TextView by lazy {
        findViewById(R.id.la_tv_check_yxzc)
    }

    internal val mLaLlCheckNotify: FrameLayout by lazy {
        findViewById(R.id.la_ll_check_notify)
    }

    private val mLaTvLogin: Button by lazy {
        findViewById(R.id.la_tv_login)
    }

    private val mLaTvRegister: TextView by lazy {
        findViewById(R.id.la_tv_register)
    }

    private val mLaIvLoginWithWx: ImageView by lazy {
        findViewById(R.id.la_iv_login_with_wx)
    }

    /**
     * Created lazily on first use; onCreate touches it first through initLiveData.
     */
    internal val vm by lazy {
        this.initViewModel(LoginVM::class.java)
    }

    /**
     * 60 000 ms total with 1 000 ms ticks, so the send-code button stays locked for about a minute
     * after a successful send.
     */
    private val mCountDownTimerUtil: CountDownTimerUtil by lazy {
        CountDownTimerUtil(60 * 1000, 1000)
    }

    /**
     * Supplies the layout, -1 and a DARK status-bar mode to the base activity.
     */
    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(
            R.layout.activity_login,
            -1,
            BaseConfig.StatusBarMode.DARK
        )
    }

    /**
     * Order matters: EventBus is registered before any WeChat result can arrive, and the checkbox
     * image is set before the privacy dialog may change it. setListener also disables both buttons
     * before any text-change callback runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        this.initLiveData(vm.errorLD, vm.loadingLD)
        this.initPermissionText()
        this.setViewModel()
        this.setListener()
        this.showMsgDialog()
        this.initPrivacyDialog()
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views after destroy; the
     * unregister pairs with the register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimerUtil.cancel()
        EventBus.getDefault().unregister(this)
    }

    /** 微信登录结果接收 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WXLoginRespEvent) {
        // Code 0 is the success case. The authorization code in wxResp goes into the access-token
        // request, and the 1 passed as the last argument is the msg.what value WxLoginHandler acts
        // on.
        if (event.code == 0) {
            val url =
                String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code","", "", event.wxResp)
            WXNetworkUtil.sendWxAPI(mWxLoginHandler, url, 1)
        } else {
            // On failure the loading view is hidden after a 500 ms delay and the event's message
            // is shown at once.
            this.postDelay({ this.hideLoading() }, 500)
            this.showToast(event.msg)
        }
    }

    /**
     * Shows the consent dialog unless the stored version value is exactly "0". Accepting writes
     * "0", so the dialog is not shown again, and ticks the checkbox. Declining closes the screen.
     */
    private fun initPrivacyDialog() {
        val authVersion = MMKVOpenAPI.query("MMKV_KEY_APP_PRIVACY_VERSION_CODE")
        if (authVersion != "0") {
            PrivacyDialog(this@LoginActivity).apply {
                // Index 0 opens the user agreement; any other index opens the privacy policy.
                setOnPrivacyInfoClickListener { index ->
                    if (index == 0) {
                        navi2UserAgreementPage()
                    } else {
                        navi2PrivacyPolicyPage()
                    }
                }
                setOnPrivacyClickListener { isAuth ->
                    run {
                        if (isAuth) {
                            MMKVOpenAPI.save("MMKV_KEY_APP_PRIVACY_VERSION_CODE", "0")
                            MMKVOpenAPI.save("MMKV_KEY_APP_PRIVACY_AUTH", "1")
                            mLaIvCheck.setImageResource(R.mipmap.ic_login_check_select)
                        } else {
                            finish()
                        }

                    }
                }
            }.show()
        }

    }

    /**
     * Draws the checkbox from the stored consent flag ("1" means agreed) and makes a tap toggle
     * both the image and the flag. It then builds the consent sentence with two tappable titles.
     */
    private fun initPermissionText() {
        val authPrivacy = MMKVOpenAPI.query("MMKV_KEY_APP_PRIVACY_AUTH")
        if (authPrivacy == "1") {
            mLaIvCheck.setImageResource(R.mipmap.ic_login_check_select)
        } else {
            mLaIvCheck.setImageResource(R.mipmap.ic_login_check_unselect)
        }
        mLaIvCheck.setOnClickListener {
            if (MMKVOpenAPI.query("MMKV_KEY_APP_PRIVACY_AUTH") == "1") {
                mLaIvCheck.setImageResource(R.mipmap.ic_login_check_unselect)
                MMKVOpenAPI.save("MMKV_KEY_APP_PRIVACY_AUTH", "0")
            } else {
                mLaIvCheck.setImageResource(R.mipmap.ic_login_check_select)
                // Ticking the box also hides the reminder that a rejected login click made
                // visible.
                mLaLlCheckNotify.visibility = View.GONE
                MMKVOpenAPI.save("MMKV_KEY_APP_PRIVACY_AUTH", "1")
            }
        }
        val permissionContent = "我已阅读并同意《易店用户权限》《隐私政策》，并授权使用该账号信息进行统一管理"
        val spannableString = SpannableString(permissionContent)
        val clickUserAgreement = object : ClickableSpan() {
            // 在onClick里添加点击事件
            override fun onClick(widget: View) {
                navi2UserAgreementPage()
            }

            // 设置一些文本属性，如超链接文本的颜色，下划线等
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = -0xc34880
                ds.isUnderlineText = false
            }
        }

        // 添加隐私政策点击
        val clickPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                navi2PrivacyPolicyPage()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = -0xc34880
                ds.isUnderlineText = false
            }
        }
        // The first "《" is at index 7, so the agreement span covers 7..15, which is the 8
        // characters of the first bracketed title including both brackets.
        val startAgreementIndex = permissionContent.indexOf("《")
        val endAgreementIndex = startAgreementIndex + 8
        spannableString.setSpan(
            clickUserAgreement,
            startAgreementIndex,
            endAgreementIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The second title begins where the first ends: 15..21 holds the 6 characters of 《隐私政策》.
        // Editing the sentence text means these offsets must change too.
        val startPrivacyIndex = endAgreementIndex
        val endPrivacyIndex = endAgreementIndex + 6
        spannableString.setSpan(
            clickPrivacy,
            startPrivacyIndex,
            endPrivacyIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mLaTvCheckYxzc.setTextColor(-0xcccccd)
        mLaTvCheckYxzc.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        mLaTvCheckYxzc.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setViewModel() {
        // A successful login goes on to the pattern-lock or main screen; a failed one only shows
        // the returned message and stays here.
        vm.loginLD.observe(this) {
            if (it.isSuccess) {
                navi2SettingOrMain()
            } else {
                val errToastMsg = it.errToastMsg
                this.showToast(errToastMsg)
            }
        }

        vm.smsLD.observe(this) {
            if (it.isSuccess) {
                // The countdown starts only once the server confirms the send, not when the button
                // is tapped.
                mCountDownTimerUtil.start()
                this.showToast("验证码发送成功")
            } else {
                val errmsg = it.errmsg
                this.showToast(errmsg)
            }
        }
    }

    /**
     * Reads the current user before launching the coroutine. A user with a non-empty id and no
     * stored pattern password is sent to SetPatternLockActivity with from=login. That user with a
     * stored pattern, a null user, or an empty id all go to MainActivity. Each branch finishes
     * this screen so Back cannot return to it.
     */
    private fun navi2SettingOrMain() {
        val user = BasicDataProxy.getCurrentUser()
        lifecycleScope.launch(Dispatchers.Main) {
            this@LoginActivity.showToast("登录成功")
            if (user != null && user.id.isNotEmptyy()) {
                val patternPwd =
                    mAppDatabase.biometricInfoDao().getBiometricInfo(user.id)?.patternPwd
                // isEmptyy is called on a nullable value here, which also covers the case where no
                // biometric row exists for the user.
                if (patternPwd.isEmptyy()) {
                    startActivity(
                        Intent(
                            this@LoginActivity,
                            SetPatternLockActivity::class.java
                        ).apply {
                            putExtra("from", "login")
                        })
                } else {
                    startActivity(
                        Intent(
                            this@LoginActivity,
                            MainActivity::class.java
                        )
                    )
                }
                this@LoginActivity.finish()
            } else {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        MainActivity::class.java
                    )
                )
                this@LoginActivity.finish()
            }
        }

    }

    private fun setListener() {
        // Both buttons start disabled; the text watchers below call updateUiState to enable them.
        mLaTvSendSms.isEnabled = false
        mLaTvLogin.isEnabled = false

        // The two tab handlers mirror each other: each swaps underline, field row, text colours
        // and the forgot-password link, then re-checks buttons against the newly active field.
        mLaTvUseSms.setOnClickListener {
            mCurrentIsUseSmsLogin = true
            mLaIvUseSmsLine.visibility = View.VISIBLE
            mLaIvUsePwdLine.visibility = View.GONE
            mLaLlSmsCode.visibility = View.VISIBLE
            mLaLlPassword.visibility = View.GONE
            mLaTvUseSms.setTextColor(-0xcccccd)
            mLaTvUsePwd.setTextColor(-0x666667)
            mLaTvForgotPwd.visibility = View.GONE
            this.updateUiState()
        }

        mLaTvUsePwd.setOnClickListener {
            mCurrentIsUseSmsLogin = false
            mLaIvUseSmsLine.visibility = View.GONE
            mLaIvUsePwdLine.visibility = View.VISIBLE
            mLaLlSmsCode.visibility = View.GONE
            mLaLlPassword.visibility = View.VISIBLE
            mLaTvUsePwd.setTextColor(-0xcccccd)
            mLaTvUseSms.setTextColor(-0x666667)
            mLaTvForgotPwd.visibility = View.VISIBLE
            this.updateUiState()
        }

        // Checks run in this order, and each failure returns early: consent flag, empty number,
        // number format, then the captcha. The button's enabled state alone is not relied on.
        mLaTvLogin.onClick {
            val authPrivacy = MMKVOpenAPI.query("MMKV_KEY_APP_PRIVACY_AUTH")
            if (authPrivacy != "1") {
                // The callback resets translationX, presumably left over from the shake, and shows
                // the consent reminder.
                mLaLlCheckPermission.shakeShake {
                    mLaLlCheckPermission.translationX = 0f
                    mLaLlCheckNotify.visibility = View.VISIBLE
                }
                return@onClick
            }

            if (mLaEtAccount.text.toString().isEmptyy()) {
                this.showToast("请输入手机号码")
                return@onClick
            }

            // The pattern needs exactly 11 digits: a 1, then 3–9, then nine more digits. For
            // example 13812345678 passes and 12812345678 fails.
            if (!mLaEtAccount.text.toString()
                    .matches(Regex("^1[3-9][0-9]\\d{8}$"))
            ) {
                this.showToast("请输入正确的手机号码")
                return@onClick
            }
            this.hideKeyboard()
            // The login request is sent only if the captcha reports success; a false result does
            // nothing.
            SwipeCaptchaDialog(this).apply {
                setOnVerifyListener {
                    if (it) {
                        if (mCurrentIsUseSmsLogin) {
                            vm.httpLoginWithSms(
                                mLaEtAccount.text.toString(),
                                mLaEtSmsCode.text.toString()
                            )
                        } else {
                            vm.httpLoginWithPwd(
                                mLaEtAccount.text.toString(),
                                mLaEtPassword.text.toString(),
                                ""
                            )
                        }
                    }
                }
            }.show()
        }

        // Same number checks as login but with no consent check. Focus moves to the code field
        // right after a passed captcha, before the server answers.
        mLaTvSendSms.onClick {
            if (mLaEtAccount.text.toString().isEmptyy()) {
                this.showToast("请输入手机号码")
                return@onClick
            }

            if (!mLaEtAccount.text.toString()
                    .matches(Regex("^1[3-9][0-9]\\d{8}$"))
            ) {
                this.showToast("请输入正确的手机号码")
                return@onClick
            }
            SwipeCaptchaDialog(this).apply {
                setOnVerifyListener {
                    if (it) {
                        vm.httpSendCode(mLaEtAccount.text.toString())
                        mLaEtSmsCode.requestFocus()
                    }
                }
            }.show()
        }

        // Changing inputType moves the cursor, so the selection is set back to the end after each
        // toggle.
        mLaIvShowPwd.onClick {
            if (mCurrentShowPassword) { // 当前为明文，切回密文
                mLaEtPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mLaIvShowPwd.setImageResource(R.mipmap.ic_pwd_look)
            } else {
                mLaEtPassword.inputType = InputType.TYPE_CLASS_TEXT
                mLaIvShowPwd.setImageResource(R.mipmap.ic_pwd_lock)
            }
            mLaEtPassword.setSelection(mLaEtPassword.text.toString().length)
            mCurrentShowPassword = !mCurrentShowPassword
        }

        mLaTvForgotPwd.onClick {
            startActivity(Intent(this, ForgotPwdActivity::class.java))
        }

        mLaTvRegister.onClick {

        }

        mLaIvLoginWithWx.onClick {
            WeixinOpenAPI.wxLogin(this)
        }

        mLaEtAccount.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateUiState()
            }
        })

        mLaEtPassword.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateUiState()
                // The eye icon is shown only while the password field has text.
                if (s.toString().isNotEmptyy()) {
                    mLaIvShowPwd.visibility = View.VISIBLE
                } else {
                    mLaIvShowPwd.visibility = View.GONE
                }
            }
        })

        mLaEtSmsCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateUiState()
            }
        })
    }

    /**
     * The send button is enabled only for a valid number and only while its label is the idle
     * text. While the countdown shows "N S" it stays disabled even if the number changes, and
     * onFinish restores the label. The login button is checked against the SMS field or the
     * password field, depending on the mode.
     */
    private fun updateUiState() {
        if (mLaEtAccount.text.toString()
                .isNotEmptyy() && mLaEtAccount.text.toString()
                .matches(Regex("^1[3-9][0-9]\\d{8}$"))
        ) {
            if (mLaTvSendSms.text.toString().equals("获取验证码")) {
                mLaTvSendSms.isEnabled = true
                mLaTvSendSms.setTextColor(Color.parseColor("#3DB77E"))
            } else {
                mLaTvSendSms.isEnabled = false
                mLaTvSendSms.setTextColor(Color.parseColor("#BCC3D5"))
            }
        } else {
            mLaTvSendSms.isEnabled = false
            mLaTvSendSms.setTextColor(Color.parseColor("#BCC3D5"))
        }

        if (mCurrentIsUseSmsLogin) {
            this.updateLoginBtnState(mLaEtSmsCode)
        } else {
            this.updateLoginBtnState(mLaEtPassword)
        }
    }

    /**
     * Login is enabled when the number is valid and the given second field is non-empty; otherwise
     * it is disabled with the other background.
     */
    private fun updateLoginBtnState(editText: EditText) {
        if (mLaEtAccount.text.toString()
                .isNotEmptyy() && mLaEtAccount.text.toString()
                .matches(Regex("^1[3-9][0-9]\\d{8}$")) && editText.text.toString()
                .isNotEmptyy()
        ) {
            mLaTvLogin.isEnabled = true
            mLaTvLogin.setBackgroundResource(R.mipmap.ic_login_action_able)
        } else {
            mLaTvLogin.isEnabled = false
            mLaTvLogin.setBackgroundResource(R.mipmap.ic_login_action_unable)
        }
    }

    /**
     * Shows an info dialog when the starting intent carries a non-empty dialog_msg; dialog_ttl, if
     * non-empty, becomes its title.
     */
    private fun showMsgDialog() {
        if (intent.hasExtra("dialog_msg")
            && !TextUtils.isEmpty(intent.getStringExtra("dialog_msg"))
        ) {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(this)
                    .setMessage(intent.getStringExtra("dialog_msg"))
                    .setPositiveButton(
                        "知道了"
                    ) { dialog, _ ->
                        dialog.cancel()
                    }
            if (intent.hasExtra("dialog_ttl")
                && !TextUtils.isEmpty(intent.getStringExtra("dialog_ttl"))
            ) {
                builder.setTitle(intent.getStringExtra("dialog_ttl"))
            }
            builder.show()
        }
    }

    /**
     * Inner class so its callbacks can reach the activity's views.
     */
    inner class CountDownTimerUtil(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            mLaTvSendSms.isEnabled = false
            // Integer division truncates, so 59 500 ms left shows as "59 S".
            mLaTvSendSms.text = (millisUntilFinished / 1000).toString() + " S"
            mLaTvSendSms.setTextColor(Color.parseColor("#BCC3D5"))
        }

        /**
         * Restores the idle label first, so later updateUiState calls can enable the button again;
         * it is enabled here at once if the current number is valid.
         */
        override fun onFinish() {
            mLaTvSendSms.text = "获取验证码"
            if (!TextUtils.isEmpty(mLaEtAccount.text.toString())
                && mLaEtAccount.text.toString().matches(Regex("^1[3-9][0-9]\\d{8}$"))
            ) {
                mLaTvSendSms.isEnabled = true
                mLaTvSendSms.setTextColor(Color.parseColor("#3DB77E"))
            } else {
                mLaTvSendSms.isEnabled = false
                mLaTvSendSms.setTextColor(Color.parseColor("#BCC3D5"))
            }
        }
    }

    /**
     * Both navigation methods open WebActivity with a fixed url extra; the privacy dialog and the
     * consent spans call them.
     */
    fun navi2UserAgreementPage() {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", "http://webview.merchant-app.example/user-agreement.html")
        })
    }

    fun navi2PrivacyPolicyPage() {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", "http://webview.merchant-app.example/privacy-policy.html")
        })
    }

    /**
     * Lazy, so the handler is created on the first successful WeChat event and then reused.
     */
    private val mWxLoginHandler: WxLoginHandler by lazy {
        WxLoginHandler(this)
    }

    companion object {
        /**
         * Lives in the companion object so it holds no implicit outer reference, and the
         * WeakReference lets the activity be collected while a request is pending. Messages are
         * handled on the main looper.
         */
        class WxLoginHandler(activity: LoginActivity) : Handler(Looper.getMainLooper()) {
            private val wxEntryActivityWeakReference: WeakReference<LoginActivity> =
                WeakReference<LoginActivity>(activity)

            override fun handleMessage(msg: Message) {
                // Messages with any other what value are ignored.
                if (msg.what == 1) {
                    try {
                        // 获取openid和unionid
                        val resultObj = JSONObject(Objects.requireNonNull(msg.data.getString("result")))
                        val openid = resultObj.optString("openid")
                        val unionID = resultObj.optString("unionid")
                        val activity = wxEntryActivityWeakReference.get()
                        // If the activity has already been collected, the login call is skipped
                        // without error.
                        activity?.vm?.httpLoginWithWX(openid, unionID)
                    } catch (ex: Exception) {
                        wxEntryActivityWeakReference.get()?.hideLoading()
                    }
                }
            }
        }
    }

}
