/*
 * Shows a QR-code screen whose title action opens a share dialog and whose save button renders a
 * layout to a bitmap and stores it in the device album. save2Local runs synchronously between
 * showLoading and hideLoading and reports success or failure with a toast.
 */
package com.garlalia.merchant.view.clue.quick

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.util.parseToBitmap
import com.garlalia.merchant.util.saveBitmapToAlbum
import com.garlalia.merchant.widget.share.SimpleShareDialog

class QuickClueGenerateActivity : BaseActivity() {

    private val mStvTitle: SimpleTitleView by lazy { findViewById(R.id.stv_title) }
    private val mQcgaLlCodeContainer: LinearLayout by lazy { findViewById(R.id.qcga_ll_code_container) }
    private val mQcgaTvTitle: TextView by lazy { findViewById(R.id.qcga_tv_title) }
    private val mQcgaIvQrCode: ImageView by lazy { findViewById(R.id.qcga_iv_qr_code) }
    private val mQcgaTvSaveLocal: TextView by lazy { findViewById(R.id.qcga_tv_save_local) }
    /**
     * Built on first use, which is the first title action click, not when the screen opens.
     */
    private val mSimpleShareDialog: SimpleShareDialog by lazy { SimpleShareDialog(this) }

    override fun getActivityBaseConfig(): BaseConfig =
        BaseConfig(R.layout.activity_clue_quick_generate, BaseConfig.StatusBarMode.DARK)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStvTitle.setOnActionClickListener { mSimpleShareDialog.show() }
        setupSimpleTitleView(mStvTitle)
        mQcgaTvSaveLocal.onClick { save2Local() }
    }

    private fun save2Local() {
        // Declared outside the try so the catch block can recycle a bitmap that was created before
        // a later step threw.
        var bitmap: Bitmap? = null
        try {
            showLoading()
            // A fresh copy of the layout is inflated with no parent, so the saved image comes from
            // that layout and not from the views on screen.
            val view = LayoutInflater.from(this).inflate(R.layout.layout_save_local_project_qrcode, null)
            // The target size is 300 by 400 passed through dp() and truncated to Int.
            bitmap = view.parseToBitmap(300.dp().toInt(), 400.dp().toInt())
            saveBitmapToAlbum(bitmap)

            bitmap.recycle()
            showToast("保存成功")
        } catch (e: Exception) {
            bitmap?.recycle()
            showToast("保存失败")
        } finally {
            hideLoading()
        }
    }
}
