/*
 * Loads one page of students for a service, filtered by project, class, exam year, payment status,
 * exam result and date range, and publishes that page through studentListLD. Each call launches a
 * coroutine in viewModelScope, so it is cancelled when the view model is cleared. The shared
 * loadingLD flag is set and cleared only when pageIndex is 1.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.repository.StudentRepository
import com.garlalia.merchant.util.getPagingList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONArray
import javax.inject.Inject

class MyStuListVM @Inject constructor(
    private val studentRepository: StudentRepository,
) : BaseViewModel() {

    /**
     * Gets one post per page request; a failure posts an empty list, so observers see an error the
     * same way as an empty page.
     */
    val studentListLD = MutableLiveData<List<StuByOrderEntity>>()

    /**
     * 获取服务学员列表
     */
    fun getStudentListByService(
        pageIndex: Int,
        projectId: String,
        classId: String,
        examYear: JSONArray,
        paymentStatus: JSONArray,
        examResultStatus: JSONArray,
        startDate: String,
        endDate: String,
    ) = viewModelScope.launch {
        // Page size is fixed at 20, and only page 1 shows the loading state, so loading later
        // pages does not toggle it.
        studentRepository.getStudentListByService(
            pageIndex, 20, "",
            projectId, classId, examYear,
            paymentStatus, examResultStatus,
            startDate, endDate,
        )
            .onStart { if (pageIndex == 1) loadingLD.postValue(true) }
            .onCompletion { if (pageIndex == 1) loadingLD.postValue(false) }
            .catch { studentListLD.postValue(arrayListOf()) }
            .collect { studentListLD.postValue(it.getPagingList()) }
    }

}
