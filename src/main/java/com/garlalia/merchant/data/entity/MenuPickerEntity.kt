package com.garlalia.merchant.data.entity

import com.garlalia.merchant.widget.menupicker.IMenuPickerData

/**
 * An entry of a MenuPicker; tag carries an extra id of the caller's choosing.
 */
class MenuPickerEntity(
    private val id: String,
    private val name: String,
    private var isSelected: Boolean
) : IMenuPickerData {

    var tag: String = ""

    override fun getId(): String = id

    override fun getName(): String = name

    override fun isSelect(): Boolean = isSelected

    override fun setSelect(select: Boolean) {
        isSelected = select
    }
}
