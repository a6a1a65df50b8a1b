/*
 * Converts a throwable from the step 4 order save with toApiResponse and posts it to
 * addOrderStep4, the target SaveOrderInfoStep4Collector uses for responses.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.util.toApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaveOrderInfoStep4Catch(
    val vm: AddOrderVM
) {
    suspend fun invoke(collector: FlowCollector<ApiResponse<CommonRespEntity>>, e: Throwable): Unit {
        vm.addOrderStep4.postValue(e.toApiResponse())
    }
}
