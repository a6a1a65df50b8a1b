/*
 * Posts each emitted list of exam plans directly to the view model's exam plan LiveData.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.ExamPlanEntity
import kotlinx.coroutines.flow.FlowCollector

class ExamPlanCollector(private val vm: AddOrderVM) : FlowCollector<List<ExamPlanEntity>> {
    override suspend fun emit(value: List<ExamPlanEntity>) {
        vm.examPlanLD.postValue(value)
    }
}
