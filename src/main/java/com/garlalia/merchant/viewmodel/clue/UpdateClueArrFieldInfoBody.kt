/*
 * Sends clue extension info to the add and update endpoints, picking the calls by whether each
 * request object has a "detail" key. One SimpleApiResponse is posted to updateClueExtInfo. When
 * both objects qualify, the two calls run at the same time in the given scope.
 */
package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import com.garlalia.merchant.util.toSimpleApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.json.JSONObject

suspend fun ClueAddVM.updateClueArrFieldInfoBody(
    scope: CoroutineScope,
    requestAdd: JSONObject,
    requestUpd: JSONObject
) {

    try {
        // If neither object has "detail", no branch matches and nothing is posted.
        when {
            requestAdd.has("detail") && requestUpd.has("detail") -> {
                val addRequestDeferred: Deferred<SimpleApiResponse> = scope.async {
                    apiService.addClueExtInfo(requestAdd.toRequestBodyWithTMS())
                }

                val updRequestDeferred: Deferred<SimpleApiResponse> = scope.async {
                    apiService.updateClueExtInfo(requestUpd.toRequestBodyWithTMS())
                }

                // Both calls have already started, so awaiting them in turn lets them overlap.
                val addResponse = addRequestDeferred.await()
                val updResponse = updRequestDeferred.await()
                // Add's response is posted when both succeed or when add fails. Update's response
                // is posted only when add succeeded and update failed.
                when {
                    addResponse.isSuccess && updResponse.isSuccess -> updateClueExtInfo.postValue(
                        addResponse
                    )
                    !addResponse.isSuccess -> updateClueExtInfo.postValue(addResponse)
                    else -> updateClueExtInfo.postValue(updResponse)
                }
            }
            requestAdd.has("detail") -> {
                val body = requestAdd.toRequestBodyWithTMS()
                updateClueExtInfo.postValue(apiService.addClueExtInfo(body))
            }
            requestUpd.has("detail") -> {
                val body = requestUpd.toRequestBodyWithTMS()
                updateClueExtInfo.postValue(apiService.updateClueExtInfo(body))
            }
        }
    } catch (ex: Throwable) {
        // Any thrown error, including one raised by an await, becomes a response and is posted
        // instead.
        updateClueExtInfo.postValue(ex.toSimpleApiResponse())
    }
}
