/*
 * Sends a request to move students and their orders to another service person through the student
 * repository's flow, and reports progress and outcome to observers. Loading is switched on when
 * collection starts and off when it ends, and the single response LiveData carries either the
 * server reply or an error converted to the same type.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.StudentRepository
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONArray

class TransferStuVM @Inject constructor(
    private val studentRepository: StudentRepository
) : BaseViewModel() {

    /**
     * Carries both successful replies and caught errors, so observers tell them apart from the
     * response itself.
     */
    val transferStuLD = MutableLiveData<SimpleApiResponse>()

    /**
     * 转移给其他人
     */
    fun transferStuToNewEmp(
        stuId: JSONArray,
        orderId: JSONArray,
        serId: String,
        remark: String
    ): Job = viewModelScope.launch {
        // catch sits after onCompletion, so loading is cleared on success, failure or cancellation
        // of the returned Job, and only upstream errors are converted here.
        studentRepository.transferStuToNewService(stuId, orderId, serId, remark)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { transferStuLD.postValue(it.toSimpleApiResponse()) }
            .collect { transferStuLD.postValue(it) }
    }
}
