/*
 * Collects feedback text and optional images. The image form view reports a selection request
 * (take or pick, plus a file count), which triggers one permission request for camera and storage.
 * Once that request is granted, it opens either the camera or the gallery. Picked media comes back
 * through MyOnResultCallbackListener and is handed to the same image form view, so the view both
 * starts and receives each selection.
 */
package com.garlalia.merchant.view.wode

import android.os.Bundle
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.widget.form.entity.SelectType
import com.garlalia.merchant.widget.simpleform.SimpleImageFormView
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView
import com.garlalia.merchant.widget.switchbtn.SwitchButton
import com.luck.picture.lib.SimplePictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import android.widget.TextView

//##########################################################################
// 发表反馈
//##########################################################################
class FeedbackActivity : BaseActivity() {
    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    private val mFbaSifvInput by lazy { findViewById<SimpleInputFormView>(R.id.fba_sifv_input) }
    private val mFbaSbAnonymous by lazy { findViewById<SwitchButton>(R.id.fba_sb_anonymous) }
    private val mFbaSifvImage by lazy { findViewById<SimpleImageFormView>(R.id.fba_sifv_image) }
    private val mFbaTvSubmit by lazy { findViewById<TextView>(R.id.fba_tv_submit) }

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_feedback, BaseConfig.StatusBarMode.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setupSimpleTitleView(mStvTitle)
        // The listener's first argument is ignored. Type decides between camera and gallery, and
        // fileNum is passed on unchanged to the gallery call.
        mFbaSifvImage.setOnImageSelectListener { _, type, fileNum ->
            openCameraOrGallery(type, fileNum)
        }
        mFbaTvSubmit.onClick {

        }
    }

    //打开相机或者相册的方法
    private fun openCameraOrGallery(type: SelectType, fileNum: Int) {
        // All three permissions are requested in one call, so the user is asked for camera and
        // storage together even when only the gallery is needed.
        XXPermissions.with(this)
                .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                        // The code checks the granted list rather than allGranted. The camera
                        // opens when CAMERA is among the granted permissions, even if storage was
                        // not granted.
                        if (type == SelectType.ImgTake && permissions?.contains(Permission.CAMERA) == true) {
                            SimplePictureSelector.openCamera(this@FeedbackActivity, PictureMimeType.ofImage(), MyOnResultCallbackListener())
                        } else if (type == SelectType.ImgPick) {
                            SimplePictureSelector.openGallery(this@FeedbackActivity, fileNum, MyOnResultCallbackListener())
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                        // Denial only falls through to the callback's default handling, so no
                        // picker opens.
                        super.onDenied(permissions, doNotAskAgain)
                    }
                })
    }


    //图片选择器返回结果
    inner class MyOnResultCallbackListener : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>) {
            // The selector's result list is handed to the image form view as it is.
            mFbaSifvImage.setSelectedImage(result)
        }

        override fun onCancel() {

        }
    }

}
