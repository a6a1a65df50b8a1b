// Stand-in for contrarywind WheelView (com.contrarywind:wheelview, not served): a wheel that draws its adapter's items and picks one by dragging or tapping.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;

    private WheelAdapter<?> mAdapter;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private int mVisibleCount = 11;
    private int mDividerColor = 0xFFD5D5D5;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mTextColorCenter = 0xFF2A2A2A;
    private float mLineSpacingMultiplier = 1.6f;

    private float mDownY;
    private float mOffset;
    private boolean mDragging;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()));
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        mVisibleCount = Math.max(visibleCount, 1);
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        mTextColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mLineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
        requestLayout();
        invalidate();
    }

    public void setTextSize(float size) {
        if (size > 0) {
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
            requestLayout();
            invalidate();
        }
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mOffset = 0;
        mCurrentItem = clamp(mCurrentItem);
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        mOffset = 0;
        mCurrentItem = clamp(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * mLineSpacingMultiplier;
    }

    private int indexAt(int step) {
        int count = count();
        int index = mCurrentItem + step;
        if (mCyclic && count > 0) {
            index = ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private void move(int steps) {
        int count = count();
        if (count == 0 || steps == 0) {
            return;
        }
        int index = mCurrentItem + steps;
        mCurrentItem = mCyclic ? ((index % count) + count) % count : clamp(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < count(); i++) {
            Object item = mAdapter.getItem(i);
            width = Math.max(width, (int) mPaint.measureText(item == null ? "" : item.toString())
                    + getPaddingLeft() + getPaddingRight());
        }
        int height = (int) Math.ceil(itemHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        int half = mVisibleCount / 2 + 1;
        for (int step = -half; step <= half; step++) {
            int index = indexAt(step);
            if (index < 0) {
                continue;
            }
            Object item = mAdapter.getItem(index);
            float y = centerY + step * itemHeight + mOffset;
            mPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? mTextColorCenter : mTextColorOut);
            canvas.drawText(item == null ? "" : item.toString(), centerX, y + baseline, mPaint);
        }
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mDownY = event.getY();
                    mOffset += dy;
                    int steps = (int) (-mOffset / itemHeight);
                    if (steps != 0) {
                        int before = mCurrentItem;
                        move(steps);
                        mOffset = !mCyclic && mCurrentItem - before != steps ? 0 : mOffset + steps * itemHeight;
                    }
                    invalidate();
                }
                return true;
            }
            // Release snaps to the item at once, with no animated settling and no item-selected
            // callback, unlike the library's WheelView, which scrolls into place and then notifies
            // its listener.
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    move(Math.round(-mOffset / itemHeight));
                } else {
                    move(Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                mOffset = 0;
                mDragging = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                mDragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
