/*
 * Loads class stages and class details from the repository's flows inside viewModelScope and posts
 * each outcome to LiveData for the screen to observe. The list loader drives the shared loading
 * indicator only for index 1 and replaces errors with an empty list. The detail loader waits
 * briefly, then delivers either the response or the error wrapped as an ApiResponse through the
 * same LiveData.
 */
package com.garlalia.merchant.viewmodel.openclass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClassDetailEntity
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.repository.OpenClassRepository
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ClassStageListVM @Inject constructor(private val openClassRepository: OpenClassRepository) :
    BaseViewModel() {

    //课程期数列表
    val classStageListLD = MutableLiveData<List<ClassStageEntity>>()

    /**
     * 获取课程期数列表
     */
    fun getClassStageList(
        index: Int,
    ) = viewModelScope.launch {
        openClassRepository
            .getClassStageList("", index)
            .onStart {
                // Only index 1 turns loadingLD on, so later page loads run without the indicator.
                if (index == 1) {
                    loadingLD.postValue(true)
                }
            }
            .onCompletion {
                // Uses the same index check as onStart so the indicator is always switched off
                // after it was switched on.
                if (index == 1) {
                    loadingLD.postValue(false)
                }
            }
            .catch {
                // On failure observers still receive a value, an empty list, instead of keeping
                // the previous list.
                classStageListLD.postValue(arrayListOf())
            }
            .collect {
                classStageListLD.postValue(it)
            }
    }

    /**
     * Carries both outcomes of getClassDetail, so a single observer handles success and error.
     */
    val classDetailLD = MutableLiveData<ApiResponse<ClassDetailEntity>>()

    /**
     * 获取课程详情
     */
    fun getClassDetail(id: String) = viewModelScope.launch {
        // Suspends 300 ms before the repository call.
        delay(300)
        openClassRepository.getClassDetail(id)
            .catch {
                classDetailLD.postValue(it.toApiResponse())
            }
            .collect {
                classDetailLD.postValue(it)
            }
    }

}
