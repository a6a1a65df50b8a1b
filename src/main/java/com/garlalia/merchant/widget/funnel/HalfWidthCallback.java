/*
 * Callback that returns a float computed from a width, the current index and the total item count.
 */
package com.garlalia.merchant.widget.funnel;

/**
 * @Description:     自定义宽度回调
 */
public interface HalfWidthCallback {
    float getHalfStrategy(float mWidth, int currentIndex, int totalNumber);
}
