/*
 * Loads a clue's basic info by id in viewModelScope and posts each emitted response, or the caught
 * error mapped through toApiResponse, to clueBasicInfo.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.viewModelScope
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * @Description: 基本信息
 */
fun ClueAddVM.getClueBasicInfo(id: String?) {
    viewModelScope.launch {
        // An id that isNotEmptyy rejects loads nothing and leaves clueBasicInfo as it was.
        if (!id.isNotEmptyy()) {
            return@launch
        }
        clueRepository.getClueBasicInfo(id!!)
            .catch {
                clueBasicInfo.postValue(it.toApiResponse())
            }
            .collect {
                clueBasicInfo.postValue(it)
            }
    }
}
