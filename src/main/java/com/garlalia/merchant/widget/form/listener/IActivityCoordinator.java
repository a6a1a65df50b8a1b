/*
 * Callbacks a form makes to its host page: open a searchable picker with title, placeholder,
 * multi-select flag and current values, choose a file by SelectType and request code, hide the
 * keyboard, and supply a CityUtil.
 */
package com.garlalia.merchant.widget.form.listener;

import com.garlalia.merchant.util.CityUtil;
import com.garlalia.merchant.widget.form.entity.SelectType;
import com.garlalia.merchant.widget.form.picker.PickerEntity;

import java.util.ArrayList;

/**
 * @desc：表单与所在页面之间的协调接口
 */


public interface IActivityCoordinator {
    void pickSearch(String title, String placeholder, boolean isMultiple, ArrayList<PickerEntity> value);

    void selectFile(String title, SelectType selectType, int requestCode);

    void hideKeyBoard();

    CityUtil getCityUtil();

}
