/*
 * Describes one class stage by id and name, with its start and end lessons.
 */
package com.garlalia.merchant.data.entity

data class ClassStage(
        val class_stage_id: String,
        val class_stage_name: String,
        val end_lesson: String,
        val start_lesson: String
)
