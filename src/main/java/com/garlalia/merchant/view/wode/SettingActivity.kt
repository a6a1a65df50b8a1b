/*
 * Settings screen for the signed-in merchant user, covering security switches, cache cleanup and
 * logout. The pattern, face and fingerprint switches mirror one per-user biometric record in the
 * injected database. Turning a switch on opens that method's setup screen; turning it off clears
 * the stored value. onCreate fills the switches before their listeners are attached, and onRestart
 * reloads them from the database after a setup screen returns. Logout calls the remote API and, on
 * most results, resets to the login screen in a fresh task.
 */
package com.garlalia.merchant.view.wode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.util.printLog
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.biometric.BiometricAuthManager
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.BiometricInfoEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.util.DataCleanManager
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.login.AuthFaceIDActivity
import com.garlalia.merchant.view.login.AuthTouchIDActivity
import com.garlalia.merchant.view.login.LoginActivity
import com.garlalia.merchant.view.login.SetPatternLockActivity
import com.garlalia.merchant.widget.switchbtn.SwitchButton

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.garlalia.base_core.view.BaseActivity

/**
 * 描述：应用设置
 */
@AndroidEntryPoint(BaseActivity::class)
class SettingActivity : Hilt_SettingActivity() {

    @Inject
    lateinit var mApiService: ApiService

    @Inject
    lateinit var mAppDatabase: AppDatabase

    /**
     * Views are looked up lazily, so none may be touched before the layout from
     * getActivityBaseConfig has been set in super.onCreate.
     */
    private val mSaStvTitle: SimpleTitleView by lazy { findViewById(R.id.sa_stv_title) }
    private val mSaSbPattern: SwitchButton by lazy { findViewById(R.id.sa_sb_pattern) }
    private val mSaFlFaceId: FrameLayout by lazy { findViewById(R.id.sa_fl_face_id) }
    private val mSaSbFace: SwitchButton by lazy { findViewById(R.id.sa_sb_face) }
    private val mSaFlTouchId: FrameLayout by lazy { findViewById(R.id.sa_fl_touch_id) }
    private val mSaSbTouch: SwitchButton by lazy { findViewById(R.id.sa_sb_touch) }
    private val mSaLlAboutUs: LinearLayout by lazy { findViewById(R.id.sa_ll_about_us) }
    private val mSaLlVersion: LinearLayout by lazy { findViewById(R.id.sa_ll_version) }
    private val mSaLlClearCache: LinearLayout by lazy { findViewById(R.id.sa_ll_clear_cache) }
    private val mSaTvCacheSize: TextView by lazy { findViewById(R.id.sa_tv_cache_size) }
    private val mSaBtnLogout: TextView by lazy { findViewById(R.id.sa_btn_logout) }

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_setting, BaseConfig.StatusBarMode.DARK)
    }

    /**
     * Order matters: the title and click handlers come first, then unsupported biometric rows are
     * hidden, then the switch states are loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(mSaStvTitle)
        init()
        initBiometricSupport()
        updateQuickLoginState()
        // Listeners are attached 800 ms later, so the database values should already be on the
        // switches before any listener exists to react to them.
        postDelay({
            setToggleListener()
        }, 800)
    }

    /**
     * Coming back from a setup screen may have changed the stored record, so the switches are read
     * again.
     */
    override fun onRestart() {
        super.onRestart()
        updateQuickLoginState()
    }

    private fun init() {
        onClick(mSaLlAboutUs) {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }

        onClick(mSaLlVersion) {
            startActivity(Intent(this, VersionInfoActivity::class.java))
        }

        onClick(mSaLlClearCache) {
            clearCache()
        }

        onClick(mSaBtnLogout) {
            logout()
        }

        // If the size cannot be computed, "0M" is shown. clearCache treats that text as an empty
        // cache and does nothing.
        try {
            mSaTvCacheSize.text = DataCleanManager.getTotalCacheSize(this)
        } catch (ignored: Exception) {
            mSaTvCacheSize.text = "0M"
        }
    }

    /**
     * 设备是否支持生物识别认证
     */
    private fun initBiometricSupport() {
        // A row is hidden only when the support check does not succeed. Its switch still exists
        // and still gets a listener.
        if (!BiometricAuthManager.getInstance().isSupportFaceAuth(this).isSuccess()) {
            mSaFlFaceId.visibility = View.GONE
        }
        if (!BiometricAuthManager.getInstance().isSupportFingerprintAuth(this).isSuccess()) {
            mSaFlTouchId.visibility = View.GONE
        }
    }

    /**
     * 更新当前用户的安全信息
     */
    private fun updateQuickLoginState() {
        // With no current user the switches keep their layout defaults.
        BasicDataProxy.getCurrentUser()?.also { user ->
            lifecycleScope.launch {
                val biometricInfo = mAppDatabase
                    .biometricInfoDao()
                    .getBiometricInfo(user.id)

                // 更新手势密码开关
                mSaSbPattern.isChecked = biometricInfo?.patternPwd.isNotEmptyy()

                // 更新人脸识别开关
                mSaSbFace.isChecked = biometricInfo?.isOpenFaceID == 1

                // 更新指纹识别开关
                mSaSbTouch.isChecked = biometricInfo?.isOpenTouchID == 1
            }
        }
    }

    /**
     * 开关状态切换监听
     */
    private fun setToggleListener() {
        // Each switch's "on" branch only opens a screen and writes nothing here. The new state is
        // written elsewhere and read back in onRestart.
        mSaSbPattern.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                startActivity(Intent(this, SetPatternLockActivity::class.java))
            } else {
                updateCloseInfo(0)
            }
        }
        mSaSbFace.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                startActivity(Intent(this, AuthFaceIDActivity::class.java))
            } else {
                updateCloseInfo(1)
            }
        }
        mSaSbTouch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                startActivity(Intent(this, AuthTouchIDActivity::class.java))
            } else {
                updateCloseInfo(2)
            }
        }
    }

    /**
     * 关闭当前登录用户的安全设置
     *
     * @param type 0关闭手势密码 1关闭人脸识别 2关闭指纹识别
     */
    private fun updateCloseInfo(type: Int) {
        // Users with an empty id are skipped, so no record is written for them.
        BasicDataProxy.getCurrentUser()?.also { user ->
            if (user.id.isNotEmptyy()) {
                lifecycleScope.launch {
                    val currentUserBiometricInfo = mAppDatabase.biometricInfoDao().getBiometricInfo(user.id)
                    if (currentUserBiometricInfo != null) {
                        // Only an existing record is changed, and only the one field chosen by
                        // type: the pattern becomes "", or the face or touch flag becomes 0.
                        when (type) {
                            0 -> mAppDatabase.biometricInfoDao().updatePatternPwd(user.id, "")
                            1 -> mAppDatabase.biometricInfoDao().updateFaceID(user.id, 0)
                            2 -> mAppDatabase.biometricInfoDao().updateTouchID(user.id, 0)
                        }
                    } else {
                        // When no record exists, a fresh one is inserted with every method off,
                        // whatever type was asked for.
                        mAppDatabase.biometricInfoDao().insert(BiometricInfoEntity(user.id, "", 0, 0))
                    }
                }
            }
        }
    }

    /**
     * 清理缓存
     */
    private fun clearCache() {
        // The label text is the only check: "0M" means nothing to clear, so the loading dialog is
        // not shown.
        if ("0M" != mSaTvCacheSize.text.toString()) {
            showLoading("清理中...")
            try {
                // Errors while deleting are swallowed, so the success toast below still appears.
                DataCleanManager.clearAllCache(this)
            } catch (ignored: Exception) {
            }

            // After a fixed 4 s wait the label is set to "0M" and success is shown, without
            // measuring the cache again.
            postDelay({
                mSaTvCacheSize.text = "0M"
                hideLoading()
                showToast("清理成功")
            }, 4000)
        }
    }

    /**
     * 退出登录
     */
    private fun logout() {
        // launchWithIO runs loadAction, sends any thrown error to failAction, and then calls
        // loadingEndAction.
        launchWithIO(
            loadAction = {
                showLoadingSuspend()

                val response = mApiService.logout()
                withContext(Dispatchers.Main) {
                    // Both branches below clear the local session, start LoginActivity with
                    // NEW_TASK and CLEAR_TASK so the old activity stack is dropped, and finish
                    // this screen.
                    if (response.isSuccess()) {
                        // 退出成功
                        BasicDataProxy.logoutSuccess()
                        startActivity(Intent(this@SettingActivity, LoginActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                        finish()
                    } else if (response.errcode != "COMM_004") {
                        // 除COMM_004外的失败同样按退出处理
                        BasicDataProxy.logoutSuccess()
                        startActivity(Intent(this@SettingActivity, LoginActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                        finish()
                    }
                }

            },
            failAction = { error ->
                error.message?.also { printLog(it) }
            },
            loadingEndAction = {
                hideLoadingSuspend()
            }
        )
    }

}
