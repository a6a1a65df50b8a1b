/*
 * Loads a student's orders, a class's details, the student's attendance records and the student's
 * materials, and posts each result to its own LiveData for the screen to observe. Each method
 * launches a coroutine in viewModelScope, collects a repository Flow and posts every emitted
 * value. Only the order and class-detail loaders switch loadingLD on and off around their request.
 * On failure the list loaders post an empty list, while the class-detail loader posts the error as
 * an ApiResponse.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClassDetailEntity
import com.garlalia.merchant.data.entity.MaterialEntity
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.entity.StudentAttendClassEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.repository.OpenClassRepository
import com.garlalia.merchant.data.repository.StudentRepository
import com.garlalia.merchant.util.postValue
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Each call starts its own Job, and the Job is cancelled when the ViewModel is cleared.
 */
class AttendClassVM @Inject constructor(
    private val openClassRepository: OpenClassRepository,
    private val studentRepository: StudentRepository
) : BaseViewModel() {

    // 学生订单列表
    val stuOrderListLD = MutableLiveData<List<StuByOrderEntity>>()

    // 课程详情
    val classDetailLD = MutableLiveData<ApiResponse<ClassDetailEntity>>()

    // 学生上课记录
    val stuAttendClassLD = MutableLiveData<List<StudentAttendClassEntity>>()

    // 学生资料
    val stuMaterialLD = MutableLiveData<List<MaterialEntity>>()

    // 获取学生在项目下的订单列表
    fun getStuOrderList(projectId: String, studentId: String) = viewModelScope.launch {
        // onCompletion runs whether the flow ends normally or with an exception, so loading is
        // switched off even when catch replaces a failure with an empty list.
        studentRepository.getStudentListByStuIdAndProjId(projectId, studentId)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { stuOrderListLD.postValue(arrayListOf()) }
            .collect { stuOrderListLD.postValue(it) }
    }

    // 获取课程详情
    fun getClassDetail(id: String) = viewModelScope.launch {
        // Here the failure is kept: toApiResponse turns the throwable into an ApiResponse, so
        // observers can tell an error from data.
        openClassRepository.getClassDetail(id)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { classDetailLD.postValue(it.toApiResponse()) }
            .collect { classDetailLD.postValue(it) }
    }

    // 获取学生上课记录
    fun getAttendClassList(classId: String, studentId: String) = viewModelScope.launch {
        // No loading flag is set, and an error posts an empty list, so a failed request looks the
        // same as having no records.
        studentRepository.getAttendClassList(classId, studentId)
            .catch { stuAttendClassLD.postValue(arrayListOf()) }
            .collect { stuAttendClassLD.postValue(it) }
    }

    // 获取学生资料
    fun getMaterialList(orderId: String) = viewModelScope.launch {
        // As with attendance records, a failure posts an empty list and gives no loading signal.
        openClassRepository.getMaterialListByOrderId(orderId)
            .catch { stuMaterialLD.postValue(arrayListOf()) }
            .collect { stuMaterialLD.postValue(it) }
    }
}
