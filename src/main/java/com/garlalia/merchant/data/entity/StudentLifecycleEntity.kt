/*
 * Data holder pairing a step name and status with a boolean flag and its list of
 * LifecycleContentEntity entries.
 */
package com.garlalia.merchant.data.entity

data class StudentLifecycleEntity(
    val step: String,
    val status: String,
    val flag: Boolean,
    val content: List<LifecycleContentEntity>,
)
