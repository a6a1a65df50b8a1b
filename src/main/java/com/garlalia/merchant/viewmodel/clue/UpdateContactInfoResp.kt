package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

/**
 * Sends requestUpd as the update body; exceptions propagate to the caller.
 */
suspend fun ClueAddVM.updateContactInfoResp(
    requestUpd: JSONObject
): SimpleApiResponse {
    return apiService.updateClueContactInfo(
        requestUpd.toRequestBodyWithTMS()
    )
}
