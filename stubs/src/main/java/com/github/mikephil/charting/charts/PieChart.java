// Stand-in for MPAndroidChart's PieChart (JitPack only, not served): draws the pie data set's entries as slices sized by their share of the total.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mRotationEnabled = true;
    private float mRotationAngle;
    private float mTouchStartAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    private float touchAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
    }

    /**
     * Rotation only follows the finger and stops on release, where MPAndroidChart by default keeps
     * spinning and slows down after a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mRotationEnabled || getData() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchStartAngle = touchAngle(event) - mRotationAngle;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mRotationAngle = touchAngle(event) - mTouchStartAngle;
            invalidate();
        }
        return true;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        for (PieDataSet set : getData().getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                labels.add(set.getEntries().get(i).getLabel());
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        if (getData().getDataSets().isEmpty()) {
            return;
        }
        PieDataSet set = getData().getDataSets().get(0);
        float total = 0f;
        for (PieEntry e : set.getEntries()) {
            total += Math.abs(e.getValue());
        }
        if (total <= 0f) {
            return;
        }
        // The whole disc is filled, with no centre hole and no entry labels on the slices, both of
        // which MPAndroidChart draws by default.
        float radius = Math.min(content.width(), content.height()) / 2f - dp(5);
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f + mRotationAngle;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            if (getData().isDrawValuesEnabled()) {
                double mid = Math.toRadians(angle + sweep / 2f);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue()),
                        cx + (float) Math.cos(mid) * radius * 0.7f, cy + (float) Math.sin(mid) * radius * 0.7f, mPaint);
            }
            angle += sweep;
        }
    }
}
