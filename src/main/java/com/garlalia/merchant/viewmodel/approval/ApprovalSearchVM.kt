/*
 * Fetches one page of approval records for a status from the repository and posts the resulting
 * list to observers through LiveData. Loading state is posted via the inherited loadingLD, but
 * only for the first page.
 */
package com.garlalia.merchant.viewmodel.approval

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ApprovalListEntity
import com.garlalia.merchant.data.repository.ApprovalRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ApprovalSearchVM @Inject constructor(
    private val approvalRepository: ApprovalRepository
) : BaseViewModel() {
    /**
     * Receives one list per emitted response; failures and missing data post an empty list instead
     * of null.
     */
    val approvalListLD = MutableLiveData<List<ApprovalListEntity>>()

    /**
     * The returned Job lets the caller cancel an in-flight request. An index of 1 also toggles the
     * loading indicator.
     */
    fun getApprovalListByStatus(status: String, index: Int): Job = viewModelScope.launch {
        approvalRepository.getApprovalList(status, index)
            // The loading indicator is only shown for the first page
            .onStart { if (index == 1) loadingLD.postValue(true) }
            .onCompletion { if (index == 1) loadingLD.postValue(false) }
            .catch { approvalListLD.postValue(mutableListOf()) }
            .collect {
                // An unsuccessful response, or one with null data, yields null here, which is then
                // replaced by an empty list below.
                val entity = if (it.isSuccess() && it.data != null) {
                    it.data?.data
                } else {
                    null
                }
                approvalListLD.postValue(entity ?: mutableListOf())
            }
    }
}
