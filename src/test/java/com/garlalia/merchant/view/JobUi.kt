package com.garlalia.merchant.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.lastToast
import com.garlalia.merchant.host.press
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper until [probe] gives a value or [timeoutMs] passes. */
internal fun <T> waitFor(timeoutMs: Long = 10_000, probe: () -> T?): T? {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        probe()?.let { return it }
        if (System.currentTimeMillis() > end) return null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** The first shown text view reading [text] (or, failing that, holding it, as a list row "name phone" does). */
internal fun View.findText(text: String): TextView? = findText { it == text } ?: findText { it.contains(text) }

private fun View.findText(match: (String) -> Boolean): TextView? = when {
    !isShown -> null
    this is TextView && match(this.text?.toString() ?: "") -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(match) }
    else -> null
}

/** Taps the view, or the nearest ancestor that takes clicks. */
internal fun View.tap() {
    var v: View? = this
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    checkNotNull(v) { "nothing takes a tap at $this" }.press()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the visible text [text] on the screen that is up (or in [root]) and follows what it starts. */
internal fun AppHost.tapText(text: String, root: () -> View = { current.window.decorView }): Activity {
    val v = waitFor { root().findText(text) }
        ?: error("no \"$text\" on ${current.javaClass.simpleName}: ${visibleTexts(root())}")
    v.tap()
    return follow()
}

internal fun AppHost.tapId(id: Int): Activity {
    current.findViewById<View>(id).tap()
    return follow()
}

/** Types [text] into the field (or the shown text box inside it). */
internal fun View.type(text: String) {
    val edit = this as? EditText ?: allViews().filterIsInstance<EditText>().first { it.isShown }
    edit.setText(text)
}

internal fun Activity.type(id: Int, text: String) = findViewById<View>(id).type(text)

private fun View.allViews(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

/** The dialog that is up (the last one shown and still showing). */
internal fun dialogRoot(): View = checkNotNull(ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }) {
    "no dialog up; last toast: ${lastToast()}"
}.window!!.decorView

/** Turns a wheel by [items] rows (positive: down the list), as a drag would. */
internal fun WheelView.turn(items: Int) = setCurrentItem(currentItem + items)

/**
 * Opens the title's menu on the screen that is up and taps [item]. The ShadowMenuView shows at
 * 0x0 under Robolectric when toggled, so its rows are never laid out; it is measured here to the
 * screen before the tap.
 */
internal fun AppHost.openMenu(menuId: Int, item: String): Activity {
    val screen = current
    screen.findViewById<View>(com.garlalia.base_core.R.id.base_core_stv_fl_action).tap()
    val menu = screen.findViewById<View>(menuId)
    val root = screen.window.decorView
    menu.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
    menu.layout(0, 0, root.width, root.height)
    return tapText(item)
}
