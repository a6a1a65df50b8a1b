/*
 * Relays each emitted JSON object, null included, into the LiveData given at construction.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

internal class FieldDataSourceMerchantCollector(
    private val liveData: MutableLiveData<JSONObject>
) : FlowCollector<JSONObject?> {
    override suspend fun emit(value: JSONObject?) {
        // postValue lets emit run off the main thread.
        liveData.postValue(value)
    }
}
