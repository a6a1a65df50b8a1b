/*
 * Loads one page of a class's student list from StudentRepository in viewModelScope and publishes
 * it through studentListLD. The repository flow is wrapped so the shared loadingLD flag is set
 * only for page 1. Errors and unsuccessful or data-less responses post an empty list; successful
 * responses post the page's entries.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.repository.StudentRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONArray
import javax.inject.Inject

/**
 * 班级学员列表
 */
class ClassStuListVM
@Inject
constructor(private val studentRepository: StudentRepository) : BaseViewModel() {


    /** 学生列表 */
    val studentListLD = MutableLiveData<List<StuByOrderEntity>>()


    /**
     * 分页查询班级学员列表，第一页时显示加载状态
     */
    fun getStudentListByService(
        pageIndex: Int,
        projectId: String,
        classId: String,
        examYear: JSONArray,
        paymentStatus: JSONArray,
        examResultStatus: JSONArray,
    ) = viewModelScope.launch {
        // Each request asks for 20 rows, and each post holds only that page's rows, so any
        // appending of pages is left to the observer.
        studentRepository.getStudentListByService(
            pageIndex,
            20,
            "",
            projectId,
            classId,
            examYear,
            paymentStatus,
            examResultStatus,
            "",
            ""
        )
            .onStart {
                // Only the first page drives loadingLD, so later pages load without it;
                // onCompletion also runs after an error, so the flag is cleared either way.
                if (pageIndex == 1) {
                    loadingLD.postValue(true)
                }
            }
            .onCompletion {
                if (pageIndex == 1) {
                    loadingLD.postValue(false)
                }
            }
            .catch {
                // A failure posts an empty list, which observers cannot tell apart from a page
                // with no students.
                studentListLD.postValue(arrayListOf())
            }
            .collect {
                if (it.isSuccess && it.data != null && it.data!!.data != null) {
                    studentListLD.postValue(it.data?.data ?: arrayListOf())
                } else {
                    studentListLD.postValue(arrayListOf())
                }
            }
    }
}
