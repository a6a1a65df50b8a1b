package com.garlalia.merchant.host

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlalia.merchant.view.login.SplashActivity
import com.garlalia.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Plays the device's part: starts the backend stand-in on loopback, points the app's host
 * setting at it, launches the launcher activity and follows every activity the app starts.
 */
class AppHost : AutoCloseable {
    val backend: BackendServer = BackendServer.start(0)
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        RuntimeEnvironment.getApplication().getSharedPreferences("api_host", Context.MODE_PRIVATE).edit()
            .putString("api_host:tms", backend.baseUrl())
            .putString("api_host:console", backend.baseUrl())
            .commit()
    }

    val current: Activity get() = controllers.last().get()

    fun launch(): Activity {
        controllers += Robolectric.buildActivity(SplashActivity::class.java).setup()
        return follow()
    }

    /** Runs the main looper (and waits for background work) until no further activity is started. */
    fun follow(timeoutMs: Long = 15000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            val next = app.nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                controllers += Robolectric.buildActivity(cls, next).setup()
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > 3000) {
                break
            } else {
                Thread.sleep(50)
            }
        }
        return current
    }

    fun visibleTexts(view: View = current.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(file: File) {
        val root = current.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }
}
