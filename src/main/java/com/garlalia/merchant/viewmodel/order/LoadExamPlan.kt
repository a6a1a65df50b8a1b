/*
 * Fetches a project's exam plan only when isNotEmptyy passes, sending emitted values to
 * ExamPlanCollector and thrown errors to ExamPlanError.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.util.isNotEmptyy

import kotlinx.coroutines.flow.catch

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal suspend fun AddOrderVM.loadExamPlan(projectId: String) {
    if (projectId.isNotEmptyy()) {
        classifyDataRepository.getExamPlanByProjectId(projectId)
            .catch(ExamPlanError(this@loadExamPlan)::invoke)
            .collect(ExamPlanCollector(this@loadExamPlan))
    }
}
