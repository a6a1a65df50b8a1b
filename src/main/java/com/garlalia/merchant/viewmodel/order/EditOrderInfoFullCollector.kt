/*
 * Forwards each API response from the full order edit request to the view model's add-order
 * LiveData without changes.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class EditOrderInfoFullCollector(private val vm: AddOrderVM) :
    FlowCollector<ApiResponse<CommonRespEntity>> {
    override suspend fun emit(value: ApiResponse<CommonRespEntity>) {
        vm.addOrderFullLD.postValue(value)
    }
}
