/*
 * Publishes the order entity to orderEntityLD only for successful responses that carry data;
 * failed or empty responses are dropped, so observers see no change.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.remote.response.ApiResponse

import kotlinx.coroutines.flow.FlowCollector

class OrderDetailCollector(private val vm: AddOrderVM) :
    FlowCollector<ApiResponse<OrderEntity>> {

    override suspend fun emit(it: ApiResponse<OrderEntity>) {
        if (it.isSuccess && it.data != null) {
            vm.orderEntityLD.postValue(it.data!!)
        }
    }
}
