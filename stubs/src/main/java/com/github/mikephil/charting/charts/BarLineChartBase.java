// Stand-in for MPAndroidChart's BarLineChartBase (JitPack only, not served): a chart with x and y axes, a grid and axis labels; subclasses draw the series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<?>>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * Both flags are only stored, because no gestures are handled here, so none of
     * MPAndroidChart's pinch zoom, drag or y rescaling while scrolling happens.
     */
    private boolean mScaleEnabled = true;
    private boolean mAutoScaleMinMaxEnabled;

    protected float mMinX;
    protected float mMaxX;
    protected float mMinY;
    protected float mMaxY;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return mAutoScaleMinMaxEnabled;
    }

    protected float xSpace() {
        return 0f;
    }

    protected float px(RectF content, float x) {
        return content.left + (x - mMinX) / Math.max(mMaxX - mMinX, 1e-6f) * content.width();
    }

    protected float py(RectF content, float y) {
        return content.bottom - (y - mMinY) / Math.max(mMaxY - mMinY, 1e-6f) * content.height();
    }

    private void computeRange() {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (DataSet<?> set : getData().getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 1f;
            minY = 0f;
            maxY = 1f;
        }
        // Both y axes share one range, taken from the left axis unless only the right one is
        // enabled; without custom limits it always reaches zero and has no padding, whereas
        // MPAndroidChart gives each axis its own range with 10 percent space above and below by
        // default.
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        mMinX = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : minX - xSpace();
        mMaxX = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : maxX + xSpace();
        mMinY = y.isAxisMinCustom() ? y.getAxisMinimum() : Math.min(0f, minY);
        mMaxY = y.isAxisMaxCustom() ? y.getAxisMaximum() : maxY;
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1f;
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        computeRange();
        float yText = dp(mAxisLeft.getTextSize());
        float xText = dp(mXAxis.getTextSize());
        RectF content = new RectF(area);
        content.left += mAxisLeft.isEnabled() ? yText * 3f : dp(5);
        content.right -= mAxisRight.isEnabled() ? yText * 3f : dp(5);
        content.top += dp(10) + (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? xText * 1.5f : 0f);
        content.bottom -= mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP ? xText * 1.5f : dp(5);

        drawYAxis(canvas, content, mAxisLeft, true);
        drawYAxis(canvas, content, mAxisRight, false);
        drawXAxis(canvas, content);
        mPaint.setPathEffect(null);
        canvas.save();
        canvas.clipRect(content);
        drawSeries(canvas, content);
        canvas.restore();
    }

    protected abstract void drawSeries(Canvas canvas, RectF content);

    private void drawYAxis(Canvas canvas, RectF content, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        float step = (mMaxY - mMinY) / (count - 1);
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = mMinY + step * i;
            float y = py(content, value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(axis.getGridColor());
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, mPaint);
                mPaint.setPathEffect(null);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value),
                    left ? content.left - dp(4) : content.right + dp(4), y + mPaint.getTextSize() / 3f, mPaint);
        }
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(1));
        float x = left ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, mPaint);
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        // Any position other than TOP is drawn as BOTTOM, so BOTH_SIDED and TOP_INSIDE differ from
        // MPAndroidChart, which labels both edges or the inside of the top edge.
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = top ? content.top : content.bottom;
        float range = mMaxX - mMinX;
        float step = range / (mXAxis.getLabelCount() - 1);
        // Granularity applies here even when it was never set, at its default of 1, whereas
        // MPAndroidChart uses it only after setGranularity; the y axis here ignores granularity.
        if (mXAxis.getGranularity() > 0) {
            step = Math.max(step, mXAxis.getGranularity());
            step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
        }
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float value = mMinX; value <= mMaxX + step * 1e-3f; value += step) {
            float x = px(content, value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
                mPaint.setPathEffect(null);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            float textY = top ? lineY - dp(4) : lineY + mPaint.getTextSize() + dp(2);
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(value), x, textY, mPaint);
        }
        mPaint.setColor(mXAxis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(1));
        canvas.drawLine(content.left, lineY, content.right, lineY, mPaint);
    }

    protected void drawValue(Canvas canvas, DataSet<?> set, float value, float x, float y) {
        if (!getData().isDrawValuesEnabled()) {
            return;
        }
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.getValueFormatter().getFormattedValue(value), x, y, mPaint);
    }
}
