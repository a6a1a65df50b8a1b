package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

/**
 * Sends reqUpd4Json as the ext-info update body; exceptions reach the caller.
 */
suspend fun ClueAddVM.updateExtInfoResp(
    reqUpd4Json: JSONObject
): SimpleApiResponse {
    return apiService.updateClueExtInfo(
        reqUpd4Json.toRequestBodyWithTMS()
    )
}
