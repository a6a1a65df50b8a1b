/*
 * Loads an order's detail, class stages, audit records and pay plans from three repositories. Each
 * loader launches a coroutine in viewModelScope, returns its Job, collects one repository flow and
 * posts the result to its own LiveData. When a flow throws, the list loaders post an empty list
 * and the detail loader posts the error converted by toApiResponse. The detail and audit loaders
 * also toggle the inherited loadingLD, so whichever of them finishes first clears the indicator.
 */
package com.garlalia.merchant.viewmodel.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.repository.ContractRepository
import com.garlalia.merchant.data.repository.OpenClassRepository
import com.garlalia.merchant.data.repository.OrderRepository
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OrderDetailVM @Inject constructor(
    private val orderRepository: OrderRepository,
    private val contractRepository: ContractRepository,
    private val openClassRepository: OpenClassRepository
) : BaseViewModel() {

    /**
     * Holds the raw response, failures included, so observers must check its success state
     * themselves.
     */
    val orderDetailLD = MutableLiveData<ApiResponse<OrderEntity>>()
    val classStageLD = MutableLiveData<List<ClassStageEntity>>()
    val approveListLD = MutableLiveData<List<ApproveEntity>>()
    val payplanListLD = MutableLiveData<List<OrderPayPlanEntity>>()

    fun getOrderDetail(id: String): Job = viewModelScope.launch {
        orderRepository.getOrderDetail(id)
            .onStart {
                loadingLD.postValue(true)
            }
            .onCompletion {
                // onCompletion sits before catch, so the flag is cleared on success, on a thrown
                // error and on cancellation alike.
                loadingLD.postValue(false)
            }
            .catch {
                orderDetailLD.postValue(it.toApiResponse())
            }
            .collect {
                orderDetailLD.postValue(it)
            }
    }

    fun getClassList(list: List<String>): Job = viewModelScope.launch {
        openClassRepository.getClassStageListById(list)
            .catch {
                // A failure becomes an empty list, so observers cannot tell a failure from an
                // order with no stages.
                classStageLD.postValue(ArrayList())
            }
            .collect {
                classStageLD.postValue(it)
            }
    }

    fun getAuditDataList(orderId: String): Job = viewModelScope.launch {
        contractRepository.getAuditDataContract(orderId)
            .onStart {
                loadingLD.postValue(true)
            }
            .onCompletion {
                loadingLD.postValue(false)
            }
            .catch {
                approveListLD.postValue(ArrayList())
            }
            .collect {
                // A successful response whose data is null is handled like a failure and gives an
                // empty list.
                if (it.isSuccess && it.data != null) {
                    // Posted as a reversed copy of the server's order
                    approveListLD.postValue(it.data!!.reversed())
                } else {
                    approveListLD.postValue(ArrayList())
                }
            }
    }

    fun getOrderPayplanLists(orderId: String): Job = viewModelScope.launch {
        orderRepository.getOrderPayplanList(orderId, "", "", "")
            .catch {
                payplanListLD.postValue(ArrayList())
            }
            .collect {
                // Pay plans sit two levels deep, in the response's data and then that object's
                // data field, and a null at either level gives an empty list.
                if (it.isSuccess && it.data != null && it.data!!.data != null) {
                    payplanListLD.postValue(it.data!!.data!!)
                } else {
                    payplanListLD.postValue(ArrayList())
                }
            }
    }
}
