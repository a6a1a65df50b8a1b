/*
 * Handles a failed contract generation by logging the throwable text, then posting it, converted
 * with toApiResponse, to the contract LiveData, the same channel the collector uses.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.base_core.util.printErr
import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.util.toApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GenerateContractError(private val vm: AddOrderVM) {

    suspend operator fun invoke(collector: FlowCollector<ApiResponse<CommonRespEntity>>, e: Throwable) {
        printErr(e.toString())
        vm.generateContractLD.postValue(e.toApiResponse())
    }
}
