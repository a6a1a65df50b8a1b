package com.garlalia.merchant.widget.puzzle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Track with a square thumb as tall as the bar. The listener gets (progress, null, false) while
 * the thumb moves or is reset, and (progress, seconds used, true) once when a drag is released;
 * the bar then stays locked until reset().
 */
class SlideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var listener: ((Float, Float?, Boolean) -> Unit)? = null
    private var progress = 0f
    private var downX = 0f
    private var downProgress = 0f
    private var downTime = 0L
    private var dragging = false
    private var locked = false

    fun setOnDragListener(listener: (Float, Float?, Boolean) -> Unit) {
        this.listener = listener
    }

    fun reset() {
        locked = false
        dragging = false
        progress = 0f
        invalidate()
        listener?.invoke(progress, null, false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val travel = (width - height).toFloat()
        if (locked || travel <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (event.x > progress * travel + height) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                dragging = true
                downX = event.x
                downProgress = progress
                downTime = SystemClock.uptimeMillis()
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                progress = (downProgress + (event.x - downX) / travel).coerceIn(0f, 1f)
                invalidate()
                listener?.invoke(progress, null, false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                locked = true
                listener?.invoke(progress, (SystemClock.uptimeMillis() - downTime) / 1000f, true)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val thumbLeft = progress * (width - height)
        rect.set(0f, h / 4, width.toFloat(), h * 3 / 4)
        paint.color = 0xFFE8E8E8.toInt()
        canvas.drawRoundRect(rect, h / 4, h / 4, paint)
        rect.set(0f, h / 4, thumbLeft + h / 2, h * 3 / 4)
        paint.color = 0xFF9FD3FF.toInt()
        canvas.drawRoundRect(rect, h / 4, h / 4, paint)
        rect.set(thumbLeft, 0f, thumbLeft + h, h)
        paint.color = if (dragging) 0xFF2F7BFF.toInt() else Color.WHITE
        canvas.drawRoundRect(rect, h / 6, h / 6, paint)
        paint.color = if (dragging) Color.WHITE else 0xFF2F7BFF.toInt()
        paint.strokeWidth = h / 16
        val cx = thumbLeft + h / 2
        canvas.drawLine(cx - h / 6, h / 2, cx + h / 6, h / 2, paint)
        canvas.drawLine(cx + h / 16, h / 2 - h / 8, cx + h / 6, h / 2, paint)
        canvas.drawLine(cx + h / 16, h / 2 + h / 8, cx + h / 6, h / 2, paint)
    }
}
