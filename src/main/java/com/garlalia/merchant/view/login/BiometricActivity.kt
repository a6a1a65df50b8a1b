/*
 * Drives a test screen for biometric authentication through the BiometricAuthManager singleton.
 * Its buttons check device support, turn the system, Soter fingerprint and Soter face modes on or
 * off, and start an authentication in each mode. The activity registers itself as the manager's
 * callback in onCreate, so results come back through the overridden callback methods, which drive
 * a BiometricAuthDialog, toasts and an on-screen log. Each action first runs the general
 * canAuthenticate check and, for Soter modes, the matching fingerprint or face support check, and
 * it stops with a logged message when a check fails. onDestroy cancels the dialog and releases the
 * manager.
 */
package com.garlalia.merchant.view.login

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.biometric.BiometricAuthManager
import com.garlalia.biometric.model.BiometricAuthCallback
import com.garlalia.biometric.widget.BiometricAuthDialog
import com.garlalia.merchant.R

/**
 * 生物识别
 */

class BiometricActivity : BaseActivity(), BiometricAuthCallback {
    /**
     * Holds every log line for the activity's lifetime, and showLog rewrites the whole TextView
     * from it, so the log only grows.
     */
    private val mStringBuilder: StringBuilder by lazy { StringBuilder() }
    /**
     * Assigned in onCreate and cancelled in onDestroy.
     */
    private lateinit var mBiometricAuthDialog: BiometricAuthDialog

    /**
     * Each view is looked up lazily, so findViewById runs on first access, which happens in
     * onCreate after super.onCreate has returned.
     */
    private val mCheck: Button by lazy { findViewById<Button>(R.id.check) }

    private val mCheckSysBiometric: Button by lazy { findViewById<Button>(R.id.check_sys_biometric) }
    private val mSysBiometric: Button by lazy { findViewById<Button>(R.id.sys_biometric) }

    private val mCheckSoterFingerprint: Button by lazy {
        findViewById<Button>(R.id.check_soter_fingerprint)
    }
    private val mSoterFingerprint: Button by lazy { findViewById<Button>(R.id.soter_fingerprint) }

    private val mCheckSoterFace: Button by lazy { findViewById<Button>(R.id.check_soter_face) }
    private val mSoterFace: Button by lazy { findViewById<Button>(R.id.soter_face) }


    private val mBiometricLog: TextView by lazy { findViewById<TextView>(R.id.biometric_log) }


    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_biometric)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every method here reaches the manager through getInstance, so they all act on the one
        // shared instance configured here.
        BiometricAuthManager.getInstance()
            .setPromptTitle("")
            .setPromptSubTitle("")
            .setBiometricAuthCallback(this)

        mBiometricAuthDialog = BiometricAuthDialog(this)

        mCheck.setOnClickListener { checkBiometric() }
        mCheckSysBiometric.setOnClickListener { openOrCloseSysBiometricAuth() }
        mSysBiometric.setOnClickListener { startSysBiometricAuth() }
        mCheckSoterFingerprint.setOnClickListener { openOrCloseSoterFingerprintAuth() }
        mSoterFingerprint.setOnClickListener { startSoterFingerprintAuth() }
        mCheckSoterFace.setOnClickListener { openOrCloseSoterFaceAuth() }
        mSoterFace.setOnClickListener { startSoterFaceAuth() }

        // Sets the start buttons from the manager's open flags before any click happens.
        updateAuthState()

        // The support info becomes the first line of the on-screen log.
        showLog(BiometricAuthManager.getInstance().getBiometricSupportInfo().toString())
    }

    override fun onDestroy() {
        super.onDestroy()

        mBiometricAuthDialog.cancel()

        BiometricAuthManager.getInstance().releaseAll()
    }

    /**
     * Only reports the check, and unlike authPre it logs the message even when the check succeeds.
     */
    private fun checkBiometric() {
        val checkResult = BiometricAuthManager.getInstance().canAuthenticate(this)
        showLog(checkResult.getErrorMsg())
    }

    /**
     * The first gate for all six button actions: it returns the canAuthenticate result and logs
     * the message only on failure.
     */
    private fun authPre(): Boolean {
        val checkResult = BiometricAuthManager.getInstance().canAuthenticate(this)
        if (!checkResult.isSuccess()) {
            showLog(checkResult.getErrorMsg())
        }
        return checkResult.isSuccess()
    }

    /**
     * Callers run authPre first, so on a device that fails the general check only that message is
     * logged and this check is skipped.
     */
    private fun authSoterFingerprintPre(): Boolean {
        val checkResult = BiometricAuthManager.getInstance().isSupportFingerprintAuth(this)
        if (!checkResult.isSuccess()) {
            showLog(checkResult.getErrorMsg())
        }
        return checkResult.isSuccess()
    }

    /**
     * Works the same way as the fingerprint check, but for face support.
     */
    private fun authSoterFacePre(): Boolean {
        val checkResult = BiometricAuthManager.getInstance().isSupportFaceAuth(this)
        if (!checkResult.isSuccess()) {
            showLog(checkResult.getErrorMsg())
        }
        return checkResult.isSuccess()
    }

    /**
     * Closing takes effect at once, so the buttons refresh right away. The open result comes back
     * through onOpenSysAuthSucceeded or onOpenSysAuthFailed, and only success refreshes the
     * buttons.
     */
    private fun openOrCloseSysBiometricAuth() {
        if (!authPre()) return
        if (BiometricAuthManager.getInstance().isOpenSysBiometricAuth()) {
            BiometricAuthManager.getInstance().closeSysBiometricAuth()
            updateAuthState()
        } else {
            BiometricAuthManager.getInstance().openSysBiometricAuth(this)
        }
    }

    private fun startSysBiometricAuth() {
        if (!authPre()) return
        BiometricAuthManager.getInstance().authenticateWithAndroidSystem(this)
    }

    /**
     * Needs both the general check and the fingerprint support check, in that order.
     */
    private fun openOrCloseSoterFingerprintAuth() {
        if (!authPre()) return
        if (!authSoterFingerprintPre()) return
        if (BiometricAuthManager.getInstance().isOpenSoterFingerprintAuth()) {
            BiometricAuthManager.getInstance().closeSoterFingerprintAuth()
            updateAuthState()
        } else {
            BiometricAuthManager.getInstance().openSoterFingerprintAuth(this)
        }
    }

    private fun startSoterFingerprintAuth() {
        if (!authPre()) return
        if (!authSoterFingerprintPre()) return
        BiometricAuthManager.getInstance().authenticateWithSoterFingerprint(this)
    }

    /**
     * Uses the same pattern as the fingerprint toggle, gated on face support instead.
     */
    private fun openOrCloseSoterFaceAuth() {
        if (!authPre()) return
        if (!authSoterFacePre()) return
        if (BiometricAuthManager.getInstance().isOpenSoterFaceAuth()) {
            BiometricAuthManager.getInstance().closeSoterFaceAuth()
            updateAuthState()
        } else {
            BiometricAuthManager.getInstance().openSoterFaceAuth(this)
        }
    }

    private fun startSoterFaceAuth() {
        if (!authPre()) return
        if (!authSoterFacePre()) return
        BiometricAuthManager.getInstance().authenticateWithSoterFace(this)
    }

    /**
     * Each start button is enabled only while its mode is open. For example, closing face greys
     * out mSoterFace and leaves the other two unchanged.
     */
    private fun updateAuthState() {
        mSysBiometric.isEnabled = BiometricAuthManager.getInstance().isOpenSysBiometricAuth()
        mSoterFingerprint.isEnabled = BiometricAuthManager.getInstance().isOpenSoterFingerprintAuth()
        mSoterFace.isEnabled = BiometricAuthManager.getInstance().isOpenSoterFaceAuth()
    }

    /**
     * msg is ignored, and the base activity's plain loading indicator is shown.
     */
    override fun onShowLoading(msg: String?) {
        showLoading()
    }

    override fun onHideLoading() {
        hideLoading()
    }

    // biometricType 1 is fingerprint, anything else is face
    override fun onShowAuthDialog(biometricType: Int) {
        if (biometricType == 1) {
            mBiometricAuthDialog.showWithTouchID()
        } else {
            mBiometricAuthDialog.showWithFaceID()
        }
    }

    /**
     * Success plays the dialog's success state; failure only hides the dialog.
     */
    override fun onHideAuthDialog(isSussess: Boolean) {
        if (isSussess) {
            mBiometricAuthDialog.authSuccess()
        } else {
            mBiometricAuthDialog.hide()
        }
    }

    /**
     * Keeps the dialog up and signals a retry; biometricType is ignored.
     */
    override fun onNotifyAuthDialogOnceAgain(biometricType: Int) {
        mBiometricAuthDialog.authErrorOnceAgain()
    }

    override fun onAuthenticationStart() {
    }

    override fun onAuthenticationSucceeded() {
        showToast("auth success!")
    }

    /**
     * The template appends the code in brackets: msg "x" with err 7 logs "onAuthenticationError ->
     * x[7]", and a null msg gives "null[7]".
     */
    override fun onAuthenticationError(biometricType: Int, err: Int, msg: String?) {
        showLog("onAuthenticationError -> $msg[$err]")
    }

    override fun onAuthenticationFailed(biometricType: Int) {
        showToast("识别失败")
    }

    override fun onAuthenticationCancelled(biometricType: Int) {
    }

    override fun onAuthenticationSoterError(err: Int, msg: String?) {
        showLog("onAuthenticationSoterError -> $msg[$err]")
    }

    /**
     * Uses the same 1-or-other type rule as the dialog, then refreshes the buttons so the newly
     * opened mode can be started.
     */
    override fun onOpenSoterAuthSucceeded(biometricType: Int) {
        if (biometricType == 1) {
            showToast("打开指纹识别成功")
        } else {
            showToast("打开面容识别成功")
        }
        updateAuthState()
    }

    /**
     * Failure leaves the button states unchanged.
     */
    override fun onOpenSoterAuthFailed(biometricType: Int) {
        if (biometricType == 1) {
            showToast("打开指纹识别失败")
        } else {
            showToast("打开面容识别失败")
        }
    }

    override fun onOpenSysAuthSucceeded() {
        showToast("打开系统生物识别成功")
        updateAuthState()
    }

    override fun onOpenSysAuthFailed() {
        showToast("打开系统生物识别失败")
    }

    /**
     * Adds a newline after each entry so every call shows on its own line.
     */
    private fun showLog(str: String) {
        mStringBuilder.append(str).append("\n")
        mBiometricLog.text = mStringBuilder.toString()
    }
}
