package com.garlalia.merchant.data.entity.api

/**
 * A key/value pair of a statistics answer.
 */
data class CommonKvEntity(
    val key: String,
    val value: String
)
