/*
 * Fetches one page of orders for a status in a coroutine tied to the view model's lifetime and
 * posts the resulting list to orderListLD, with both failures and missing data arriving as an
 * empty list.
 */
package com.garlalia.merchant.viewmodel.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.repository.OrderRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OrderListVM @Inject constructor(
    private val orderRepository: OrderRepository
) : BaseViewModel() {

    val orderListLD = MutableLiveData<List<OrderEntity>>()

    /**
     * Loads one page of orders with the given status; the loading state is only shown for the first page.
     */
    fun getOrderList(
        status: String, // 工单状态
        index: Int // 当前页码
    ): Job = viewModelScope.launch {
        // Page size is fixed at 20, and the other three arguments are passed as empty strings.
        orderRepository
            .getOrderList(
                "",
                status,
                "",
                "",
                "",
                index,
                20)
            .onStart {
                if (index == 1) {
                    loadingLD.postValue(true)
                }
            }
            .onCompletion {
                // onCompletion runs after success, failure or cancellation, so a first-page
                // indicator is always cleared.
                if (index == 1) {
                    loadingLD.postValue(false)
                }
            }
            .catch {
                // An exception posts an empty list instead of leaving the previous page in place.
                orderListLD.postValue(arrayListOf())
            }
            .collect {
                // A null outer or inner data field falls back to an empty list.
                orderListLD.postValue(it.data?.data ?: arrayListOf())
            }
    }
}
