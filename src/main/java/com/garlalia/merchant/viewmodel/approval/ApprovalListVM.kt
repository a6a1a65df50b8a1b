/*
 * Loads approval records for three status tabs and publishes them through LiveData the UI
 * observes. getApprovalList picks the list and loading LiveData for a status, then getByStatus
 * launches a coroutine in viewModelScope that collects the repository flow. Statuses "1" and "2"
 * each have their own pair, and any other string shares the third pair. The loading flag is only
 * toggled for index 1, so later pages load without a spinner, while errors and missing bodies post
 * an empty list.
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

class ApprovalListVM @Inject constructor(
    private val approvalRepository: ApprovalRepository
) : BaseViewModel() {

    val approvalList1LD = MutableLiveData<List<ApprovalListEntity>>()
    val approvalList2LD = MutableLiveData<List<ApprovalListEntity>>()
    val approvalList3LD = MutableLiveData<List<ApprovalListEntity>>()

    val loading1LD = MutableLiveData<Boolean>()
    val loading2LD = MutableLiveData<Boolean>()
    val loading3LD = MutableLiveData<Boolean>()

    /**
     * Returns the launched Job so the caller can cancel or join the load; each call starts a new
     * collector that posts into the same LiveData for that status.
     */
    fun getApprovalList(status: String, index: Int): Job =
        getByStatus(status, index, getApprovalListLD(status), getLoadingLD(status))

    private fun getByStatus(
        status: String,
        index: Int,
        livedata: MutableLiveData<List<ApprovalListEntity>>,
        loadingLd: MutableLiveData<Boolean>
    ): Job =

        viewModelScope.launch {
            approvalRepository.getApprovalList(status, index)
                .onStart {
                    if(index == 1) {
                        loadingLd.postValue(true)
                    }
                }
                .onCompletion {
                    if(index == 1) {
                        loadingLd.postValue(false)
                    }
                }
                .catch {
                    // An exception in the flow posts an empty list, so observers receive a result
                    // instead of waiting.
                    livedata.postValue(ArrayList())
                }
                .collect {
                    val apiResult = it.data
                    // Only a successful result with both outer and inner data non-null posts a
                    // body; for example isSuccess true with null data reaches the empty-list post
                    // below.
                    if (it.isSuccess && apiResult != null) {
                        val body = apiResult.data
                        if (body != null) {
                            livedata.postValue(body)
                            return@collect
                        }
                    }
                    livedata.postValue(ArrayList())
                }
        }



    fun getApprovalListLD(status: String): MutableLiveData<List<ApprovalListEntity>> {
        // For example status "5" or "" falls to the else branch and uses the third list.
        return when(status) {
            "1" -> approvalList1LD
            "2" -> approvalList2LD
            else -> approvalList3LD
        }
    }

    fun getLoadingLD(status: String): MutableLiveData<Boolean> {
        return when(status) {
            "1" -> loading1LD
            "2" -> loading2LD
            else -> loading3LD
        }
    }
}
