package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

/**
 * Sends requestAdd as the add body; failures propagate as exceptions.
 */
suspend fun ClueAddVM.addContactInfoResp(
    requestAdd: JSONObject
): SimpleApiResponse {
    return apiService.addClueContactInfo(
        requestAdd.toRequestBodyWithTMS()
    )
}
