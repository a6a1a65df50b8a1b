/*
 * Sets the shared loading flag to true when the full order edit flow starts; the finish handler
 * turns it back off.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class EditOrderInfoFullStart(private val vm: AddOrderVM) {

    suspend operator fun invoke(collector: FlowCollector<ApiResponse<CommonRespEntity>>) {
        vm.loadingLD.postValue(true)
    }
}
