/*
 * Callback that receives the list of rows currently marked selected.
 */
package com.garlalia.merchant.widget.menupicker;

import java.util.List;

public interface OnMenuPickerListener {
    void onMenuPicker(List<IMenuPickerData> menuPickerData);
}
