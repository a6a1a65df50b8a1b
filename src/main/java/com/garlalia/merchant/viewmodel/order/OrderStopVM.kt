/*
 * Sends an order-stop request through OrderRepository and publishes what comes back. Each emitted
 * result, or any thrown error converted by toSimpleApiResponse, is posted to orderStopLD, and the
 * inherited loadingLD is true while the request flow runs.
 */
package com.garlalia.merchant.viewmodel.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.OrderRepository
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OrderStopVM @Inject constructor(private val orderRepository: OrderRepository): BaseViewModel() {

    val orderStopLD = MutableLiveData<SimpleApiResponse>()

    /**
     * Returns the launched Job. Because it runs in viewModelScope, the request is cancelled when
     * the view model is cleared. The arguments are passed to orderStop unchanged.
     */
    fun orderPay(orderId:String,date:String,amount:String,remark:String) = viewModelScope.launch {
        val orderStopFlow = orderRepository.orderStop(orderId,date,amount,remark)
        // onCompletion sits upstream of catch, so loadingLD is reset to false on success and on
        // failure alike.
        orderStopFlow
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { e -> orderStopLD.postValue(e.toSimpleApiResponse()) }
            .collect { result ->
                orderStopLD.postValue(result)
            }
    }
}
