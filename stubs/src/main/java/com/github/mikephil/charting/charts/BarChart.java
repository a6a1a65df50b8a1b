// Stand-in for MPAndroidChart's BarChart (JitPack only, not served): draws each bar data set's entries as bars of the data's bar width.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Labels go above the rectangle even for negative bars, whereas MPAndroidChart by default puts a
 * negative value below its bar.
 */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return getData().getBarWidth() / 2f;
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF content) {
        float half = getData().getBarWidth() / 2f;
        float base = py(content, Math.max(mMinY, Math.min(0f, mMaxY)));
        for (BarDataSet set : getData().getDataSets()) {
            int[] gradient = set.getGradientColor();
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float left = px(content, e.getX() - half);
                float right = px(content, e.getX() + half);
                float top = py(content, e.getY());
                mPaint.setStyle(Paint.Style.FILL);
                if (gradient != null) {
                    mPaint.setShader(new LinearGradient(0, Math.min(top, base), 0, Math.max(top, base),
                            gradient[0], gradient[1], Shader.TileMode.CLAMP));
                } else {
                    mPaint.setShader(null);
                    mPaint.setColor(set.getColor(i));
                }
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mPaint);
                drawValue(canvas, set, e.getY(), (left + right) / 2f, Math.min(top, base) - dp(4));
            }
        }
        mPaint.setShader(null);
    }
}
