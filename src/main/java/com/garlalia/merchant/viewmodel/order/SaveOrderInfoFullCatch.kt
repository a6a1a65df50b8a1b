/*
 * Handles a failed full order save: the throwable's text goes to printErr, then toApiResponse
 * converts it and the result is posted to addOrderFullLD.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.base_core.util.printErr
import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.util.toApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaveOrderInfoFullCatch(
    val vm: AddOrderVM
) {
    /**
     * Takes the same parameters as a Flow catch action: a collector and the non-null throwable
     * that ended the flow.
     */
    suspend fun invoke(collector: FlowCollector<ApiResponse<CommonRespEntity>>, e: Throwable): Unit {
        e.toString().printErr()
        vm.addOrderFullLD.postValue(e.toApiResponse())
    }
}
