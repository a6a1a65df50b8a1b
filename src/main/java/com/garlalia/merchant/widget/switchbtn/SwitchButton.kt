package com.garlalia.merchant.widget.switchbtn

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton

class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CompoundButton(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val density = resources.displayMetrics.density

    init {
        isClickable = true
        background = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((50 * density).toInt(), widthMeasureSpec),
            resolveSize((30 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        rect.set(0f, 0f, width.toFloat(), h)
        paint.color = if (isChecked) 0xFF4CD964.toInt() else 0xFFE5E5E5.toInt()
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        val inset = 2 * density
        val radius = h / 2 - inset
        val cx = if (isChecked) width - inset - radius else inset + radius
        paint.color = if (isEnabled) Color.WHITE else 0xFFF5F5F5.toInt()
        canvas.drawCircle(cx, h / 2, radius, paint)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }
}
