/*
 * Robolectric test of SwipeCaptchaDialog. It reads the gap from the Puzzle, drags the SlideBar
 * short of the gap and then onto it, and expects one failure, then a success and a closed dialog.
 */
package com.garlalia.merchant.widget.puzzle

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.garlalia.merchant.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SwipeCaptchaTest {

    /**
     * Sends down at x 50, then move and up at 50 plus progress times width less height; on the
     * 1000 by 100 bar, progress 1 ends at x 950.
     */
    private fun drag(slide: SlideBar, progress: Float) {
        val t = SystemClock.uptimeMillis()
        val x = 50f + progress * (slide.width - slide.height)
        listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x).forEach {
            slide.dispatchTouchEvent(MotionEvent.obtain(t, t, it.first, it.second, 50f, 0))
        }
    }

    @Test
    fun pieceMustLandOnTheGapToPass() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<String>()
        SwipeCaptchaDialog(activity).setOnCaptchaListener(object : OnCaptchaListener {
            override fun onCaptchaSuccess() { results += "success" }
            override fun onCaptchaFailure() { results += "failure" }
            override fun onCaptchaCancel() {}
        }).show()
        val dialog = ShadowDialog.getLatestDialog()
        val gap = dialog.findViewById<Puzzle>(R.id.scd_puzzle).getCurRandomX()
        val slide = dialog.findViewById<SlideBar>(R.id.scd_slide).apply { layout(0, 0, 1000, 100) }

        // With a gap of 0.5, this miss ends at x 300 and the later hit at x 550.
        drag(slide, (gap - 0.25f) / 0.9f)
        assertEquals(listOf("failure"), results)

        drag(slide, gap / 0.9f)
        // Success and dismissal are checked only after a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("failure", "success"), results)
        assertEquals(false, dialog.isShowing)
    }
}
