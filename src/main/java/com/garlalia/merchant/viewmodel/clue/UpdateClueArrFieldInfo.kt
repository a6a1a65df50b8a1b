/*
 * Posts to updateClueContactInfo the result of adding and/or updating clue contact info, choosing
 * the calls by which request has a "detail" key. With both keys, the two calls run concurrently;
 * with neither, nothing is posted. Any thrown exception is converted and posted as a response.
 */
package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.util.toSimpleApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

suspend fun ClueAddVM.updateClueArrFieldInfo(
    requestAdd: JSONObject
    , requestUpd: JSONObject
) {
    try {
        if (requestAdd.has("detail") && requestUpd.has("detail")) {
            // coroutineScope waits for both calls; if either throws, the other is cancelled and
            // the exception reaches the catch below.
            val (addResp, updResp) = coroutineScope {
                val addContact = async { addContactInfoResp(requestAdd) }
                val updContact = async { updateContactInfoResp(requestUpd) }

                Pair(addContact.await(), updContact.await())
            }

            // Post the add response unless only the update failed
            if (addResp.isSuccess() && updResp.isSuccess()) {
                updateClueContactInfo.postValue(addResp)
            } else if (addResp.isSuccess().not()) {
                updateClueContactInfo.postValue(addResp)
            } else {
                // Reached only when the add succeeded and the update failed, so the failing
                // response is the one posted.
                updateClueContactInfo.postValue(updResp)
            }
            return
        }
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
