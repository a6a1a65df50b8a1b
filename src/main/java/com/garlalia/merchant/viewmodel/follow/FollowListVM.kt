/*
 * Loads a student's follow records for one employee and publishes them through visitList.
 * getVisitList passes launchHttp a request block and a block that takes an IAPIResponse, and both
 * post to the same LiveData, so observers get one ApiResponse type either way.
 */
package com.garlalia.merchant.viewmodel.follow

import androidx.lifecycle.MutableLiveData
import com.garlalia.base_core.data.IAPIResponse
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.VisitInfoEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject

class FollowListVM @Inject constructor(private val apiService: ApiService) : BaseViewModel() {
    /**
     * Updates use postValue, so they can come from a background thread.
     */
    val visitList = MutableLiveData<ApiResponse<PagingList<VisitInfoEntity>>>()

    fun getVisitList(stuId: String, emId: String) {
        // Only page 1 is requested, with at most 100 records and an empty follow_type, so any
        // records past the hundredth are not fetched.
        launchHttp(
            {
                visitList.postValue(
                    apiService.getStudentFollowList(
                        student_id = stuId,
                        employee_id = emId,
                        follow_type = "",
                        page_index = "1",
                        page_sizes = "100"
                    )
                )
            }, { it: IAPIResponse ->
                visitList.postValue(it.toApiResponse())
            }, {}
        )
    }
}
