package com.garlalia.merchant.widget.form.picker;

/**
 * @desc：选择器View
 */

public interface IPickerView {
}
