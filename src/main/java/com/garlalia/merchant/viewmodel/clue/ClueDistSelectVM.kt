/*
 * Loads employees from the repository's flow into employeeListLD, with loadingLD on while it runs,
 * and sends a student distribution request whose reply, or a response built from its error, lands
 * in distributeClue. The two calls share no state.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.BasicInfoRepository
import com.garlalia.merchant.util.toRequestBodyWithTMS
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ClueDistSelectVM @Inject constructor(
    private val apiService: ApiService,
    private val basicInfoRepository: BasicInfoRepository
) : BaseViewModel() {
    /**
     * Takes every list the repository flow emits, not only the first.
     */
    val employeeListLD = MutableLiveData<List<EmployeeEntity>>()

    // On failure an empty list is posted so observers still get a result.
    fun getEmployeeList() = viewModelScope.launch {
        basicInfoRepository.getEmployeeList()
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { employeeListLD.postValue(ArrayList()) }
            .collect { employeeListLD.postValue(it) }
    }

    /**
     * Holds the server reply, or a response built from the failure, so observers handle one type
     * for both outcomes.
     */
    val distributeClue = MutableLiveData<SimpleApiResponse>()

    fun distributeStu(receiverId: String?, studentId: JSONArray) {
        launchHttp({
            val jsonObject = JSONObject().apply {
                // org.json drops the key when receiverId is null, so the request then carries only
                // student_id.
                put("receiver_id", receiverId)
                put("student_id", studentId)
            }
            distributeClue.postValue(
                apiService.distributeClue(jsonObject.toRequestBodyWithTMS())
            )
        }, { distributeClue.postValue(it.toSimpleApiResponse()) }, {})
    }
}
