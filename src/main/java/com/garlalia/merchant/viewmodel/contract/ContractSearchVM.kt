/*
 * Runs a contract search through the repository and posts the matching contracts to
 * contractListLD. Only a search with index 1 shows the loading state. Any error is logged and
 * posted as an empty list, so observers always get a list.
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

class ContractSearchVM @Inject constructor(private val repo: ContractRepository): BaseViewModel() {
    /**
     * This class only posts non-null lists here, so an empty list means either no match or a
     * failed search.
     */
    val contractListLD = MutableLiveData<List<ContractEntity>?>()

    /**
     * Returns the launched Job so a caller can cancel a search still in flight.
     */
    fun searchContract(contractNo: String, keywords: String, index:Int): Job {
        return viewModelScope.launch {
            repo.getMerchantContractList(
                orderNo = "",
                contractNo = contractNo,
                studentInfo = keywords,
                status = "",
                index = index
            )
                .onStart {
                    if (index==1){
                        loadingLD.postValue(true)
                    }
                }
                .onCompletion {
                    // This matches onStart, so a failed first search also clears the loading
                    // state.
                    if (index==1){
                        loadingLD.postValue(false)
                    }
                }
                .catch { e->
                    e.message?.printErr()
                    contractListLD.postValue(arrayListOf())
                }
                .collect {
                    // If either data level is null, an empty list is posted.
                    contractListLD.postValue(it.data?.data ?: arrayListOf())
                }
        }
    }
}
