/*
 * Checks that the onClick extension ignores a click that comes 599 ms after the counted one, with
 * the main looper's clock advanced between clicks.
 */
package com.garlalia.base_core.util

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnClickDebounceTest {

    @Test
    fun aClickWithin600msOfTheLastIsIgnored() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.onClick { clicks++ }

        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(599))
        view.performClick()
        assertEquals(1, clicks)

        // One more millisecond makes the gap exactly 600 ms, which counts as a new click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
