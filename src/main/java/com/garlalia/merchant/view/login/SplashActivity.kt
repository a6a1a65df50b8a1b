/*
 * Picks the first screen after launch from the stored login state and the permission check.
 * Observers are registered first, then biometric info is requested, and a logged-out start clears
 * local data before the routing decision. dealBasicData and the clearDbLD observer lead to a local
 * or remote permission fetch, and a local result always triggers the remote one. The remote result
 * then opens the main screen, the login screen, quick login, or login with a forced-logout notice.
 * The biometric entity is cached only so the quick-login branch can check it.
 */
package com.garlalia.merchant.view.login

import android.content.Intent
import android.os.Bundle

import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.BiometricInfoEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.home.MainActivity
import com.garlalia.merchant.viewmodel.login.SplashVM

import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private val vm: SplashVM by lazy { initViewModel(SplashVM::class.java) }

    // 生物识别
    private var mCurrentBiometricInfoEntity: BiometricInfoEntity? = null

    override fun getActivityBaseConfig(): BaseConfig = BaseConfig(R.layout.activity_splash, -1, BaseConfig.StatusBarMode.DARK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeLD()

        //开启获取最新生物识别信息
        vm.getCurrentUserBiometricInfo()

        // A logged-out start routes only after clearDbLD reports back, which calls dealBasicData
        // from the observer.
        if (!BasicDataProxy.isLogin()) {
            vm.clearDbData()
        } else {
            dealBasicData()
        }

    }

    /**
     * 处理缓存数据
     */
    private fun dealBasicData() {
        // Login is checked before the access token, so a logged-in user reaches httpGetPermission
        // only through dbGetPermission and the localPermissionLD observer.
        when {
            BasicDataProxy.isLogin() -> vm.dbGetPermission()
            BasicDataProxy.isGetAccessToken() -> vm.httpGetPermission()
            else -> navi2Login()
        }
    }

    private fun observeLD() {
        vm.biometricInfoLD.observe(this) {
            // Stays null until the biometric request returns, and navi2QuickLogin then falls back
            // to the notice login.
            mCurrentBiometricInfoEntity = it
        }

        vm.clearDbLD.observe(this) {
            dealBasicData()
        }

        vm.localPermissionLD.observe(this) {
            //已登录，直接获取
            vm.httpGetPermission()
        }

        vm.remotePermissionLD.observe(this) {
            when {
                // A success without menu permission goes to the plain login screen; "COMM_004"
                // gets quick login; any other failure logs out with a notice.
                it.isSuccess -> if (BasicDataProxy.haveMenuPermission()) navi2Main() else navi2Login()
                it.errcode == "COMM_004" -> navi2QuickLogin()
                else -> navi2LoginWithNotice()
            }
        }
    }

    private fun navi2Login() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun navi2LoginWithNotice() {
        // The stored login state is cleared before LoginActivity is started.
        BasicDataProxy.logoutSuccess()
        val intent = Intent(this, LoginActivity::class.java)
        // Clearing the task removes this screen and anything beneath it from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("user_switch_flag", true)
        intent.putExtra("dialog_ttl", "下线通知")
        intent.putExtra("dialog_msg", "请重新登录[ACCOUNT_OFFLINE]")
        startActivity(intent)
        finish()
    }

    private fun navi2QuickLogin() {
        mCurrentBiometricInfoEntity?.let {
            // Quick login needs a non-empty pattern password or face or touch ID set to 1;
            // otherwise the user gets the notice login.
            if (it.patternPwd.isNotEmptyy() || it.isOpenFaceID == 1 || it.isOpenTouchID == 1) {
                val intent = Intent(this, QuickLoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("toast", "请重新登录[TOKEN_EXPIRE]")
                startActivity(intent)
                finish()
            } else {
                navi2LoginWithNotice()
            }

        } ?: navi2LoginWithNotice()

    }

    private fun navi2Main() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

}
