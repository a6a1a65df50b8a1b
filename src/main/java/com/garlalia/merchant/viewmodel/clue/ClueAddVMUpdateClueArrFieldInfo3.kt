package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.util.toSimpleApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/**
 * Posts exactly one response to updateClueContactInfo, or nothing when neither request has a
 * "detail" key.
 */
suspend fun ClueAddVM.updateClueArrFieldInfo(
    reqAdd3Json: JSONObject
    , reqUpd3Json: JSONObject
) {
    try {
        if (reqAdd3Json.has("detail") && reqUpd3Json.has("detail")) {
            // Both requests run concurrently; if either throws, coroutineScope cancels the other
            // and the error reaches the catch below.
            val (resp1, resp2) = coroutineScope {
                val async1 = async { addContactInfoResp(reqAdd3Json) }
                val async2 = async { updateContactInfoResp(reqUpd3Json) }

                Pair(async1.await(), async2.await())
            }

            // Post the add response unless only the update failed
            if (resp1.isSuccess() && resp2.isSuccess()) {
                updateClueContactInfo.postValue(resp1)
            } else if (resp1.isSuccess().not()) {
                updateClueContactInfo.postValue(resp1)
            } else {
                updateClueContactInfo.postValue(resp2)
            }
            return
        }
        // From here on, at most one request has "detail".
        if (reqAdd3Json.has("detail")) {
            updateClueContactInfo.postValue(addContactInfoResp(reqAdd3Json))
            return
        }

        if (reqUpd3Json.has("detail")) {
            updateClueContactInfo.postValue(updateContactInfoResp(reqUpd3Json))
            return
        }

    } catch (e: Throwable) {
        updateClueContactInfo.postValue(e.toSimpleApiResponse())
    }
}
