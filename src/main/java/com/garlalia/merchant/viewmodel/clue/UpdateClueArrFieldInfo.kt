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
    requestAdd: JSONObject
    , requestUpd: JSONObject
) {
    try {
        if (requestAdd.has("detail") && requestUpd.has("detail")) {
            // Both requests run concurrently; if either throws, coroutineScope cancels the other
            // and the error reaches the catch below.
            val (resp1, resp2) = coroutineScope {
                val async1 = async { addContactInfoResp(requestAdd) }
                val async2 = async { updateContactInfoResp(requestUpd) }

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
        if (requestAdd.has("detail")) {
            updateClueContactInfo.postValue(addContactInfoResp(requestAdd))
            return
        }

        if (requestUpd.has("detail")) {
            updateClueContactInfo.postValue(updateContactInfoResp(requestUpd))
            return
        }

    } catch (e: Throwable) {
        updateClueContactInfo.postValue(e.toSimpleApiResponse())
    }
}
