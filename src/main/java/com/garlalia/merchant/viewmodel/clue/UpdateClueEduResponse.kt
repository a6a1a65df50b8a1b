/*
 * Passes requestUpd to apiService.updateClueEduInfo after converting it with toRequestBodyWithTMS
 * and returns its SimpleApiResponse unchanged; must run in a coroutine.
 */
package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

suspend fun ClueAddVM.updateClueEduResponse(requestUpd: JSONObject): SimpleApiResponse {
    return apiService.updateClueEduInfo(
        requestUpd.toRequestBodyWithTMS()
    )
}
