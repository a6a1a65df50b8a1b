/*
 * Submits a payment for an order through the repository and posts either the response or the
 * converted exception to orderLD, with loadingLD set true before the request and false after it
 * ends.
 */
package com.garlalia.merchant.viewmodel.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.repository.OrderRepository
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OrderPayVM @Inject constructor(
    private val orderRepository: OrderRepository
) : BaseViewModel() {

    /**
     * 提交支付工单
     */
    val orderLD = MutableLiveData<ApiResponse<CommonRespEntity>>()

    /**
     * Each call launches a separate job, and the returned Job lets the caller cancel that request.
     */
    fun orderPay(orderId: String, method: String, amount: String): Job =
        viewModelScope
            .launch {
                orderRepository.orderPay(orderId, method, amount)
                    .onStart {
                        loadingLD.postValue(true)
                    }
                    .onCompletion {
                        // onCompletion sits upstream of catch, so on failure loading is cleared
                        // before the error response is posted.
                        loadingLD.postValue(false)
                    }
                    .catch {
                        // The exception is turned into an ApiResponse, so observers read success
                        // and failure from the same LiveData.
                        orderLD.postValue(it.toApiResponse())
                    }
                    .collect {
                        orderLD.postValue(it)
                    }
            }
}
