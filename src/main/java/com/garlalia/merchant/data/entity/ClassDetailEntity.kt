package com.garlalia.merchant.data.entity

/**
 * 班级详情
 */
data class ClassDetailEntity(
        val id: String,
        val business_project_id: String,
        val class_type: String,
        val year_name: String,
        val name: String,
        val amount: String,
        val remark: String,
        val total_lesson: Int,
        val class_type_name: String,
        val campus_id: MutableList<String>,
        val stage: MutableList<StageDetailEntity>?
)
