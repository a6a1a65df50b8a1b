/*
 * Enumerates picker kinds; the constants carry no fields or methods.
 */
package com.garlalia.merchant.widget.form.entity;

public enum PickerType {
    Gender,
    Date,
    Region,
    Region_Province,
    Region_City,
    Region_District,
    Search,
    Single,
    Multiple,
    Cascade
}
