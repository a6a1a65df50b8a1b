/*
 * Loads the employee list from the repository in a coroutine and publishes it, along with a
 * loading flag, as LiveData.
 */
package com.garlalia.merchant.viewmodel.stu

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

class SelectEmployeeVM @Inject constructor(
    private val basicInfoRepository: BasicInfoRepository
) : BaseViewModel() {

    /**
     * Holds the latest list, or an empty list if the repository flow fails.
     */
    val employeeListLD = MutableLiveData<List<EmployeeEntity>>()

    /**
     * Returns the launched Job so a caller can cancel the load early.
     */
    fun getEmployeeList(): Job = viewModelScope.launch {
        // onCompletion runs before catch, so the loading flag is cleared whether the flow ends
        // normally, fails or is cancelled, and only then is the empty fallback posted.
        basicInfoRepository.getEmployeeList()
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { employeeListLD.postValue(ArrayList()) }
            .collect {
                employeeListLD.postValue(it)
            }
    }

}
