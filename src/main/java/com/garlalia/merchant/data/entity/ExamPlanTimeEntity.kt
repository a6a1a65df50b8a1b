/*
 * Links one exam time string back to its plan through exam_plan_id.
 */
package com.garlalia.merchant.data.entity

data class ExamPlanTimeEntity(val exam_plan_id: String, val exam_time: String)
