package com.garlalia.merchant.data.entity

/**
 * 科目考试成绩Entity
 */
data class SubjectExamResultEntity(
    val grade_id: String,//等级积分等级id
    val subject_id: String,//积分科目id不为空
    val subject_name: String,//积分科目名称
    val subject_score: String,//科目考试成绩
    val subject_status: String,//状态
    val subject_exam_time: String//考试时间
) {


}
