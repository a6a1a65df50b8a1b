/*
 * Posts each response passed to emit to addOrderStep1, the same target that
 * SaveOrderInfoStep1Catch posts converted failures to.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class SaveOrderInfoStep1Collector(
    val vm: AddOrderVM
) : FlowCollector<ApiResponse<CommonRespEntity>> {
    override suspend fun emit(value: ApiResponse<CommonRespEntity>): Unit {
        vm.addOrderStep1.postValue(value)
    }
}
