/*
 * Loads the records an approval detail screen shows and submits an approval decision. Each public
 * method launches a coroutine in viewModelScope, collects one repository Flow and posts the result
 * into its own MutableLiveData, so callers get back a Job and read results by observing the
 * LiveData. Single-record loads turn a thrown error into a value with toApiResponse and post it to
 * the same LiveData, while list loads replace errors and unsuccessful responses with an empty
 * list. The two audit methods share approveListLD, so if both run, the later post wins.
 */
package com.garlalia.merchant.viewmodel.approval

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.BasicInfoRepository
import com.garlalia.merchant.data.repository.ContractRepository
import com.garlalia.merchant.data.repository.OpenClassRepository
import com.garlalia.merchant.data.repository.OrderRepository
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 审批详情的VM
 */
class ApprovalDetailVM @Inject constructor(
    // 基础信息仓库
    val basicInfoRepository: BasicInfoRepository,
    // 订单信息仓库
    val orderRepository: OrderRepository,
    // 开班仓库
    private val openClassRepository: OpenClassRepository,
    // 合同仓库
    val contractRepository: ContractRepository
) : BaseViewModel() {
    /**** 非分页数据的LiveData ****/
    // 员工信息
    val employeeLD = MutableLiveData<ApiResponse<EmployeeEntity>>()

    // 订单详情
    val orderEntityLD = MutableLiveData<ApiResponse<OrderEntity>>()

    // 合同信息
    val contractEntityLD = MutableLiveData<ApiResponse<ContractEntity>>()

    // 计划信息
    val payplanEntityLD = MutableLiveData<ApiResponse<OrderPayPlanEntity>>()

    /**** 列表的LiveData ****/
    // 开班阶段
    val classStageLD = MutableLiveData<List<ClassStageEntity>>()

    // 订单回款计划
    val payplanListLD = MutableLiveData<List<OrderPayPlanEntity>>()

    // 审批数据集合
    val approveListLD = MutableLiveData<List<ApproveEntity>>()

    // 审批操作
    val approveActionLD = MutableLiveData<SimpleApiResponse>()

    /**
     * 员工信息通过ID获取
     */
    fun getEmployeeEntity(id: String): Job =
        viewModelScope.launch {
            // When the id fails isNotEmptyy no request is made and employeeLD keeps its previous
            // value, so observers get no callback.
            if (id.isNotEmptyy()) {
                // catch sits before collect, so an exception from the repository Flow reaches
                // observers as an ApiResponse value rather than cancelling the scope.
                basicInfoRepository.getEmployeeInfoById(id)
                    .catch { employeeLD.postValue(it.toApiResponse()) }
                    .collect { employeeLD.postValue(it) }
            }
        }

    /**
     * 订单详情通过ID获取
     */
    fun getOrderEntity(id: String): Job =
        viewModelScope.launch {
            // Same guard as the employee load: a rejected id posts nothing to orderEntityLD.
            if (id.isNotEmptyy()) {
                orderRepository.getOrderDetail(id)
                    .catch { orderEntityLD.postValue(it.toApiResponse()) }
                    .collect { orderEntityLD.postValue(it) }
            }
        }

    /**
     * 合同详情通过ID获取
     */
    fun getContractEntity(id: String): Job =
        viewModelScope.launch {
            // A rejected id leaves contractEntityLD untouched.
            if (id.isNotEmptyy()) {
                contractRepository.getMerchantContractEntity(id)
                    .catch { contractEntityLD.postValue(it.toApiResponse()) }
                    .collect { contractEntityLD.postValue(it) }
            }
        }

    /**
     * 回款计划通过ID获取
     */
    fun getPayplanEntity(id: String): Job =
        viewModelScope.launch {
            // A rejected id leaves payplanEntityLD untouched.
            if (id.isNotEmptyy()) {
                orderRepository.getOrderPayplanEntity(id)
                    .catch { payplanEntityLD.postValue(it.toApiResponse()) }
                    .collect { payplanEntityLD.postValue(it) }
            }
        }

    /**
     * 开班数据列表通过ID List 获取
     */
    fun getClassList(list: List<String>): Job =
        viewModelScope.launch {
            // There is no guard here, so an empty id list is still sent, and any failure shows up
            // as an empty classStageLD list instead of an error value.
            openClassRepository.getClassStageListById(list)
                .catch { classStageLD.postValue(ArrayList()) }
                .collect { classStageLD.postValue(it) }
        }

    /**
     * 回款计划通过订单ID 和 合同ID 获取
     */
    fun getOrderPayplanLists(orderId: String, contractId: String): Job =
        viewModelScope.launch {
            // The check uses OR, so when orderId fails isNotEmptyy but contractId passes, the
            // request still goes out with orderId as given.
            if (orderId.isNotEmptyy() || contractId.isNotEmptyy()) {
                orderRepository.getOrderPayplanList(
                    orderId, "", contractId, ""
                ).catch { payplanListLD.postValue(ArrayList()) }
                    .collect {
                        // Each nesting level is checked before the double-bang reads on the next
                        // line, so a success with a null inner list posts an empty list rather
                        // than throwing.
                        if (it.isSuccess() && it.data != null && it.data!!.data != null)
                            payplanListLD.postValue(it.data!!.data!!)
                        else payplanListLD.postValue(ArrayList())
                    }
            }
        }

    /**
     * 该方法用于返回审批数据的集合通过数据ID获取
     */
    fun getAuditDataList(dataId: String): Job = viewModelScope.launch {
        // A rejected dataId leaves approveListLD as it was.
        if (dataId.isNotEmptyy()) {
            contractRepository.getAuditDataContract(dataId)
                .catch { approveListLD.postValue(ArrayList()) }
                .collect {
                    // A failed response, a null payload and a thrown error all end in the same
                    // empty list, so observers cannot tell them apart.
                    if (it.isSuccess() && it.data != null)
                        // reversed returns a new list in the opposite order, so the repository's
                        // order ending in A, B, C is shown as C, B, A.
                        approveListLD.postValue(it.data!!.reversed())
                    else approveListLD.postValue(ArrayList())
                }
        }
    }

    /**
     * 该方法用于返回审批数据的集合通过审批数据ID获取
     */
    fun getAuditDataListByAuditId(auditDataId: String): Job = viewModelScope.launch {
        // Writes to the same approveListLD as getAuditDataList, so only the later result stays
        // visible.
        if (auditDataId.isNotEmptyy()) {
            contractRepository.getAuditDataByAuditDataId(auditDataId)
                .catch { approveListLD.postValue(ArrayList()) }
                .collect {
                    // Same reversal and empty-list handling as getAuditDataList.
                    if (it.isSuccess() && it.data != null)
                        approveListLD.postValue(it.data!!.reversed())
                    else approveListLD.postValue(ArrayList())
                }
        }
    }

    /**
     * 该方法用于审批订单
     */
    fun startApprove(id: String, status: String, remark: String): Job =
        viewModelScope.launch {
            // onCompletion sits before catch, so it runs on success and on error alike and
            // loadingLD goes back to false after the loading state that onStart set.
            orderRepository.startApprove(id, status, remark)
                .onStart { loadingLD.postValue(true) }
                .onCompletion { loadingLD.postValue(false) }
                .catch { approveActionLD.postValue(it.toSimpleApiResponse()) }
                .collect { approveActionLD.postValue(it) }
        }
}
