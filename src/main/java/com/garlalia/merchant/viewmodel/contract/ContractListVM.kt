/*
 * Fetches one page of merchant contracts as a flow and posts the resulting list to contractListLD,
 * which observers read whether the fetch succeeds or fails.
 */
package com.garlalia.merchant.viewmodel.contract

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlalia.base_core.util.printErr
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.data.repository.ContractRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ContractListVM @Inject constructor(private val repo: ContractRepository) : BaseViewModel(){

    val contractListLD = MutableLiveData<List<ContractEntity>>()

    /**
     * Loads one page of contracts; the loading indicator is only shown for the first page.
     */
    fun getContractList(status: String, stuName: String, index: Int): Job = viewModelScope.launch {
        repo.getMerchantContractList(status, "", stuName, "", index)
            .onStart {
                if (index == 1){
                    loadingLD.postValue(true)
                }
            }.onCompletion {
                // onCompletion runs after success and after a caught error, so the first-page
                // indicator is always cleared.
                if (index == 1){
                    loadingLD.postValue(false)
                }
            }.catch {
                it.message?.printErr()
                // On failure observers still get an update, an empty list, which looks the same as
                // an empty page.
                contractListLD.postValue(arrayListOf())

            }.collect {
                // A null response body or null inner data also becomes an empty list.
                contractListLD.postValue(it.data?.data ?: arrayListOf())
            }
    }
}
