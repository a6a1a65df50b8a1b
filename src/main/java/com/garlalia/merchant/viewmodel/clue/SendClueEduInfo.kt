/*
 * Turns the JSON request into a body with toRequestBodyWithTMS and returns addClueEduInfo's
 * response directly, without posting to any LiveData.
 */
package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS

import org.json.JSONObject

internal suspend fun ClueAddVM.sendClueEduInfo(
    requestAdd: JSONObject
): SimpleApiResponse {
    val requestBody = requestAdd.toRequestBodyWithTMS()
    return apiService.addClueEduInfo(requestBody)
}
