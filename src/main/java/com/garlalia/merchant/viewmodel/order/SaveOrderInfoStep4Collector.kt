/*
 * Posts each response passed to emit to addOrderStep4, the same target that
 * SaveOrderInfoStep4Catch posts converted failures to.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class SaveOrderInfoStep4Collector(
    val vm: AddOrderVM
) : FlowCollector<ApiResponse<CommonRespEntity>> {
    override suspend fun emit(value: ApiResponse<CommonRespEntity>): Unit {
        vm.addOrderStep4.postValue(value)
    }
}
