/*
 * Clears the shared loading flag when contract generation completes, whether it succeeded or
 * failed, pairing with the start handler.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GenerateContractFinish(private val vm: AddOrderVM) {

    suspend operator fun invoke(collector: FlowCollector<ApiResponse<CommonRespEntity>>, e: Throwable?) {
        vm.loadingLD.postValue(false)
    }
}
