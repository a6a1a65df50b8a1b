package com.garlalia.merchant.host

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.contrarywind.view.WheelView

/** Steps for list rows and forms whose tap target or input sits beside the text the user reads. */

/** Taps the view [id] of the row or card that shows [text], then follows the app. */
fun AppHost.tapRow(text: String, id: Int): Activity {
    var row: View = find { it is TextView && it.text?.toString() == text }
        ?: error("no \"$text\" on ${current.javaClass.simpleName}: ${visibleTexts(screen())}")
    while (row.findViewById<View>(id) == null) row = row.parent as View
    row.findViewById<View>(id).press()
    return follow()
}

/** Types [text] into the input of the form view [form] on the current screen. */
fun AppHost.typeIn(form: Int, text: String) {
    (find(screen().findViewById(form)) { it is EditText } as EditText).setText(text)
}

/** Taps the wheel of the picker dialog that is up [rows] rows below its centre (of five shown), then its button [done]. */
fun AppHost.pick(rows: Int, done: Int): Activity {
    val wheel = find { it is WheelView }!!
    val x = wheel.width / 2f
    val y = wheel.height / 2f + rows * wheel.height / 5f
    val t = SystemClock.uptimeMillis()
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    return tap(done)
}
