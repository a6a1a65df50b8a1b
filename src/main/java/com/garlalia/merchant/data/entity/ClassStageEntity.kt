/*
 * Holds one class stage record. Every field is a String except the image path list, so callers
 * must convert numeric or flag values before doing arithmetic or comparisons.
 */
package com.garlalia.merchant.data.entity

/**
 * imgpath is the only nullable field. Data class equality compares all fields, including that
 * list.
 */
data class ClassStageEntity(
    val amount: String,
    val app_id: String,
    val brand_id: String,
    val business_project_id: String,
    val business_project_id_name: String,
    val class_id: String,
    val class_type: String,
    val class_type_name: String,
    val created: String,
    val creator_id: String,
    val creator_name: String,
    val end_lesson: String,
    val id: String,
    val is_all_campus: String,
    val is_delete: String,
    val is_delete_name: String,
    val is_usable: String,
    val is_usable_name: String,
    val merchant_id: String,
    val modified: String,
    val modifier_id: String,
    val modifier_name: String,
    val name: String,
    val stage_no: String,
    val start_lesson: String,
    val syllabus: String,
    val total_lesson: String,
    val year_name: String,
    val imgpath: List<String>?
)
