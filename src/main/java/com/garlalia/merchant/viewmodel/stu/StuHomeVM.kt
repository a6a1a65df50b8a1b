/*
 * Loads a project's student home statistics and its class list through the repository and
 * publishes them to LiveData. Each call launches a coroutine in viewModelScope and returns its
 * Job. The two calls do not depend on each other. Errors are replaced with fallbacks rather than
 * rethrown.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClassByServicerEntity
import com.garlalia.merchant.data.entity.api.StuHomeStaResultEntity
import com.garlalia.merchant.data.repository.StudentRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * desc: 学员端首页数据统计
 */
class StuHomeVM @Inject constructor(
    private val studentRepository: StudentRepository
) : BaseViewModel() {

    /**
     * Null here means the statistics flow threw.
     */
    val stuHomeStaLD = MutableLiveData<StuHomeStaResultEntity?>()
    /**
     * These methods only ever post a list here, possibly empty, never null.
     */
    val classListLD = MutableLiveData<List<ClassByServicerEntity>>()

    /**
     * @desc 学员数据统计
     */
    fun getStuStaData(projectId: String): Job = viewModelScope.launch {
        // onCompletion runs on normal finish and on error, so loadingLD is always cleared.
        studentRepository.getStuStatisticsData(projectId)
                .onStart { loadingLD.postValue(true) }
                .onCompletion { loadingLD.postValue(false) }
                .catch { stuHomeStaLD.postValue(null) }
                .collect {
                    stuHomeStaLD.postValue(it)
                }
    }

    /**
     * @desc 班级列表
     */
    fun getClassList(projectId: String): Job = viewModelScope.launch {
        // Requests page 1 with size 10000, so at most 10000 classes arrive.
        studentRepository.getClassListByServicer(projectId, 1, 10000)
                .catch { classListLD.postValue(ArrayList()) }
                .collect {
                    // A failed result and a missing inner list both end as an empty list.
                    if (it.isSuccess && it.data?.data != null) {
                        classListLD.postValue(it.data!!.data ?: ArrayList())
                    } else {
                        classListLD.postValue(ArrayList())
                    }
                }
    }
}
