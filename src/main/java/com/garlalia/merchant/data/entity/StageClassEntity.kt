package com.garlalia.merchant.data.entity

/**
 *****************************************************************
 *
 * 描    述： 分段课程
 *
 *****************************************************************
 */
data class StageClassEntity(
    val amount: String,         //课程价格
    val end_lesson: Int,        //结束课节数
    val id: String,             //分段id
    val name: String,           //分段名称
    val stage_no: String,       //分段编号
    val start_lesson: Int,      //开始课节数
    val syllabus: String,       //教学大纲
    val total_lesson: Int       //总课节数
)
