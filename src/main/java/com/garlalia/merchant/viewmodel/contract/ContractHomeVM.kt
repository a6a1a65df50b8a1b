/*
 * Loads contract counts from the repository as a flow and posts them to contractStatisticsLD,
 * switching loadingLD on and off around the request.
 */
package com.garlalia.merchant.viewmodel.contract

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ContractStatisticsEntity
import com.garlalia.merchant.data.repository.ContractRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * @描述：获取合同数量vm
 */
class ContractHomeVM @Inject constructor(
    private val repo: ContractRepository
) : BaseViewModel() {

    //合同
    val contractStatisticsLD = MutableLiveData<List<ContractStatisticsEntity>>()
    /**
     * @描述：合同数量
     */
    fun getContractStatistics(): Job = viewModelScope.launch {
        // loadingLD turns true when collection starts and false when the flow ends, whether it
        // succeeds or fails, because onCompletion runs in both cases.
        repo.getContractStatistics()
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch { contractStatisticsLD.postValue(arrayListOf()) }
            .collect {
                // A failure or a null data field both give an empty list, so this method never
                // posts null.
                contractStatisticsLD.postValue(it.data ?: arrayListOf())
            }
    }
}
