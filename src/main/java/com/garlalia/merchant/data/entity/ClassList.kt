package com.garlalia.merchant.data.entity

/**
 * 班级列表
 */
data class ClassList(
        var class_id: String,
        var class_name: String
)
