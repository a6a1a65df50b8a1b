/*
 * Loads a clue's education background in viewModelScope and hands each emitted response, or the
 * error turned into one by toApiResponse, to clueEduInfo.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.viewModelScope
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * @Description: 教育背景
 */
fun ClueAddVM.getClueEduInfo(id: String?) {
    viewModelScope.launch {
        if (!id.isNotEmptyy()) {
            return@launch
        }
        // The !! depends on the check above having already turned a null id away.
        clueRepository.getClueEduInfo(id!!)
            .catch {
                clueEduInfo.postValue(it.toApiResponse())
            }
            .collect {
                // postValue delivers to observers later on the main thread, so fast successive
                // emissions may show only the latest.
                clueEduInfo.postValue(it)
            }
    }
}
