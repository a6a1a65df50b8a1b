/*
 * Holds one scheduled course as strings, pairing several id fields with matching _name fields,
 * plus a list of material strings.
 */
package com.garlalia.merchant.data.entity

/**
 * Dates, counts and minutes stay unparsed strings, and every field is non-null, so callers must
 * parse the values themselves.
 */
data class CourseEntity(
    val arrange_date: String,
    val arrange_mode: String,
    val arrange_step: String,
    val arrange_time: String,
    val arrange_week: String,
    val classroom_id: String,
    val course_id: String,
    val end_date: String,
    val headmaster_id: String,
    val id: String,
    val open_date: String,
    val other_gift: String,
    val teacher_id: String,
    val total_lesson: String,
    val unit_lesson_minute: String,
    val course_type_name: String,
    val teach_mode_name: String,
    val teacher_id_name: String,
    val headmaster_id_name: String,
    val classroom_id_name: String,
    val material: List<String>
)
