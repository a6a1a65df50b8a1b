// Stand-in for MPAndroidChart's Chart (JitPack only, not served): a View that keeps its chart data, description and legend and draws them simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * No touch handling is defined here, so tapping never highlights a value as it does in
 * MPAndroidChart; only PieChart adds rotation by drag.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<?>>> extends View {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private T mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only stores the data and requests a redraw; the bar and line charts recompute their range on
     * every draw, whereas MPAndroidChart computes min and max in setData and needs
     * notifyDataSetChanged after entries change.
     */
    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    protected abstract void drawChart(Canvas canvas, RectF content);

    protected void legendEntries(List<String> labels, List<Integer> colors) {
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setPathEffect(null);
        mPaint.setShader(null);
        if (mData == null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float legendHeight = mLegend.isEnabled() ? dp(mLegend.getTextSize()) * 2f : 0f;
        RectF content = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - legendHeight);
        drawChart(canvas, content);
        mPaint.setPathEffect(null);
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content.bottom + legendHeight * 0.75f);
        }
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && !mDescription.getText().isEmpty()) {
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5),
                    getHeight() - getPaddingBottom() - dp(5), mPaint);
        }
    }

    private void drawLegend(Canvas canvas, float baseline) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        legendEntries(labels, colors);
        if (labels.isEmpty() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        float textSize = dp(mLegend.getTextSize());
        float form = textSize * 0.8f;
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float total = 0f;
        for (String label : labels) {
            total += form + dp(4) + mPaint.measureText(label) + dp(10);
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - total;
                break;
            default:
                x = getPaddingLeft();
                break;
        }
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setColor(colors.get(i));
            float top = baseline - form;
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, top + form / 2f, form / 2f, mPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, top + form / 2f - dp(1), x + form, top + form / 2f + dp(1), mPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, top, x + form, baseline, mPaint);
            }
            x += form + dp(4);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(labels.get(i), x, baseline, mPaint);
            x += mPaint.measureText(labels.get(i)) + dp(10);
        }
    }
}
