/*
 * A developer test screen where each button exercises one feature: TestVM requests, a menu
 * permission count, the biometric, pattern and chart screens, a notification, image or temp-file
 * uploads through OSSOpenAPI, a swipe captcha and haptic feedback. Outcomes appear as toasts, and
 * TestVM's error and loading LiveData drive the base activity's UI through initLiveData.
 */
package com.garlalia.merchant

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.databinding.ActivityTestBinding
import com.garlalia.merchant.opensdk.AppNotificationAPI
import com.garlalia.merchant.opensdk.oss.OSSOpenAPI
import com.garlalia.merchant.opensdk.oss.OSSUploadEntity
import com.garlalia.merchant.util.hapticFeedbackError
import com.garlalia.merchant.util.openCameraOrGallery
import com.garlalia.merchant.view.chart.ChartTypeActivity
import com.garlalia.merchant.view.login.AuthFaceIDActivity
import com.garlalia.merchant.view.login.AuthTouchIDActivity
import com.garlalia.merchant.view.login.SetPatternLockActivity
import com.garlalia.merchant.viewmodel.TestVM
import com.garlalia.merchant.widget.form.entity.SelectType
import com.garlalia.merchant.widget.puzzle.SwipeCaptchaDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 测试页
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class TestActivity : Hilt_TestActivity<ActivityTestBinding>() {

    /**
     * Hilt fills both injected fields during super.onCreate, so they are read only from click
     * handlers registered after it.
     */
    @Inject
    lateinit var mAppDatabase: AppDatabase

    @Inject
    lateinit var mOSSOpenAPI: OSSOpenAPI

    /**
     * Created on first access, which is the initLiveData call in onCreate.
     */
    private val vm by lazy { initViewModel(TestVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.setTitleText("测试页")
        setupSimpleTitleView(mBinding.stvTitle)
        initLiveData(vm.errorLD, vm.loadingLD)
        // Each result of httpPostCode toasts either a fixed success text or the result's own error
        // text.
        vm.liveData.observe(this) { showToast(if (it.isSuccess) "验证码已发送" else it.errToastMsg) }

        mBinding.maBtnPost.onClick { vm.httpPostCode("13800000000") }
        mBinding.maBtnInsert.onClick { vm.dbAddData() }
        mBinding.maBtnSelect.onClick {
            // lifecycleScope runs the suspending DAO query and cancels it if the activity is
            // destroyed first.
            lifecycleScope.launch { showToast("菜单权限 ${mAppDatabase.menuPermissionDao().getAll().size} 条") }
        }
        mBinding.maBtnAuthFace.onClick { startActivity(Intent(this, AuthFaceIDActivity::class.java)) }
        mBinding.maBtnAuthTouch.onClick { startActivity(Intent(this, AuthTouchIDActivity::class.java)) }
        mBinding.maBtnPattern.onClick { startActivity(Intent(this, SetPatternLockActivity::class.java)) }
        mBinding.maBtnCharts.onClick { startActivity(Intent(this, ChartTypeActivity::class.java)) }
        mBinding.maBtnNotify.onClick { AppNotificationAPI.notify(this, "测试通知", "这是一条测试通知") }
        mBinding.maBtnPickFile.onClick {
            // Only the first picked item is uploaded, by realPath when present, else by path; a
            // null or empty list does nothing.
            openCameraOrGallery(SelectType.ImgPick, 1) { list -> list?.firstOrNull()?.let { upload(it.realPath ?: it.path) } }
        }
        mBinding.maBtnOss.onClick {
            // Each click overwrites the same cache file with a new timestamp, then uploads its
            // absolute path.
            upload(File(cacheDir, "oss-test.txt").apply { writeText("oss test ${System.currentTimeMillis()}") }.absolutePath)
        }
        mBinding.puzzle.onClick {
            SwipeCaptchaDialog(this).setOnVerifyListener { showToast(if (it) "验证成功" else "验证失败") }.show()
        }
        mBinding.btnHaptic.onClick { it.hapticFeedbackError() }
    }

    private fun upload(path: String) {
        // Loading shows before the upload starts and either callback hides it; runOnUiThread keeps
        // hideLoading and the toasts on the main thread whichever thread reports the result.
        showLoading()
        mOSSOpenAPI.ossUpload(path, object : OSSOpenAPI.SimpleOSSCompletedCallback {
            override fun onSuccess(uploadEntity: OSSUploadEntity) {
                runOnUiThread { hideLoading(); showToast("上传成功 ${uploadEntity.objectKey}") }
            }

            override fun onFailure(errorCode: Int, uploadEntity: OSSUploadEntity) {
                runOnUiThread { hideLoading(); showToast("上传失败 $errorCode") }
            }
        })
    }
}
