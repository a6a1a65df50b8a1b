/*
 * Posts an empty JSON object when console field data fails, and the error is dropped.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

internal suspend fun handleConsoleFieldDataError(
    e: Throwable,
    liveData: MutableLiveData<JSONObject>
) {
    liveData.postValue(JSONObject())
}
