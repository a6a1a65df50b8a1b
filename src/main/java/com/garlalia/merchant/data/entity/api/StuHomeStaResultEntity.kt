/*
 * Holds three string fields and three lists of CommonKvEntity, all declared non-null and
 * read-only.
 */
package com.garlalia.merchant.data.entity.api

data class StuHomeStaResultEntity(
    val total: String,
    val today: String,
    val this_month: String,
    val exam_year: List<CommonKvEntity>,
    val exam_result: List<CommonKvEntity>,
    val payment_status: List<CommonKvEntity>
)
