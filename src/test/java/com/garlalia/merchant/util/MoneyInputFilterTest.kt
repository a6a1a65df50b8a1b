/*
 * Types characters one at a time into an EditText that carries MoneyInputFilter. Input past two
 * decimal places must be dropped, and a second decimal point must be refused.
 */
package com.garlalia.merchant.util

import android.text.InputFilter
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyInputFilterTest {

    @Test
    fun amountKeepsAtMostTwoDecimals() {
        val input = EditText(RuntimeEnvironment.getApplication())
        input.filters = arrayOf<InputFilter>(MoneyInputFilter())
        "12.345".forEach { input.text.append(it) }
        // The final '5' would be a third decimal, so "12.345" stays "12.34".
        assertEquals("12.34", input.text.toString())
        input.setText("")
        "1.2.3".forEach { input.text.append(it) }
        assertEquals("1.23", input.text.toString())
    }
}
