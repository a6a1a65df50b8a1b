package com.garlalia.merchant.data.entity

/**
 * One key/value line of a lifecycle step.
 */
data class LifecycleContentEntity(
    val key: String,
    val value: String?
)
