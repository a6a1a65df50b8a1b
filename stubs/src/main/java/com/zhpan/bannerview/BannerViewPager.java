// Stand-in for zhpan BannerViewPager (JitPack only, not served): pages its adapter's items in a ViewPager2, turns them on a timer while its lifecycle is resumed, and draws a slider indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private static final int INDICATOR_CIRCLE = 0;

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoop = this::turnPage;

    private BaseBannerAdapter<T> mAdapter;
    private boolean mAutoPlay;
    private int mInterval = 3000;
    private boolean mLooping;
    private boolean mResumed = true;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(mIndicator, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrent(position);
            }
        });
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /**
     * Any style other than the circle is drawn as one round rectangle; the library draws distinct
     * shapes for its styles.
     */
    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        mIndicator.style = indicatorStyle;
        mIndicator.requestLayout();
        return this;
    }

    /**
     * The slide mode is stored but never read, so the indicator jumps between pages instead of
     * animating as the library's slide modes do.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicator.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        mIndicator.setLayoutParams(lp);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicator.normalColor = normalColor;
        mIndicator.checkedColor = checkedColor;
        mIndicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicator.normalWidth = normalWidth;
        mIndicator.checkedWidth = checkedWidth;
        mIndicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mIndicator.gap = gap;
        mIndicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        View child = mViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(revealWidth, recyclerView.getPaddingTop(), revealWidth, recyclerView.getPaddingBottom());
            recyclerView.setClipToPadding(false);
        }
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                mResumed = true;
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                mResumed = false;
                stopLoop();
            }
        });
        return this;
    }

    public void create() {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mViewPager.setAdapter(mAdapter);
        refreshData(new ArrayList<>());
    }

    public void refreshData(List<T> list) {
        stopLoop();
        mAdapter.setData(list);
        mViewPager.setCurrentItem(0, false);
        mIndicator.setCount(mAdapter.getItemCount());
        mIndicator.setCurrent(0);
        startLoop();
    }

    private void startLoop() {
        if (!mLooping && mAutoPlay && mResumed && mAdapter != null && mAdapter.getItemCount() > 1) {
            mLooping = true;
            mHandler.postDelayed(mLoop, mInterval);
        }
    }

    private void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoop);
    }

    private void turnPage() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (count > 1) {
            int next = mViewPager.getCurrentItem() + 1;
            // After the last page this jumps back to page 0 without smooth scrolling, where the
            // library with looping on keeps scrolling forward past the end.
            mViewPager.setCurrentItem(next % count, next < count);
            mHandler.postDelayed(mLoop, mInterval);
        } else {
            mLooping = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private static final class IndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int style = INDICATOR_CIRCLE;
        int slideMode;
        int normalColor = 0x8C18171C;
        int checkedColor = 0x8C6C6D72;
        int normalWidth;
        int checkedWidth;
        int gap;
        private int count;
        private int current;

        IndicatorView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            normalWidth = (int) (8 * density);
            checkedWidth = normalWidth;
            gap = normalWidth;
            setVisibility(GONE);
        }

        void setCount(int count) {
            this.count = count;
            setVisibility(count > 1 ? VISIBLE : GONE);
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        private int sliderHeight() {
            return style == INDICATOR_CIRCLE ? Math.max(normalWidth, checkedWidth) : Math.max(1, normalWidth / 2);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count <= 0 ? 0 : (count - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(sliderHeight(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int height = sliderHeight();
            float left = 0;
            for (int i = 0; i < count; i++) {
                boolean checked = i == current;
                float width = checked ? checkedWidth : normalWidth;
                paint.setColor(checked ? checkedColor : normalColor);
                if (style == INDICATOR_CIRCLE) {
                    canvas.drawCircle(left + width / 2f, height / 2f, width / 2f, paint);
                } else {
                    canvas.drawRoundRect(left, 0, left + width, height, height / 2f, height / 2f, paint);
                }
                left += width + gap;
            }
        }
    }
}
