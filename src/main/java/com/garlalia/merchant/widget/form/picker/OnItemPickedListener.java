/*
 * Receives the picked entities together with the single or multiple mode they came from.
 */
package com.garlalia.merchant.widget.form.picker;

import com.garlalia.merchant.widget.form.entity.PickerType;

import java.util.List;

/**
 * 选中item回调
 */
public interface OnItemPickedListener {
    void onItemPicked(PickerType pickerType, List<PickerEntity> entities);
}
