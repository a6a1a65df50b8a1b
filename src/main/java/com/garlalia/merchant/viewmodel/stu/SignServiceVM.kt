/*
 * Fetches the data for a student's order screen: the student's orders, one order's detail, class
 * stages, approval records, pay plans and contracts. Each fetch launches in viewModelScope,
 * collects one repository Flow and posts the result to its own LiveData, so the calls are
 * independent and can run in any order. Three of them also set the inherited loadingLD to true
 * when they start and false when they finish. Failures never reach observers as exceptions: list
 * fetches post an empty ArrayList, and the order detail turns the error into an ApiResponse.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.repository.ContractRepository
import com.garlalia.merchant.data.repository.OpenClassRepository
import com.garlalia.merchant.data.repository.OrderRepository
import com.garlalia.merchant.data.repository.StudentRepository
import com.garlalia.merchant.util.postValue
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Every fetch method returns the Job from launch, so a caller can cancel it; otherwise it is
 * cancelled when the ViewModel is cleared.
 */
class SignServiceVM @Inject constructor(
    private val orderRepository: OrderRepository,
    private val studentRepository: StudentRepository,
    private val contractRepository: ContractRepository,
    private val openClassRepository: OpenClassRepository
) : BaseViewModel() {

    /**
     * On failure the list fields get an empty list, not null, so observers cannot tell "no data"
     * from "request failed".
     */
    val stuOrderListLD: MutableLiveData<List<StuByOrderEntity>> = MutableLiveData()
    /**
     * Stores the whole ApiResponse, not just the entity, so observers can check its success state,
     * including one that toApiResponse builds from a thrown exception.
     */
    val orderDetailLD: MutableLiveData<ApiResponse<OrderEntity>> = MutableLiveData()
    val classStageLD: MutableLiveData<List<ClassStageEntity>> = MutableLiveData()
    val approveListLD: MutableLiveData<List<ApproveEntity>> = MutableLiveData()
    val payplanListLD: MutableLiveData<List<OrderPayPlanEntity>> = MutableLiveData()
    val contractListLD: MutableLiveData<List<ContractEntity>> = MutableLiveData()

    fun getStuOrderList(projectId: String, studentId: String) = viewModelScope.launch {
        // onCompletion sits upstream of catch, so it runs after both success and failure, and
        // loading is always switched off.
        studentRepository.getStudentListByStuIdAndProjId(projectId, studentId)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { stuOrderListLD.postValue(ArrayList()) }
            .collect { stuOrderListLD.postValue(it) }
    }

    fun getOrderDetail(id: String) = viewModelScope.launch {
        orderRepository.getOrderDetail(id)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { it.toApiResponse<OrderEntity>().let { it1 -> orderDetailLD.postValue(it1) } }
            .collect { orderDetailLD.postValue(it) }
    }

    /**
     * No loading indicator here, unlike getStuOrderList and getOrderDetail.
     */
    fun getClassList(list: List<String>) = viewModelScope.launch {
        openClassRepository.getClassStageListById(list)
            .catch { classStageLD.postValue(ArrayList()) }
            .collect { classStageLD.postValue(it) }
    }

    fun getOrderPayPlanList(orderId: String) = viewModelScope.launch {
        orderRepository.getOrderPayplanList(orderId, "", "", "")
            .catch { payplanListLD.postValue(ArrayList()) }
            .collect {
                // Posts the nested list only if the response reports success and data.data is
                // non-null; a successful response whose data.data is null posts an empty list.
                if (it.isSuccess && it.data?.data != null)
                    payplanListLD.postValue(it.data!!.data!!)
                else payplanListLD.postValue(ArrayList())
            }
    }

    fun getAuditDataList(orderId: String) = viewModelScope.launch {
        contractRepository.getAuditDataContract(orderId)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { approveListLD.postValue(ArrayList()) }
            .collect {
                // Here the list is it.data directly, one level shallower than in the pay-plan
                // response.
                if (it.isSuccess && null != it.data)
                    approveListLD.postValue(it.data)
                else approveListLD.postValue(ArrayList())
            }
    }

    fun getContractList(orderNo: String) = viewModelScope.launch {
        // Ignores the success flag: whatever data.data holds is posted, and a null at either level
        // gives an empty list.
        contractRepository.getMerchantContractList("", "", "", orderNo, 1)
            .catch { contractListLD.postValue(ArrayList()) }
            .collect { contractListLD.postValue(it.data?.data ?: ArrayList()) }
    }
}
