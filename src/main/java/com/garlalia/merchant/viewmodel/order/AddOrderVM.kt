/*
 * Loads the data an add-order or edit-order screen needs and submits the order, publishing each
 * result through its own LiveData for the UI to observe. Every public method launches a coroutine
 * in viewModelScope, collects a repository Flow and writes each emitted value into the matching
 * LiveData. Failures are caught and turned either into an ApiResponse carrying the error or into
 * an empty list. Lookup lists are decoded from JSON with Gson, while full saves, edits and
 * contract generation wrap their request in showLoading and hideLoading.
 */
package com.garlalia.merchant.viewmodel.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.ExamPlanEntity
import com.garlalia.merchant.data.entity.MerchantStudentPartnerEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderReqEntity
import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.repository.ClassifyDataRepository
import com.garlalia.merchant.data.repository.ClueRepository
import com.garlalia.merchant.data.repository.OrderRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import org.json.JSONArray

/**
 * All three repositories come from injection; classifyDataRepository is internal rather than
 * private, so code in the same module can reach it through this view model.
 */
class AddOrderVM @Inject constructor(
    private val orderRepository: OrderRepository,
    private val clueRepository: ClueRepository,
    internal val classifyDataRepository: ClassifyDataRepository
) : BaseViewModel() {

    val clueBasicInfoLD = MutableLiveData<ApiResponse<ClueStuEntity>>()
    val clueContactInfoLD = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()
    val clueContactListLD = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()
    val businessProjectLD = MutableLiveData<List<CommEntity>>()
    val serviceTypeLD = MutableLiveData<List<CommEntity>>()
    val sellerPartnerLD = MutableLiveData<ApiResponse<MerchantStudentPartnerEntity>>()
    val contractSalesAmountLD = MutableLiveData<String>()
    val contractRealSalesAmountLD = MutableLiveData<String>()
    val addOrderStep1: MutableLiveData<ApiResponse<CommonRespEntity>> =
        MutableLiveData<ApiResponse<CommonRespEntity>>()
    val addOrderStep2: MutableLiveData<ApiResponse<CommonRespEntity>> =
        MutableLiveData<ApiResponse<CommonRespEntity>>()
    val addOrderStep3: MutableLiveData<ApiResponse<CommonRespEntity>> =
        MutableLiveData<ApiResponse<CommonRespEntity>>()
    val addOrderStep4: MutableLiveData<ApiResponse<CommonRespEntity>> =
        MutableLiveData<ApiResponse<CommonRespEntity>>()
    val addOrderFullLD = MutableLiveData<ApiResponse<CommonRespEntity>>()
    val generateContractLD = MutableLiveData<ApiResponse<CommonRespEntity>>()
    val orderEntityLD = MutableLiveData<OrderEntity>()
    val examPlanLD = MutableLiveData<List<ExamPlanEntity>>()
    /**
     * Alias for the base class's loadingLD; only getOrderDetail writes to it, setting it to false
     * when its request ends.
     */
    private val dialogProcessing get() = loadingLD

    fun getStuDetailInfo(id: String) = viewModelScope.launch {
        // collect suspends until this flow completes, so the contact request below starts only
        // after basic info finishes. Because catch swallows the error into the LiveData, a failure
        // here does not stop the contact and partner requests.
        clueRepository.getClueBasicInfo(id)
            .catch { clueBasicInfoLD.value = ApiResponse(error = it) }
            .collect {
                clueBasicInfoLD.value = it
            }

        clueRepository.getClueContactInfo(id)
            .catch { clueContactInfoLD.value = ApiResponse(error = it) }
            .collect {
                clueContactInfoLD.value = it
            }

        // getPartnerInfo launches a separate coroutine, so partner data loads on its own and is
        // not awaited by this job.
        getPartnerInfo(id)
    }

    /**
     * Reads the same contact source as getStuDetailInfo but publishes to a separate LiveData, so a
     * screen can refresh the contact list without re-triggering observers of clueContactInfoLD.
     */
    fun getClueContactList(id: String) = viewModelScope.launch {
        clueRepository.getClueContactInfo(id)
            .catch { clueContactListLD.value = ApiResponse(error = it) }
            .collect {
                clueContactListLD.value = it
            }
    }

    private fun getPartnerInfo(studentId: String) = viewModelScope.launch {
        orderRepository.getMerchantStudentPartnerEntity(studentId)
            .catch { sellerPartnerLD.value = ApiResponse(error = it) }
            .collect { sellerPartnerLD.value = it }
    }

    fun getServiceTypeList() = viewModelScope.launch {
        // Classify codes are sent as a JSON array, here ["service_type"], and the response is an
        // object keyed by each requested code.
        classifyDataRepository.getMerchantClassifyListByCode(JSONArray().apply {
            put("service_type")
        })
            .catch { serviceTypeLD.value = arrayListOf() }
            .collect {
                // The result is keyed by the requested classify code
                val array = it?.optJSONArray("service_type") ?: JSONArray()
                // The TypeToken supplies the full List<CommEntity> type that generic erasure would
                // otherwise lose. A null response or a missing key yields "[]", which decodes to
                // an empty list.
                serviceTypeLD.value = Gson().fromJson(array.toString(), object : TypeToken<List<CommEntity>>() {}.type)
            }
    }

    fun getBusinessProject() = viewModelScope.launch {
        classifyDataRepository.getBusinessProjectFromConsole()
            .catch { businessProjectLD.value = arrayListOf() }
            .collect {
                // Unlike the service-type call, the whole payload is decoded as the list. On error
                // the LiveData gets an empty list, so observers always receive a list rather than
                // an error.
                businessProjectLD.value = Gson().fromJson(it.toString(), object : TypeToken<List<CommEntity>>() {}.type)
            }
    }

    fun getExamPlan(projectId: String) = viewModelScope.launch {
        classifyDataRepository.getExamPlanByProjectId(projectId)
            .catch { examPlanLD.value = arrayListOf() }
            .collect { examPlanLD.value = it }
    }

    fun saveOrderInfoStep1(entity: OrderReqEntity) = viewModelScope.launch {
        orderRepository.addMerchantOrder1(entity)
            .catch { addOrderStep1.value = ApiResponse(error = it) }
            .collect { addOrderStep1.value = it }
    }

    fun saveOrderInfoStep2(entity: OrderReqEntity) = viewModelScope.launch {
        orderRepository.addMerchantOrder2(entity)
            .catch { addOrderStep2.value = ApiResponse(error = it) }
            .collect { addOrderStep2.value = it }
    }

    fun saveOrderInfoStep3(entity: OrderReqEntity) = viewModelScope.launch {
        orderRepository.addMerchantOrder2(entity)
            .catch { addOrderStep3.value = ApiResponse(error = it) }
            .collect { addOrderStep3.value = it }
    }

    fun saveOrderInfoStep4(entity: OrderReqEntity) = viewModelScope.launch {
        orderRepository.addMerchantOrder2(entity)
            .catch { addOrderStep4.value = ApiResponse(error = it) }
            .collect { addOrderStep4.value = it }
    }

    fun saveOrderInfoFull(entity: OrderReqEntity) = viewModelScope.launch {
        // onCompletion runs after both success and failure. Because it sits before catch,
        // hideLoading still runs when the request throws, and the error then reaches
        // addOrderFullLD.
        orderRepository.addMerchantOrderFull(entity).onStart { showLoading() }
            .onCompletion { hideLoading() }
            .catch { addOrderFullLD.value = ApiResponse(error = it) }
            .collect { addOrderFullLD.value = it }
    }

    /**
     * Posts to the same addOrderFullLD as saveOrderInfoFull, so one observer handles the result of
     * both a create and an edit.
     */
    fun editOrderInfoFull(entity: OrderReqEntity) = viewModelScope.launch {
        orderRepository.editMerchantOrderFull(entity).onStart { showLoading() }
            .onCompletion { hideLoading() }
            .catch { addOrderFullLD.value = ApiResponse(error = it) }
            .collect { addOrderFullLD.value = it }
    }

    /**
     * Both ids go straight to the repository; the outcome, including errors, is published only on
     * generateContractLD.
     */
    fun generateContract(studentId: String, serviceTypeId: String) = viewModelScope.launch {
        orderRepository.generateContract(studentId, serviceTypeId).onStart { showLoading() }
            .onCompletion { hideLoading() }
            .catch { generateContractLD.value = ApiResponse(error = it) }
            .collect {
                generateContractLD.value = it
            }
    }

    fun getOrderDetail(id: String) = viewModelScope.launch {
        // catch only logs the error, so on failure orderEntityLD keeps its previous value.
        // onCompletion clears the loading flag either way, and only the result field of each
        // emitted response is posted.
        orderRepository.getOrderDetail(id)
            .catch { it.printStackTrace() }
            .onCompletion { dialogProcessing.value = false }.collect { orderEntityLD.value = it.result }
    }

}
