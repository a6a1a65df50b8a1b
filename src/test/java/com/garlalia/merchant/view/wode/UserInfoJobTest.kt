/*
 * Robolectric journey test of changing the avatar. A token and user are seeded directly, then the
 * test opens the profile, picks from the album, and hands the picker a red square as the crop
 * result. After saving, it expects the 修改成功 toast and a red centre pixel in the mine page's icon.
 * The private until helper drives every wait by pumping the main looper, centre samples the icon's
 * colour, and tap finds dialog items by text.
 */
package com.garlalia.merchant.view.wode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.press
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics makes Bitmap compression, drawing and getPixel give real pixel values, which the
 * red-centre check needs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserInfoJobTest {

    @Test
    fun job29_avatarUploadShownFromStorage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppHost().use { host ->
            BasicDataProxy.saveTempAccessToken("seed-token-13800000000")
            BasicDataProxy.loginSuccess(UserEntity("1", "", "", "", null, null))
            val main = host.launch()
            main.findViewById<View>(R.id.ma_ll_page_wode).press()
            host.until { main.findViewById<View>(R.id.wpf_sl_user)?.isShown == true }
            main.findViewById<View>(R.id.wpf_sl_user).press()
            val profile = host.follow()
            assertEquals(UserInfoActivity::class.java, profile.javaClass)

            profile.findViewById<View>(R.id.uia_riv_icon).press()
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "从相册中选取")
            val picker = host.follow()
            assertEquals(PictureSelectorActivity::class.java, picker.javaClass)
            // the crop screen hands back the picked picture, cut to a square
            val cut = File(app.cacheDir, "avatar.png")
            // The crop output is a solid red 64 by 64 PNG, so any pixel of the loaded avatar
            // should read red.
            cut.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val picked = LocalMedia().apply { path = cut.path; mimeType = "image/png"; width = 64; height = 64 }
            // Delivered as a UCrop result carrying both the output URI and a selectList of one
            // LocalMedia pointing at the same file.
            shadowOf(picker).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cut)).putParcelableArrayListExtra("selectList", arrayListOf(picked)))
            host.until { picker.isFinishing }
            host.follow()

            profile.findViewById<View>(R.id.base_core_stv_fl_action).press()
            host.until { ShadowToast.getTextOfLatestToast() == "修改成功" }
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
            val icon = main.findViewById<ImageView>(R.id.wpf_iv_icon)
            host.until { centre(icon) == Color.RED }
            assertEquals(Color.RED, centre(icon))
        }
    }

    /**
     * Draws the current drawable into a 16 by 16 bitmap and reads pixel (8, 8); gives null while
     * there is no drawable, which until treats as not done.
     */
    private fun centre(icon: ImageView): Int? = icon.drawable?.let { d ->
        val bmp = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        d.setBounds(0, 0, 16, 16)
        d.draw(Canvas(bmp))
        bmp.getPixel(8, 8)
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; no match makes !! fail
     * the test.
     */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(root)!!.press()
    }

    /**
     * Polls done until it holds or timeoutMs of wall-clock time pass. Each round advances the main
     * looper 100 ms and sleeps 20 ms. It returns quietly on timeout, so the assertion after each
     * call reports failure.
     */
    private fun AppHost.until(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
