// Stand-in for MPAndroidChart's BarDataSet (JitPack only, not served): a series of bars, in one colour or a vertical gradient.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private int[] mGradientColor;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradientColor = new int[]{startColor, endColor};
    }

    public int[] getGradientColor() {
        return mGradientColor;
    }
}
