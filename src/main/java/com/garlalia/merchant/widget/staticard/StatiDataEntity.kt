/*
 * Holds one title and value pair shown in a statistics card cell.
 */
package com.garlalia.merchant.widget.staticard

data class StatiDataEntity(
    val title: String = "",
    val value: String = ""
) {
    var index: Int = 0
    var id: String = ""
}
