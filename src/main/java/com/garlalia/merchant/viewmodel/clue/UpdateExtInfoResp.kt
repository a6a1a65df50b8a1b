package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

/**
 * Sends requestUpd as the ext-info update body; exceptions reach the caller.
 */
suspend fun ClueAddVM.updateExtInfoResp(
    requestUpd: JSONObject
): SimpleApiResponse {
    return apiService.updateClueExtInfo(
        requestUpd.toRequestBodyWithTMS()
    )
}
