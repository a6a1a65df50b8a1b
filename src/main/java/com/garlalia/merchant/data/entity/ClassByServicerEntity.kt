/*
 * Holds one class's id, optional name, type name, year and student count as text.
 */
package com.garlalia.merchant.data.entity

data class ClassByServicerEntity(
        val class_id: String,
        val class_name: String?,
        val class_type_name: String,
        val student_nums: String,
        val year_name: String
)
