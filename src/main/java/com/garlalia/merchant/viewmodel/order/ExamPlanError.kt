/*
 * On a flow failure, posts an empty exam plan list, so observers get a value instead of the error.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.ExamPlanEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ExamPlanError(private val vm: AddOrderVM) {

    suspend operator fun invoke(collector: FlowCollector<List<ExamPlanEntity>>, e: Throwable) {
        vm.examPlanLD.postValue(ArrayList())
    }
}
