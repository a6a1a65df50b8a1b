/*
 * Searches students by keyword through the student repository and publishes the matches to
 * LiveData. Each call launches a coroutine in viewModelScope, sets the inherited loading flag true
 * when the flow starts and false when it completes, and posts an empty list if the flow throws.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.repository.StudentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONArray

class StuSearchVM @Inject constructor(
    private val studentRepository: StudentRepository
) : BaseViewModel() {

    /**
     * Observers always receive a non-null list; it is empty when the request fails or returns no
     * data.
     */
    val studentListLD = MutableLiveData<List<StuByOrderEntity>>()


    /**
     * 搜索学生
     * keywords : 关键词
     */
    fun searchStudent(keywords: String) = viewModelScope.launch {
        // Requests page 1 with up to 100 rows; only keywords carries a value, and the other
        // filters are empty strings or empty JSON arrays.
        studentRepository.getStudentListByService(
            1, 100,
            keywords = keywords, projectId = "", classId = "",
            examYear = JSONArray(), paymentStatus = JSONArray(),
            examResultStatus = JSONArray(), startDate = "", endDate = ""
        ).onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { studentListLD.postValue(arrayListOf()) }
            .collect { res ->
                val list = res.data
                // Results are posted only when the response reports success and its nested data
                // list is present.
                if (res.isSuccess && list?.data != null)
                    studentListLD.postValue(list.data ?: arrayListOf())
                else
                    studentListLD.postValue(arrayListOf())
            }
    }


}
