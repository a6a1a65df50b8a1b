/*
 * Clears the view model's loading flag when the full order save ends, independent of how it ended.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaveOrderInfoFullCompletion(
    val vm: AddOrderVM
) {
    /**
     * Whether e is null or holds a throwable, the same false is posted to loadingLD.
     */
    suspend fun invoke(collector: FlowCollector<ApiResponse<CommonRespEntity>>, e: Throwable?): Unit {
        vm.loadingLD.postValue(false)
    }
}
