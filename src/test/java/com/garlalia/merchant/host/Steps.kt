package com.garlalia.merchant.host

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.di.NetworkModule
import com.garlalia.merchant.util.toRequestBodyWithTMS
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import java.time.LocalDate
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Steps that many job tests share: a signed-in start, finding and tapping what the user sees. */

/** Starts the app as a user who logged in before (seed account 13800000000): splash → permissions → Main. */
fun AppHost.signedIn(): Activity {
    BasicDataProxy.saveTempAccessToken("seed-token-13800000000")
    BasicDataProxy.loginSuccess(UserEntity("1", "", "", "", null, null))
    return launch()
}

/** From a signed-in start: 学员 → all my students → 刘洋's student detail. */
fun AppHost.openStudentLiuYang(): Activity {
    signedIn()
    tap("学员")
    tap(com.garlalia.merchant.R.id.ll_all_stu_action)
    return tapRow("刘洋 13900000001", com.garlalia.merchant.R.id.v_bg)
}

/** Saves a draft order of 孙丽 (student 2) through the app's own API client, as a colleague's device would. */
fun draftOrder() {
    val order = JSONObject("""{"student_id":"2","project_id":"2","service_type_id":"221","exam_year":"${LocalDate.now().year}",
        "exam_time":"${LocalDate.now().plusDays(90)}","exam_plan_id":"21","contract_id":"105","class_id":["3"],
        "discount_amount":"0","order_status":"1"}""")
    assertEquals(true, runBlocking { appApi().addMerchantOrderFull(order.toRequestBodyWithTMS()) }.isSuccess)
}

/** The app's own API client, signed in as the app is. */
fun appApi(): ApiService = NetworkModule().let { it.provideApiService(it.provideRetrofit(it.provideOkHttpClient())) }

/** The window the user looks at: the top activity's latest showing dialog, else the activity. */
fun AppHost.screen(): View =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.context.activity() === current }?.window?.decorView
        ?: current.window.decorView

private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

/** Taps the first visible view that shows [text] (or its nearest clickable parent), then follows the app. */
fun AppHost.tap(text: String, root: View = screen()): Activity {
    val view = find(root) { it is TextView && it.text?.toString() == text }
        ?: error("no \"$text\" on ${current.javaClass.simpleName}: ${visibleTexts(root)}")
    var target: View = view
    while (!target.isClickable && target.parent is View) target = target.parent as View
    target = if (target.isClickable) target else view
    check(target.isEnabled) { "\"$text\" is disabled" }
    target.press()
    return follow()
}

/** Taps the view [id] of the current screen, then follows the app. */
fun AppHost.tap(id: Int): Activity {
    screen().findViewById<View>(id).apply { check(isEnabled) { "${resources.getResourceEntryName(id)} is disabled" } }.press()
    return follow()
}

/** Clicks the view as a finger does once its window is drawn: only a view that is shown and has a width and height. */
fun View.press(): Boolean {
    shadowOf(Looper.getMainLooper()).idle()
    val name = if (id == View.NO_ID) toString() else resources.getResourceEntryName(id)
    check(isShown && width > 0 && height > 0) { "$name can't be seen: shown $isShown, ${width}x$height" }
    return performClick()
}

/** Types [text] into the input [id] of the current screen. */
fun AppHost.type(id: Int, text: String) {
    screen().findViewById<EditText>(id).setText(text)
}

fun AppHost.find(root: View = screen(), match: (View) -> Boolean): View? = when {
    !root.isShown -> null
    match(root) -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), match) }.firstOrNull()
    else -> null
}

/** The latest toast's text. */
fun lastToast(): String? = ShadowToast.getTextOfLatestToast()


/** The system back key on the top screen, then follows the app. */
fun AppHost.back(): Activity {
    current.onBackPressed()
    return follow()
}

/** Pulls the screen's list down as a user does to refresh it, then follows the app. */
fun AppHost.pullToRefresh(): Activity {
    val layout = find { it is SwipeRefreshLayout } as SwipeRefreshLayout
    layout.isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    return follow()
}

/** Adds one picture through the screen's image field: 从相册中选取, then the gallery's preview hands it back on 完成. */
fun AppHost.pickPicture(): Activity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    tap(com.garlalia.merchant.R.id.fii_iv_icon)
    val gallery = tap("从相册中选取")
    val file = File(app.cacheDir, "picked.png")
    file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = Uri.parse("content://media/external/images/media/1")
    shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
    val picture = LocalMedia().apply { path = uri.toString(); realPath = file.path; mimeType = "image/png"; width = 64; height = 64 }
    shadowOf(gallery).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_CANCELED,
        Intent().putExtra("isCompleteOrSelected", true).putParcelableArrayListExtra("selectList", arrayListOf(picture)))
    return follow()
}

/** Scrolls [list] to its last row twice, following the app, so a list that pages asks for its next page. */
fun AppHost.scrollToEnd(list: RecyclerView = find { it is RecyclerView } as RecyclerView) = repeat(2) {
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    follow()
}
