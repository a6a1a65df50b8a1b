/*
 * Converts a throwable from the step 1 order save with toApiResponse and posts it to
 * addOrderStep1, the target SaveOrderInfoStep1Collector uses for responses.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.util.toApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaveOrderInfoStep1Catch(
    val vm: AddOrderVM
) {
    suspend fun invoke(collector: FlowCollector<ApiResponse<CommonRespEntity>>, e: Throwable): Unit {
        vm.addOrderStep1.postValue(e.toApiResponse())
    }
}
