/*
 * Loads the exam plans for a project and submits a change of a student's exam time. Each method
 * launches a coroutine in viewModelScope, collects a repository flow and posts the outcome to a
 * LiveData that the UI observes.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ExamPlanEntity
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.ClassifyDataRepository
import com.garlalia.merchant.data.repository.StudentRepository
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleApiResponse

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ExamChangeVM @Inject constructor (
    private val studentRepository : StudentRepository,
    private val classifyDataRepository: ClassifyDataRepository
) : BaseViewModel() {

    /**
     * 考试时间列表
     */
    val examPlanLD = MutableLiveData<List<ExamPlanEntity>>()

    /**
     * 考试时间变更
     */
    val changeExamTimeLD = MutableLiveData<SimpleApiResponse>()


    /**
     * 获取考试时间
     */
    fun getExamPlan(projectId : String): Job = viewModelScope.launch {
        // When isNotEmptyy is false, nothing is posted, so examPlanLD keeps its previous value.
        if (!projectId.isNotEmptyy()){return@launch}
        classifyDataRepository
            .getExamPlanByProjectId(projectId)
            .catch {
                // A failure posts an empty list, so observers get an update instead of no signal
                // at all.
                examPlanLD.postValue(ArrayList())
            }.collect {
                examPlanLD.postValue(it)
            }
    }

    /**
     * 变更考试时间
     */
    fun changeExamTime(
        orderId : String,
        studentId : String,
        studentName : String,
        studentPhone : String,
        projectId : String,
        examPlanId : String,
        examTime : String
    ): Job = viewModelScope.launch {
        studentRepository
            .changeStuExamTime(
                orderId,
                studentId,
                studentName,
                studentPhone,
                projectId,
                examPlanId,
                examTime
            ).onStart {
                // Shows the loading indicator before the repository request starts.
                loadingLD.postValue(true)
            }.onCompletion {
                // Clears the loading indicator whether the flow completes, fails or is cancelled.
                loadingLD.postValue(false)
            }.catch {
                // Errors are converted into SimpleApiResponse, so observers handle success and
                // failure through this one LiveData.
                changeExamTimeLD.postValue(it.toSimpleApiResponse())
            }.collect {
                changeExamTimeLD.postValue(it)
            }
    }

}
