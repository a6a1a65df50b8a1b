/*
 * Runs a paged order search through the repository and posts each result page to LiveData; only
 * the first page toggles the shared loading flag, and errors post an empty list instead of
 * propagating.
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

/**
 * 订单查询 VM
 */
class OrderSearchVM @Inject constructor(private val orderRepository: OrderRepository) : BaseViewModel() {

    /**
     * Each post replaces the value with one page, so pages are not accumulated here.
     */
    val orderListLD = MutableLiveData<List<OrderEntity>>()


    /**
     * 查询订单
     */

    fun searchOrder(orderNo: String, contractNo: String, project: String, keywords: String, index:Int): Job = viewModelScope.launch{
        // The page number comes from index and the page size is fixed at 20.
        orderRepository.getOrderList(orderNo, "", contractNo, project,keywords, index, 20)
            .onStart {
                if (index == 1) {
                    loadingLD.postValue(true)
                }
            }
            .onCompletion { if (index == 1){
                loadingLD.postValue(false)
            } }
            .catch {  orderListLD.postValue(arrayListOf())}
            .collect{
                // A missing body or missing nested data posts an empty list.
                orderListLD.postValue(it.data?.data?: arrayListOf())
            }

    }




}
