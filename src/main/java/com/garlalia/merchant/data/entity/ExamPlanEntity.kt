/*
 * Bundles an exam plan's id and year with its list of exam times.
 */
package com.garlalia.merchant.data.entity

data class ExamPlanEntity(val id: String, val plan_year: String, val exam_plan: List<ExamPlanTimeEntity>)
