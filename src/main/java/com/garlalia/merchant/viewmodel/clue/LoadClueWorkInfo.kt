/*
 * Feeds one clue's work-info flow into clueWorkInfo, so success and failure both reach observers
 * through that one LiveData.
 */
package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 加载线索的工作信息，出错时发布转换后的错误响应
 */
internal suspend fun ClueAddVM.loadClueWorkInfo(id: String?) {
    // No request is made here, so clueWorkInfo keeps its last value.
    if (!id.isNotEmptyy()) {
        return
    }
    clueRepository.getClueWorkInfo(id!!)
        .catch { clueWorkInfo.postValue(it.toApiResponse()) }
        .collect { clueWorkInfo.postValue(it) }
}
