/*
 * Robolectric tests of PatternLockerView's listener, each with a fresh 800 px view and empty event
 * log, fed synthetic drags. A drag must report start, one change per new cell and a complete in
 * the order reached. Clearing must report clear. A disabled view must report nothing.
 */
package com.garlalia.patternlock

import android.view.MotionEvent
import com.garlalia.patternlock.inte.OnPatternChangeListener
import com.garlalia.patternlock.view.PatternLockerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PatternLockerViewTest {

    private val events = mutableListOf<String>()

    private val view = PatternLockerView(RuntimeEnvironment.getApplication()).apply {
        layout(0, 0, 800, 800)
        setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) { events += "start" }
            override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) { events += "change$hitIndexList" }
            override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) { events += "complete$hitIndexList" }
            override fun onClear(view: PatternLockerView) { events += "clear" }
        })
    }

    // Cell centres of an 800 px view sit at 100, 400 and 700 on each axis.
    private fun drag(vararg points: Pair<Int, Int>) {
        // The first point is DOWN, the last UP and the rest MOVE, each 10 ms apart; one point
        // alone sends only DOWN.
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, x.toFloat(), y.toFloat(), 0))
        }
    }

    @Test
    fun dragReportsHitCellsInDrawingOrderOnce() {
        // 250,100 lies between cells and adds nothing. Returning to 400,100 re-hits cell 1, which
        // is not added again. The repeated 400,700 is the UP.
        drag(100 to 100, 250 to 100, 400 to 100, 700 to 100, 700 to 400, 400 to 400, 400 to 100, 400 to 700, 400 to 700)
        assertEquals("complete[0, 1, 2, 5, 4, 7]", events.last())
        assertEquals(listOf("start", "change[0]", "change[0, 1]"), events.take(3))
        view.clearHitState()
        assertEquals("clear", events.last())
    }

    @Test
    fun disabledViewReportsNothing() {
        // Disabled before any touch, so not even start is logged.
        view.isEnabled = false
        drag(100 to 100, 400 to 100, 700 to 100, 700 to 400, 700 to 400)
        assertEquals(emptyList<String>(), events)
    }
}
