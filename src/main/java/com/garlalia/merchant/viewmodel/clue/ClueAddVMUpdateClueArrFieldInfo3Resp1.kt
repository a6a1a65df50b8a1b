package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

/**
 * Sends reqAdd3Json as the add body; failures propagate as exceptions.
 */
suspend fun ClueAddVM.addContactInfoResp(
    reqAdd3Json: JSONObject
): SimpleApiResponse {
    return apiService.addClueContactInfo(
        reqAdd3Json.toRequestBodyWithTMS()
    )
}
