/*
 * Fetches a clue's contact info in viewModelScope and posts every emitted result to
 * clueContactInfo; a failure is posted there too, as the response built by toApiResponse.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.viewModelScope
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * @Description: 联系人
 */
fun ClueAddVM.getClueContactInfo(id: String?) {
    viewModelScope.launch {
        if (!id.isNotEmptyy()) {
            return@launch
        }
        clueRepository.getClueContactInfo(id!!)
            .catch {
                // catch sees only exceptions thrown upstream in the repository flow, so a failed
                // request becomes a posted response rather than cancelling the coroutine.
                clueContactInfo.postValue(it.toApiResponse())
            }
            .collect {
                clueContactInfo.postValue(it)
            }
    }
}
