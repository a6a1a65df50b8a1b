/*
 * Loads a clue's extension fields in viewModelScope and posts each emitted response, or a thrown
 * error mapped by toApiResponse, to clueExtInfo.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.viewModelScope
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * @Description: 扩展字段
 */
fun ClueAddVM.getClueExtInfo(id: String?) {
    viewModelScope.launch {
        // An id that fails isNotEmptyy ends the coroutine before any request starts.
        if (!id.isNotEmptyy()) {
            return@launch
        }
        clueRepository.getClueExtInfo(id!!)
            .catch {
                clueExtInfo.postValue(it.toApiResponse())
            }
            .collect {
                // Observers get one post per value the repository flow emits, not one post per
                // call.
                clueExtInfo.postValue(it)
            }
    }
}
