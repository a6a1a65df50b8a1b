/*
 * Posts each response passed to emit to addOrderFullLD, the same target that
 * SaveOrderInfoFullCatch posts converted failures to.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class SaveOrderInfoFullCollector(
    val vm: AddOrderVM
) : FlowCollector<ApiResponse<CommonRespEntity>> {
    override suspend fun emit(value: ApiResponse<CommonRespEntity>): Unit {
        vm.addOrderFullLD.postValue(value)
    }
}
