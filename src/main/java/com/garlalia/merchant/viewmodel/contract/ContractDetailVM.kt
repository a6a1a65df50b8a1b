/*
 * Loads a contract's details, invoices, approval steps and payment plans from two repositories
 * into LiveData for a screen to observe. Each public method launches its own coroutine in
 * viewModelScope and collects one repository Flow. Every load posts true to the inherited
 * loadingLD when it starts and false when it ends, so loads running together share that flag. The
 * three list loads post an empty list on a thrown error or an unsuccessful or null response, so
 * their observers receive a list in every case.
 */
package com.garlalia.merchant.viewmodel.contract

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.data.entity.ContractInvoicingEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.data.repository.ContractRepository
import com.garlalia.merchant.data.repository.OrderRepository
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

//合同详情
class ContractDetailVM @Inject constructor(
    private val contractRepository: ContractRepository,
    private val orderRepository: OrderRepository
) : BaseViewModel() {

    // 合同详情返回
    val contractDetailLD = MutableLiveData<ApiResponse<ContractEntity>>()

    // 开票信息的返回
    val invoiceListLD = MutableLiveData<List<ContractInvoicingEntity>>()

    //审批流程的返回
    val approveListLD = MutableLiveData<List<ApproveEntity>>()

    // 回款列表的返回
    val payplanListLD = MutableLiveData<List<OrderPayPlanEntity>>()

    /**
     * 获取合同详情
     * @param id 合同的id
     */
    fun getClueDetail(id: String) = viewModelScope.launch {
        // Each call returns a new Job, so calling it twice runs two loads that both post to
        // contractDetailLD.
        contractRepository.getMerchantContractEntity(id)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { contractDetailLD.postValue(it.toApiResponse()) }
            .collect {
                // The whole response is posted even when it is not successful, so the observer
                // must check its status; a thrown error is also turned into an ApiResponse by the
                // catch above.
                contractDetailLD.postValue(it)
            }

    }

    /**
     * 获取开票列表
     * @param orderId 	交易单ID
     */
    fun getOrderInvoiceList(orderId: String) = viewModelScope.launch {
        orderRepository.getOrderInvoiceList(orderId)
        .onStart { loadingLD.postValue(true) }
        .onCompletion { loadingLD.postValue(false) }
        .catch { invoiceListLD.postValue(arrayListOf()) }
        .collect {
            // The list sits one level deeper, inside the response body's own data field, so both
            // levels must be non-null.
            if (it.isSuccess() && it.data != null && it.data?.data != null) {
                invoiceListLD.postValue(it.data?.data!!)
            } else {
                invoiceListLD.postValue(arrayListOf())
            }
        }
    }

    /**
     * 获取审核列表
     * @param contractId 内部合同ID
     */
    fun getAuditDataList(contractId:String) = viewModelScope.launch {
        contractRepository.getAuditDataContract(contractId)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { approveListLD.postValue(arrayListOf()) }
            .collect {
                if (it.isSuccess() && it.data != null) {
                    // The approval list is shown in the opposite order from the repository's: a,
                    // b, c becomes c, b, a.
                    approveListLD.postValue(it.data!!.reversed())
                } else {
                    approveListLD.postValue(arrayListOf())
                }
            }
    }

    /**
     * 获取回款列表
     * @param contractId 	内部合同ID
     */
    fun getOrderPayplanLists(contractId: String) = viewModelScope.launch {
        // Only the contract id is supplied to this query; the order id, order number and
        // contract number arguments are left empty.
        orderRepository.getOrderPayplanList(orderId = "", orderNo = "", contractId = contractId, contractNo = "")
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { payplanListLD.postValue(arrayListOf()) }
            .collect {
                // As with invoices, the payment-plan list is read from the nested data field of
                // the response body.
                if (it.isSuccess() && it.data != null && it.data?.data!= null ) {
                    payplanListLD.postValue(it.data?.data!!)
                } else {
                    payplanListLD.postValue(arrayListOf())
                }
            }
    }
}
