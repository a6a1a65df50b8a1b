/*
 * Enumerates selection sources; the constants carry no fields or methods.
 */
package com.garlalia.merchant.widget.form.entity;

public enum SelectType {
    File,
    ImgPick,
    ImgTake,
    VodPick,
    VodTake
}
