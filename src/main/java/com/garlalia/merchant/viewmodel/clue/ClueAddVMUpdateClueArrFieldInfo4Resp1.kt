package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

/**
 * Sends reqAdd4Json as the ext-info add body; exceptions reach the caller.
 */
suspend fun ClueAddVM.addExtInfoResp(
    reqAdd4Json: JSONObject
): SimpleApiResponse {
    return apiService.addClueExtInfo(
        reqAdd4Json.toRequestBodyWithTMS()
    )
}
