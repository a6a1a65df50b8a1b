/*
 * Two callbacks for tapping or deleting a form file entry, each passing an int code with the
 * entity.
 */
package com.garlalia.merchant.widget.form.listener;

import com.garlalia.merchant.widget.form.entity.FormFileEntity;

/**
 * @desc：表单文件的点击事件
 */

public interface OnFormFileClickListener {

    void onFormFileClick(int code, FormFileEntity detailEntity);

    void onFormFileDelClick(int code, FormFileEntity detailEntity);
}
