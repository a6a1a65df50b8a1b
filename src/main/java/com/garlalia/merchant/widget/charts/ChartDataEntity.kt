package com.garlalia.merchant.widget.charts

/**
 * One chart value: key is its label, value a number as text.
 */
data class ChartDataEntity(
    val key: String,
    val value: String
)
