/*
 * A single no-argument callback for a click on a form item.
 */
package com.garlalia.merchant.widget.form.listener;

/**
 * 表单项item的点击事件
 */


public interface OnFormItemClickListener {

    void onFormItemClick();
}
