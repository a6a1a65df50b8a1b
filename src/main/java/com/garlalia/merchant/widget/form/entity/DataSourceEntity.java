package com.garlalia.merchant.widget.form.entity;

import com.garlalia.merchant.widget.form.picker.PickerEntity;

/**
 * An entry of a field's "source" list, handed back by the picker screens as a PickerEntity.
 */
public class DataSourceEntity extends PickerEntity {
}
