/*
 * Immutable record with no defaults, so every field is required; campus_id holds a list.
 */
package com.garlalia.merchant.data.entity

data class ClassBaseEntity(
    val amount: String,
    val business_project_id: String,
    val campus_id: List<String>,
    val class_type: String,
    val id: String,
    val name: String,
    val remark: String,
    val total_lesson: Int,
    val year_name: String
)
