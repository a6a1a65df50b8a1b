/*
 * Holds one stage's detail: its price as a string, its lesson range and total, its syllabus text
 * and an optional course list.
 */
package com.garlalia.merchant.data.entity

/**
 * Only course is nullable, so callers must handle a stage that arrives without course data.
 */
data class StageDetailEntity(
    val id: String,                              //  阶段ID
    val name: String,                            //  阶段名称
    val amount: String,                          //  金额
    val start_lesson: Int,                       //  起始课时
    val end_lesson: Int,                         //  结束课时
    val total_lesson: Int,                       //  总课时
    val syllabus: String,                        //  教学大纲
    val course: List<CourseDetailEntity>?        //  课程信息
)
