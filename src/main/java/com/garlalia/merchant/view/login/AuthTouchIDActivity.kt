/*
 * Runs a biometric login-authorization screen for either fingerprint or face, chosen by the
 * overridable isFace flag. onCreate fills the header and user info, then starts authentication at
 * once, and tapping the auth row starts it again. BiometricAuthManager reports back through the
 * BiometricAuthCallback methods, which drive a progress dialog and an error dialog. Those dialogs
 * report user actions through OnAuthActionListener. mCurrentAuthTime counts retry notifications
 * and caps attempts at 5. On success a per-user flag is stored in the local database, and when the
 * success animation ends the screen finishes, opening MainActivity first when it was reached from
 * login.
 */
package com.garlalia.merchant.view.login

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.biometric.BiometricAuthManager
import com.garlalia.biometric.model.BiometricAuthCallback
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.BiometricInfoEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.view.home.MainActivity
import com.garlalia.merchant.widget.auth.AuthErrorDialog
import com.garlalia.merchant.widget.auth.OnAuthActionListener
import com.garlalia.merchant.widget.auth.SimpleAuthDialog
import com.makeramen.roundedimageview.RoundedImageView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.garlalia.base_core.view.BaseActivity

/**
 * 触控ID授权
 */
@AndroidEntryPoint(BaseActivity::class)
open class AuthTouchIDActivity : Hilt_AuthTouchIDActivity(), BiometricAuthCallback, OnAuthActionListener {

    /**
     * Injected by Hilt and used only by saveAuthAndNavi after a successful authentication.
     */
    @Inject
    lateinit var mAppDatabase: AppDatabase

    /**
     * True only when the launching intent carries the extra "from" equal to "login". It enables
     * the skip action and the jump to MainActivity after success.
     */
    private var mCurrentFromLoginActivity: Boolean = false

    /**
     * Always false here. A subclass that overrides it to true switches every title, icon, text,
     * dialog call and manager call to the face variant.
     */
    protected open val isFace: Boolean get() = false

    /**
     * Both dialogs are created on first use with this activity as context, and setUserInfo
     * registers this activity as their action listener.
     */
    private val mSimpleAuthDialog: SimpleAuthDialog by lazy { SimpleAuthDialog(this) }
    private val mAuthErrorDialog: AuthErrorDialog by lazy { AuthErrorDialog(this) }

    /**
     * These lookups are lazy, so they run on first access in onCreate, after super.onCreate.
     */
    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    private val mAfaRivHead by lazy { findViewById<RoundedImageView>(R.id.afa_riv_head) }
    private val mAfaTvName by lazy { findViewById<TextView>(R.id.afa_tv_name) }
    private val mAfaLlAuth by lazy { findViewById<LinearLayout>(R.id.afa_ll_auth) }
    private val mAfaIvAuthImg by lazy { findViewById<ImageView>(R.id.afa_iv_auth_img) }
    private val mAfaIvAuthText by lazy { findViewById<TextView>(R.id.afa_iv_auth_text) }

    // 当前授权次数
    private var mCurrentAuthTime: Int = 1

    /**
     * The touch and face variants share this layout; isFace only changes texts and icons at
     * runtime.
     */
    override fun getActivityBaseConfig(): BaseConfig =
        BaseConfig(R.layout.activity_auth_face_id, -1, BaseConfig.StatusBarMode.DARK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置头部
        mStvTitle.setTitleText(if (isFace) "授权面容ID" else "授权触控ID")

        if ((intent.hasExtra("from")) && (intent.getStringExtra("from") == "login")) {
            mCurrentFromLoginActivity = true
        }

        if (mCurrentFromLoginActivity) {
            // Skipping opens MainActivity without finishing this screen.
            mStvTitle.setActionText("跳过")
            mStvTitle.setOnActionClickListener {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }

        setupSimpleTitleView(mStvTitle)

        // setUserInfo also registers the dialog listeners, so it has to run before the first
        // startAuth below.
        setUserInfo()

        // 授权文字点击监听
        mAfaLlAuth.onClick {
            startAuth()
        }

        // 首次进入，直接授权
        startAuth()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any authentication still running in the shared manager instance when the screen
        // goes away.
        BiometricAuthManager.getInstance().cancelAuth()
    }

    private fun setUserInfo() {
        val userInfo = BasicDataProxy.getCurrentUser()
        // With no current user or an empty id, the avatar and name keep their layout defaults, but
        // the auth icon and text below are still set.
        if ((userInfo != null) && (userInfo.id.isNotEmptyy())) {
            mAfaRivHead.loadOSSUrl(userInfo.avatar, R.mipmap.ic_def_head_img)
            mAfaTvName.text = userInfo.realname
        }
        mAfaIvAuthImg.setImageResource(if (isFace) R.mipmap.ic_face_id else R.mipmap.ic_touch_id_green)
        mAfaIvAuthText.text = if (isFace) "点击授权使用面容ID登录" else "点击授权使用触控ID登录"

        // 给弹窗设置授权回调
        mSimpleAuthDialog.setOnAuthActionListener(this)
        mAuthErrorDialog.setOnAuthActionListener(this)
    }

    // 开始授权
    private fun startAuth() {
        // mCurrentAuthTime reaches 5 after four retry notifications, or jumps to 100 in
        // onAuthenticationError. In either case no new attempt starts and the too-many-times
        // dialog is shown.
        if (mCurrentAuthTime >= 5) {
            mAuthErrorDialog.authErrorTooManyTimes(isFace)
            return
        }

        // The callback is registered again on every attempt, before any check runs.
        BiometricAuthManager.getInstance().setBiometricAuthCallback(this)
        // Three gates run in order: the device can authenticate at all, the chosen modality is
        // supported, and then Soter is either opened for the first time or used to authenticate. A
        // failed gate shows its errorMsg as a toast and starts nothing.
        BiometricAuthManager.getInstance().canAuthenticate(this).apply {
            if (isSuccess) {
                BiometricAuthManager.getInstance().run { if (isFace) isSupportFaceAuth(this@AuthTouchIDActivity) else isSupportFingerprintAuth(this@AuthTouchIDActivity) }.apply {
                    if (isSuccess) {
                        if (!BiometricAuthManager.getInstance().run { if (isFace) isOpenSoterFaceAuth() else isOpenSoterFingerprintAuth() }) {
                            BiometricAuthManager.getInstance().run { if (isFace) openSoterFaceAuth(this@AuthTouchIDActivity) else openSoterFingerprintAuth(this@AuthTouchIDActivity) }
                        } else {
                            BiometricAuthManager.getInstance().run { if (isFace) authenticateWithSoterFace(this@AuthTouchIDActivity) else authenticateWithSoterFingerprint(this@AuthTouchIDActivity) }
                        }
                    } else {
                        showToast(this.errorMsg)
                    }
                }
            } else {
                showToast(this.errorMsg)
            }
        }
    }

    override fun onAuthenticationStart() {
    }

    override fun onShowLoading(msg: String?) {
        // While the error dialog is visible it stays in front, and the simple dialog is not
        // switched to loading.
        if (!mAuthErrorDialog.isShowing) {
            mSimpleAuthDialog.loading()
        }
    }

    override fun onHideLoading() {
    }

    override fun onShowAuthDialog(biometricType: Int) {
        if (!mAuthErrorDialog.isShowing) {
            if (isFace) mSimpleAuthDialog.authWithFaceID() else mSimpleAuthDialog.authWithTouchID()
        }
    }

    override fun onHideAuthDialog(isSuccess: Boolean) {
    }

    // 根据已授权次数显示对应的错误弹窗
    override fun onNotifyAuthDialogOnceAgain(biometricType: Int) {
        // Traced from the starting value 1: the first notification shows nothing and moves the
        // count to 2. The second and third (counts 2 and 3) cancel and show the retryable error
        // dialog. The fourth (count 4) shows the too-many-times dialog and leaves the count at 5,
        // so startAuth refuses all further attempts.
        when (mCurrentAuthTime) {
            2 -> {
                mSimpleAuthDialog.hide()
                BiometricAuthManager.getInstance().cancelAuth()
                if (isFace) mAuthErrorDialog.authErrorWithFaceID() else mAuthErrorDialog.authErrorWithTouchID()
            }
            3 -> {
                mSimpleAuthDialog.hide()
                BiometricAuthManager.getInstance().cancelAuth()
                if (isFace) mAuthErrorDialog.authErrorWithFaceID() else mAuthErrorDialog.authErrorWithTouchID()
            }
            in 4..Int.MAX_VALUE -> {
                mSimpleAuthDialog.hide()
                BiometricAuthManager.getInstance().cancelAuth()
                mAuthErrorDialog.authErrorTooManyTimes(isFace)
            }
        }
        mCurrentAuthTime++
    }

    override fun onAuthenticationSucceeded() {
        // The record is written before the dialog animates, and navigation waits for
        // onAuthSuccessAnimEnd.
        saveAuthAndNavi();
        if (mSimpleAuthDialog.isShowing) {
            mSimpleAuthDialog.authSuccess()
        } else {
            // 授权弹窗未显示时，由错误弹窗展示成功
            mAuthErrorDialog.authSuccess()
        }
    }

    private fun saveAuthAndNavi() {
        // Nothing is saved without a logged-in user id.
        val userId: String = BasicDataProxy.getCurrentUser()?.id ?: ""
        if (userId.isNotEmptyy()) {
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the database work is tied to this activity. An
                // existing row only gets the current modality's flag set to 1. A new row gets an
                // empty second value, 1 for the current modality and 0 for the other.
                val biometricInfoEntity = mAppDatabase.biometricInfoDao().getBiometricInfo(userId)
                if (biometricInfoEntity != null) {
                    if (isFace) mAppDatabase.biometricInfoDao().updateFaceID(userId, 1) else mAppDatabase.biometricInfoDao().updateTouchID(userId, 1)
                } else {
                    mAppDatabase.biometricInfoDao().insert(BiometricInfoEntity(userId, "", if (isFace) 1 else 0, if (isFace) 0 else 1))
                }
            }
        }
    }

    // 错误码 10308 或提示失败次数过多时，不再允许授权
    override fun onAuthenticationError(biometricType: Int, err: Int, msg: String?) {
        if ((err == 10308) || (msg != null && msg.startsWith("Too many failed"))) {
            // The value 100 keeps the count above 5, so startAuth refuses every later attempt and
            // any further retry notification falls into the 4.. branch.
            mCurrentAuthTime = 100
            mSimpleAuthDialog.hide()
            mAuthErrorDialog.authErrorTooManyTimes(isFace)
        }
    }

    override fun onAuthenticationFailed(biometricType: Int) {
        // 此回调不进行操作
    }

    override fun onAuthenticationCancelled(biometricType: Int) {

    }

    override fun onOpenSysAuthSucceeded() {
    }

    override fun onOpenSysAuthFailed() {
    }

    override fun onOpenSoterAuthSucceeded(biometricType: Int) {
    }

    override fun onOpenSoterAuthFailed(biometricType: Int) {
    }

    override fun onAuthenticationSoterError(err: Int, msg: String) {
        // A signature-error message restarts authentication without changing mCurrentAuthTime.
        if (msg.contains("签名错误")) {
            startAuth()
        }
    }

    // 再次授权
    override fun onAuthAgain() {
        // The flow restarts first, then the error dialog is switched back to its retry state
        // while the count limit has not been reached.
        startAuth()
        // If startAuth was refused at the limit, it has already shown the too-many-times dialog,
        // so the retry state is skipped.
        if (mCurrentAuthTime < 5) {
            mAuthErrorDialog.authAgain()
        }
    }

    override fun onAuthCancel() {
        // Cancelling from a dialog stops the current attempt but leaves the attempt count
        // unchanged.
        BiometricAuthManager.getInstance().cancelAuth()
    }

    override fun onAuthSuccessAnimEnd() {
        // 跳转主页
        if (mCurrentFromLoginActivity) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
