package com.garlalia.merchant.widget.funnel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Funnel whose first item is the narrowest layer, at the bottom, and whose last item is the widest,
 * at the top. Each layer is a trapezoid with its label in the middle.
 */
class FunnelChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val data = mutableListOf<FunnelData>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 13 * resources.displayMetrics.scaledDensity
    }
    private val halfWidth = HalfWidthCallback { width, index, total -> width / 2 * (0.2f + 0.8f * index / total) }
    private val labelCallback = CustomLabelCallback { helper, index ->
        helper.label = data[index].label
        helper.drawText()
    }

    fun setChartData(list: List<FunnelData>) {
        data.clear()
        data.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val total = data.size
        if (total == 0) return
        val w = width.toFloat()
        val layerHeight = height.toFloat() / total
        val cx = w / 2
        val helper = LabelHelper(canvas, textPaint)
        for (i in 0 until total) {
            val bottom = height - i * layerHeight
            val top = bottom - layerHeight
            val bottomHalf = halfWidth.getHalfStrategy(w, i, total)
            val topHalf = halfWidth.getHalfStrategy(w, i + 1, total)
            paint.color = data[i].color
            canvas.drawPath(Path().apply {
                moveTo(cx - topHalf, top)
                lineTo(cx + topHalf, top)
                lineTo(cx + bottomHalf, bottom)
                lineTo(cx - bottomHalf, bottom)
                close()
            }, paint)
            helper.centerX = cx
            helper.centerY = (top + bottom) / 2
            labelCallback.drawText(helper, i)
        }
    }
}
