/*
 * Handles a failed clue field request by logging the response's error message and then posting the
 * response to the given LiveData.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData
import com.garlalia.base_core.data.IAPIResponse
import com.garlalia.base_core.util.printErr
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toSimpleApiResponse

suspend fun addClueArrFieldInfoError(
        response: IAPIResponse,
        liveData: MutableLiveData<SimpleApiResponse>
    ) {
        printErr(response.errmsg4log)
        // The response is converted to a SimpleApiResponse, so observers get a failure in the same
        // type as a success.
        liveData.postValue(response.toSimpleApiResponse())
    }
