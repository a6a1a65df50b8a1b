package com.garlalia.merchant.widget.funnel

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Draws one label of a funnel layer, centred on the given point.
 */
class LabelHelper(private val canvas: Canvas, private val paint: Paint) {

    var label: String = ""
    var centerX = 0f
    var centerY = 0f

    fun drawText() {
        val fm = paint.fontMetrics
        canvas.drawText(label, centerX, centerY - (fm.ascent + fm.descent) / 2, paint)
    }
}
