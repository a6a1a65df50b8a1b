/*
 * Contract for a pickable row: id, label and mutable selection flag.
 */
package com.garlalia.merchant.widget.menupicker;

public interface IMenuPickerData {
    String getId();

    String getName();

    boolean isSelect();

    void setSelect(boolean select);
}
