/*
 * Wraps the system and custom field objects into one JSON request, sends it through apiService and
 * posts the reply to updateClueBasicInfo.
 */
package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

suspend fun ClueAddVM.updateClueBasicInfoBody(systemField: JSONObject, customField: JSONObject) {
    val requestData = JSONObject().also {
        it.put("system_field", systemField)
        it.put("custom_field", customField)
    }

    // There is no catch here, so a failing call throws to the caller and nothing is posted.
    updateClueBasicInfo.postValue(apiService.updateClueBasicInfo(requestData.toRequestBodyWithTMS()))
}
