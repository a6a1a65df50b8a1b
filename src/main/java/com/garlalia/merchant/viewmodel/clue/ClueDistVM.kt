/*
 * Loads pages of clue students and sends a list of student ids to a second endpoint, publishing
 * each result through LiveData. Both calls go through launchHttp: the first block posts the API
 * result, the second posts the error converted into the same response type, and the third block is
 * empty.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import com.garlalia.merchant.util.toSimpleApiResponse
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class ClueDistVM @Inject constructor(private val apiService: ApiService) : BaseViewModel() {
    /**
     * Holds both successful pages and converted failures, so observers must inspect the response
     * rather than assume success.
     */
    val clueList = MutableLiveData<ApiResponse<PagingList<ClueStuEntity>>>()
    val receiveClue = MutableLiveData<SimpleApiResponse>()

    /**
     * The index is sent as a string page number.
     */
    fun getClueList(index: Int) {
        launchHttp({
            // page size of 20
            clueList.postValue(apiService.getMerchantStuList(index.toString(), "20"))
        }, { response ->
            clueList.postValue(response.toApiResponse())
        }, {
        })
    }

    fun getClueToMe(json: JSONArray) {
        launchHttp({
            val temp = JSONObject()
            // The whole array goes under one key, so [3,7] is sent as {"student_id":[3,7]}.
            temp.put("student_id", json)
            // postValue rather than setValue lets this update be posted from a background thread.
            receiveClue.postValue(apiService.getMerchantStuToMe(temp.toRequestBodyWithTMS()))
        }, { response ->
            receiveClue.postValue(response.toSimpleApiResponse())
        }, {
        })
    }
}
