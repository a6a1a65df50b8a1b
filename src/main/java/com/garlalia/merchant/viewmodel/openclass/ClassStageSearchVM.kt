/*
 * Fetches class stages by name and page index from the repository and posts each result to a
 * LiveData, toggling the inherited loading flag only when index is 1.
 */
package com.garlalia.merchant.viewmodel.openclass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.data.repository.OpenClassRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 搜索班级
 */
class ClassStageSearchVM @Inject constructor(
    private val openClassRepository: OpenClassRepository
) : BaseViewModel() {

    /**
     * Gets every emitted list, and an empty list when the fetch fails.
     */
    val classStageListLD = MutableLiveData<List<ClassStageEntity>>()

    fun getClassStageList(name: String, index: Int) = viewModelScope.launch {
        openClassRepository.getClassStageList(name, index)
            .onStart {
                if (index == 1) {
                    loadingLD.postValue(true)
                }
            }.onCompletion {
                // Runs before catch, so the loading flag is cleared on success and failure alike.
                if (index == 1) {
                    loadingLD.postValue(false)
                }
            }.catch {
                // Only upstream errors reach here; the error itself is dropped and observers see
                // an empty list.
                classStageListLD.postValue(arrayListOf())
            }.collect {
                classStageListLD.postValue(it)
            }
    }
}
