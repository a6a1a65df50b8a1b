/*
 * Passes each clue basic-info response from the flow straight to clueBasicInfoLD, success or
 * failure alike, so observers must check the result.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.remote.response.ApiResponse

import kotlinx.coroutines.flow.FlowCollector

class ClueBasicInfoCollector(private val vm: AddOrderVM) :
        FlowCollector<ApiResponse<ClueStuEntity>> {

    override suspend fun emit(it: ApiResponse<ClueStuEntity>) {
        vm.clueBasicInfoLD.postValue(it)
    }
}
