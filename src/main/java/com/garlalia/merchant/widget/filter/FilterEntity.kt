/*
 * Groups the filter tags of one type under that type's id and name.
 */
package com.garlalia.merchant.widget.filter

data class FilterEntity(
    val type_id: String,
    val type_name: String,
    val filterTag: List<FilterTagEntity>
)
