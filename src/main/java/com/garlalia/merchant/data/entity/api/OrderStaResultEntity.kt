/*
 * Holds two nullable string lists, key and value; either may be absent, so check before use.
 */
package com.garlalia.merchant.data.entity.api

data class OrderStaResultEntity(
    val key: List<String>?,
    val value: List<String>?
)
