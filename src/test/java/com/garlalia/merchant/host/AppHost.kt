package com.garlalia.merchant.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Parcel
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
 * Intents for other apps (dial, mail, camera, browser) are recorded in [external]; a finished
 * activity is destroyed and, when it was started for a result, its result goes back to its caller.
 */
class AppHost : AutoCloseable {
    val backend: BackendServer = BackendServer.start(0)
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val starters = mutableMapOf<Activity, Pair<Activity, Intent>>()
    val external = mutableListOf<Intent>()

    init {
        RuntimeEnvironment.getApplication().getSharedPreferences("api_host", Context.MODE_PRIVATE).edit()
            .putString("api_host:tms", backend.baseUrl())
            .putString("api_host:console", backend.baseUrl())
            .putString("api_host:oss", backend.baseUrl() + "oss/")
            .putString("api_host:sts", backend.baseUrl() + "sts/")
            .commit()
    }

    private var lastFinished: Activity? = null
    val current: Activity get() = controllers.lastOrNull()?.get() ?: lastFinished!!

    fun launch(): Activity {
        controllers += Robolectric.buildActivity(SplashActivity::class.java).setup()
        return follow()
    }

    /** Starts [intent] as the system would for an app that nothing in it starts, and follows it. */
    fun start(intent: Intent): Activity {
        startActivity(intent)
        return follow()
    }

    /**
     * Runs the main looper, drawing the top screen's frames (which ends its scroll animations), until no
     * activity starts or finishes and no background work (coroutines, HTTP calls, the backend, Room,
     * image loads) has run for a while.
     */
    fun follow(timeoutMs: Long = 15000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + timeoutMs
        var quietSteps = 0
        var busy = busy()
        while (System.currentTimeMillis() < end && quietSteps < 25) {
            // While background work runs, the app's clock moves no faster than real time, as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(if (busy) 20 else 200))
            controllers.lastOrNull()?.get()?.window?.decorView?.draw(Canvas())
            val next = app.nextStartedActivity
            val done = controllers.firstOrNull { it.get().isFinishing }
            busy = busy()
            quietSteps = if (next != null || done != null || busy) 0 else quietSteps + 1
            if (next != null) startActivity(next) else if (done != null) finish(done) else Thread.sleep(20)
        }
        return current
    }

    /**
     * Turns the device a quarter: the top activity takes the new orientation itself where its manifest entry
     * says so, else it is saved, destroyed and made again from its saved state.
     */
    fun turn(): Activity {
        val top = controllers.last()
        val old = top.get()
        val config = Configuration(old.resources.configuration).apply {
            orientation = if (orientation == Configuration.ORIENTATION_LANDSCAPE) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
            screenWidthDp = old.resources.configuration.screenHeightDp
            screenHeightDp = old.resources.configuration.screenWidthDp
        }
        val handled = old.packageManager.getActivityInfo(old.componentName, 0).configChanges and ActivityInfo.CONFIG_ORIENTATION != 0
        if (handled) top.configurationChange(config) else top.recreate()
        starters.remove(old)?.let { starters[top.get()] = it }
        return follow()
    }

    private val waitingSince = mutableMapOf<Thread, Long>()

    /**
     * Background work is running, or waiting on something other than its next task (a lock, the result of a
     * query it handed on); a wait of over 2 s is taken for a thread that idles some other way.
     */
    private fun busy(): Boolean {
        val now = System.currentTimeMillis()
        return Thread.getAllStackTraces().any { (t, stack) ->
            when {
                BACKGROUND.none { t.name.startsWith(it) } -> false
                t.state == Thread.State.RUNNABLE -> true
                stack.any { it.methodName in IDLE } -> false.also { waitingSince.remove(t) }
                else -> now - waitingSince.getOrPut(t) { now } < 2000
            }
        }
    }

    private fun startActivity(next: Intent) {
        val caller = controllers.lastOrNull()
        val forResult = caller?.let { shadowOf(it.get()).nextStartedActivityForResult }
        val component = next.component
            ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(next, 0)?.activityInfo
                ?.takeIf { it.packageName == RuntimeEnvironment.getApplication().packageName }
                ?.let { android.content.ComponentName(it.packageName, it.name) }
        if (component == null) {
            external += next
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        caller?.pause()
        val controller = Robolectric.buildActivity(cls, next.parceled()).setup()
        caller?.stop()
        if (caller != null && forResult != null && forResult.requestCode >= 0) {
            starters[controller.get()] = caller.get() to forResult.intent
        }
        controllers += controller
    }

    private fun finish(done: ActivityController<out Activity>) {
        val wasTop = controllers.last() === done
        controllers.remove(done)
        lastFinished = done.get()
        runCatching { done.pause() }
        starters.remove(done.get())?.let { (caller, request) ->
            val result = shadowOf(done.get())
            shadowOf(caller).receiveResult(request, result.resultCode, result.resultIntent?.parceled())
        }
        if (wasTop && controllers.isNotEmpty()) controllers.last().restart().resume()
        runCatching { done.stop().destroy() }
    }

    /** A copy made through a Parcel, as the system hands an intent from one activity to another. */
    private fun Intent.parceled(): Intent {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(this@AppHost.javaClass.classLoader) }
        } finally {
            parcel.recycle()
        }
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

    private companion object {
        val BACKGROUND = listOf("DefaultDispatcher-worker", "OkHttp http", "backend-stand-in", "arch_disk_io", "glide-")
        /** Where an idle pool thread waits for its next task. */
        val IDLE = setOf("getTask", "tryPark", "cleanReferenceQueue")
    }

    override fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }
}
