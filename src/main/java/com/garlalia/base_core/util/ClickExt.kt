package com.garlalia.base_core.util

import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration

private const val CLICK_INTERVAL_MS = 600L

/**
 * Click listener that ignores a click coming less than 0.6 s after the last one it let through.
 */
fun View.onClick(action: (View) -> Unit) {
    var lastClick = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick < 0 || now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(it)
        }
    }
}

@JvmName("onClickOf")
fun onClick(view: View?, action: (View) -> Unit) {
    view?.onClick(action)
}

/**
 * Runs the action when two clicks come within the system's double-tap time.
 */
fun View.onDoubleClick(action: () -> Unit) {
    var lastClick = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick >= 0 && now - lastClick <= ViewConfiguration.getDoubleTapTimeout()) {
            lastClick = -1L
            action()
        } else {
            lastClick = now
        }
    }
}
