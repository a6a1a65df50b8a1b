/*
 * Callback for drawing a custom label for the item at a given index, using a LabelHelper.
 */
package com.garlalia.merchant.widget.funnel;

/**
 * @Description:     自定义label绘制回调
 */
public interface CustomLabelCallback {
    void drawText(LabelHelper labelHelper, int index);
}
