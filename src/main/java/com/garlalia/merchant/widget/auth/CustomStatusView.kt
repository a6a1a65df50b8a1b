/*
 * One ValueAnimator moves fraction from 0 to 1, and each update redraws the view; onDraw then uses
 * status to decide what to paint. Loading repeats forever, one turn per second. Success and
 * failure run once over 700 ms: the first half closes the circle and the second half traces the
 * mark. Starting any status cancels the running animation first.
 */
package com.garlalia.merchant.widget.auth

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Spinning arc while loading; a circle closing and a tick (success) or a cross (failure) being drawn
 * when the status changes, after which the given action runs.
 */
class CustomStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private enum class Status { LOADING, SUCCESS, FAILURE }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val oval = RectF()
    private var status = Status.LOADING
    /**
     * Animation progress in 0..1, read by onDraw on every frame.
     */
    private var fraction = 0f
    private var animator: ValueAnimator? = null

    fun loadLoading() {
        start(Status.LOADING, ValueAnimator.INFINITE, 1000, null)
    }

    fun loadSuccess(onEnd: (() -> Unit)? = null) {
        start(Status.SUCCESS, 0, 700, onEnd)
    }

    fun loadFailure(onEnd: (() -> Unit)? = null) {
        start(Status.FAILURE, 0, 700, onEnd)
    }

    private fun start(newStatus: Status, repeat: Int, time: Long, onEnd: (() -> Unit)?) {
        // Cancelling sets the old end listener's canceled flag, so a replaced success or failure
        // never runs its callback.
        animator?.cancel()
        status = newStatus
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = time
            repeatCount = repeat
            interpolator = LinearInterpolator()
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            if (onEnd != null) addListener(object : AnimatorListenerAdapter() {
                // Needed because Android calls onAnimationEnd after onAnimationCancel as well.
                private var canceled = false
                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    if (!canceled) onEnd()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the endless loading loop and drops any pending onEnd.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height).toFloat()
        // The shorter side keeps the circle round, and the stroke-width inset keeps the stroke
        // inside the view.
        val inset = paint.strokeWidth
        oval.set(inset, inset, size - inset, size - inset)
        paint.color = if (status == Status.FAILURE) 0xFFF5222D.toInt() else 0xFF2F7BFF.toInt()
        if (status == Status.LOADING) {
            // A fixed 270-degree arc whose start angle moves from 0 to 360 each cycle, which reads
            // as spinning.
            canvas.drawArc(oval, 360 * fraction, 270f, false, paint)
            return
        }
        // The sweep doubles fraction and caps it at 360 degrees: at 0.25 the arc spans 180
        // degrees, and from 0.5 on it is a full circle.
        canvas.drawArc(oval, -90f, 360 * minOf(1f, fraction * 2), false, paint)
        if (fraction <= 0.5f) return
        val mark = Path().apply {
            if (status == Status.SUCCESS) {
                moveTo(size * 0.28f, size * 0.52f)
                lineTo(size * 0.44f, size * 0.68f)
                lineTo(size * 0.74f, size * 0.36f)
            } else {
                moveTo(size * 0.34f, size * 0.34f)
                lineTo(size * 0.66f, size * 0.66f)
                moveTo(size * 0.66f, size * 0.34f)
                lineTo(size * 0.34f, size * 0.66f)
            }
        }
        val measure = PathMeasure(mark, false)
        val part = Path()
        // Maps fraction 0.5..1 onto 0..1, so at 0.75 half of each stroke is drawn.
        val shown = (fraction - 0.5f) * 2
        // The cross has two contours and the tick has one; each contour is cut to the same share
        // and appended to part.
        do {
            val length = measure.length
            measure.getSegment(0f, length * minOf(1f, shown), part, true)
        } while (measure.nextContour())
        canvas.drawPath(part, paint)
    }
}
