/*
 * Forwards each emitted crime-type JSON array, null included, to the view model's crimeType
 * LiveData.
 */
package com.garlalia.merchant.viewmodel.clue

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONArray

internal class CrimeTypeCollector(
    private val vm: ClueAddVM
) : FlowCollector<JSONArray?> {
    override suspend fun emit(value: JSONArray?) {
        vm.crimeType.postValue(value)
    }
}
