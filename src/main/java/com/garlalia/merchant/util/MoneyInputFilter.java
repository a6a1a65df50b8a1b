/*
 * Keeps edited text a non-negative decimal with at most decimalLength fraction digits and no more
 * than maxValue, by building the would-be text and returning null to accept or "" to drop the
 * typed input.
 */
package com.garlalia.merchant.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;
    private double maxValue = Double.MAX_VALUE;

    public int getDecimalLength() {
        return decimalLength;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Pure deletions are always allowed.
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // With decimalLength 2, typing 5 after "12.34" makes "12.345", which fails the pattern and
        // is dropped; 0 or less allows digits only.
        String pattern = decimalLength > 0 ? "\\d*(\\.\\d{0," + decimalLength + "})?" : "\\d*";
        if (!result.matches(pattern)) {
            return "";
        }
        if (result.equals(".")) {
            return null;
        }
        // A leading dot is parsed with a "0" prefix, so ".5" compares as 0.5 against maxValue.
        if (new BigDecimal(result.startsWith(".") ? "0" + result : result).compareTo(BigDecimal.valueOf(maxValue)) > 0) {
            return "";
        }
        return null;
    }
}
