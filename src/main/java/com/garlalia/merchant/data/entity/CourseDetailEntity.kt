package com.garlalia.merchant.data.entity

/**
 * All fields are non-null; dates, times, counts and ids stay strings, so only total_lesson can be
 * used as a number without parsing.
 */
data class CourseDetailEntity (
    val arrange_date: String,//授课日期
    val arrange_mode: String,//课程安排
    val arrange_step: String,//剩余安排节数
    val arrange_time: String,//授课时间
    val arrange_week: String,//上课星期
    val classroom_id: String,//教室id
    val course_id: String,//课程id
    val end_date: String,//课程结束时间
    val headmaster_id: String,//班主任id
    val id: String,
    val open_date: String,//开课时间
    val other_gift: String,//赠送说明
    val teacher_id: String,//授课老师id
    val total_lesson: Int,//总课时
    val unit_lesson_minute: String,//每节课时
    val course_type_name: String,//课程类型名称
    val teach_mode_name: String,//教学方式名称
    val teacher_id_name: String,//授课老师
    val headmaster_id_name: String,//班主任
    val classroom_id_name: String,//教室
    val material: List<MaterialEntity>//教材
)
