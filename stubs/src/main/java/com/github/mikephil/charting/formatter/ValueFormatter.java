// Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart, JitPack only, not served): turns axis and data values into label text.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
