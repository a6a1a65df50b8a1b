/*
 * Records attendance for a list of entries through StudentRepository and exposes the outcome in
 * checkResultLD, with loadingLD true while the request flow runs.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.StudentRepository
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CheckWorkVM @Inject constructor(private val studentRepository: StudentRepository) : BaseViewModel() {
    val checkResultLD = MutableLiveData<SimpleApiResponse>()

    /**
     * Each call launches its own coroutine in viewModelScope, so overlapping calls each post to
     * checkResultLD when they finish.
     */
    fun checkWork(list: List<String>, lessonNum: String, attendStatus: String, remark: String) = viewModelScope.launch {
        // Repository errors are turned into a SimpleApiResponse instead of being rethrown, so
        // observers of checkResultLD see failures as well. loadingLD is cleared first because
        // onCompletion comes before catch.
        studentRepository.checkWork(list,lessonNum,attendStatus,remark)
            .onStart { loadingLD.postValue(true)}
            .onCompletion { loadingLD.postValue(false) }
            .catch { e -> checkResultLD.postValue(e.toSimpleApiResponse())}
            .collect{
                checkResultLD.postValue(it)
            }
    }

}
