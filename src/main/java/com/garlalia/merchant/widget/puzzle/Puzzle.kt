package com.garlalia.merchant.widget.puzzle

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.util.Random

/**
 * Picture with a gap and a piece cut from it. The piece moves with the progress: its left edge is
 * at progress * 0.9 of the width, and the gap's left edge is at getCurRandomX() of the width.
 */
class Puzzle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val random = Random()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private var bitmap: Bitmap? = null
    private var curRandomX = 0.5f
    private var curRandomY = 0.5f
    private var progress = 0f
    private var shine = 0f

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        curRandomX = 0.3f + random.nextFloat() * (0.9f - 0.3f)
        curRandomY = 0.2f + random.nextFloat() * 0.4f
        progress = 0f
        invalidate()
    }

    fun setBitmap(resId: Int) {
        BitmapFactory.decodeResource(resources, resId)?.let { setBitmap(it) }
    }

    fun getCurRandomX(): Float = curRandomX

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun showSuccessAnim() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 600
            addUpdateListener {
                shine = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        val bmp = bitmap ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        canvas.drawBitmap(bmp, Rect(0, 0, bmp.width, bmp.height), RectF(0f, 0f, w, h), bitmapPaint)
        val size = minOf(w * PIECE, h * 0.4f)
        val gapX = curRandomX * w
        val gapY = curRandomY * h
        val gapPath = piecePath(gapX, gapY, size)
        paint.color = 0x99000000.toInt()
        canvas.drawPath(gapPath, paint)
        val pieceX = progress * 0.9f * w
        val piecePath = piecePath(pieceX, gapY, size)
        canvas.save()
        canvas.clipPath(piecePath)
        canvas.translate(pieceX - gapX, 0f)
        canvas.drawBitmap(bmp, Rect(0, 0, bmp.width, bmp.height), RectF(0f, 0f, w, h), bitmapPaint)
        canvas.restore()
        borderPaint.strokeWidth = size / 20
        canvas.drawPath(piecePath, borderPaint)
        if (shine in 0.01f..0.99f) {
            paint.color = Color.argb((120 * (1 - shine)).toInt(), 255, 255, 255)
            canvas.drawRect(0f, 0f, w * shine, h, paint)
        }
    }

    private fun piecePath(x: Float, y: Float, size: Float): Path = Path().apply {
        val knob = size / 5
        addRoundRect(RectF(x, y, x + size, y + size), knob / 2, knob / 2, Path.Direction.CW)
        addCircle(x + size / 2, y, knob, Path.Direction.CW)
        op(Path().apply { addCircle(x + size, y + size / 2, knob, Path.Direction.CW) }, Path.Op.DIFFERENCE)
    }

    private companion object {
        const val PIECE = 0.1f
    }
}
