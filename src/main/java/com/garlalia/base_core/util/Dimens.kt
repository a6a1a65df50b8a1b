/*
 * Converts dp to unrounded pixels using the system display density. statusBarHeightOf reads the
 * platform's status-bar dimension and returns 0 when that dimension is absent.
 */
package com.garlalia.base_core.util

import android.content.res.Resources

/**
 * dp to pixels by the screen density.
 */
fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density

/**
 * For example, 16.dp() on a density-2 screen gives 32f.
 */
@JvmName("dpOf")
fun Int.dp(): Float = dp(this)

val Int.dp: Float
    get() = dp(this)

internal fun statusBarHeightOf(resources: Resources): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
