package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

/**
 * Sends requestAdd as the ext-info add body; exceptions reach the caller.
 */
suspend fun ClueAddVM.addExtInfoResp(
    requestAdd: JSONObject
): SimpleApiResponse {
    return apiService.addClueExtInfo(
        requestAdd.toRequestBodyWithTMS()
    )
}
