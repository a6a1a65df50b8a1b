/*
 * Searches employees by keyword and posts the results to searchEmployeeListLD, switching the
 * inherited loadingLD on and off around each search.
 */
package com.garlalia.merchant.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.data.repository.BasicInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ContactsSearchVM @Inject constructor(
    private val basicInfoRepository: BasicInfoRepository
) : BaseViewModel() {
    val searchEmployeeListLD = MutableLiveData<List<EmployeeEntity>>()

    /**
     * The returned Job lets a caller cancel an earlier search, because overlapping calls are not
     * cancelled here.
     */
    fun searchEmployeeList(keywords: String): Job = viewModelScope.launch {
        basicInfoRepository.getEmployeeList(keywords, true)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { searchEmployeeListLD.postValue(ArrayList()) }
            .collect { list ->
                searchEmployeeListLD.postValue(list)
            }
    }
}
