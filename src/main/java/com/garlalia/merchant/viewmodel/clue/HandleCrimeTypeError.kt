/*
 * Replaces crimeType with an empty JSON array and ignores the error.
 */
package com.garlalia.merchant.viewmodel.clue

import org.json.JSONArray

internal suspend fun ClueAddVM.handleCrimeTypeError(e: Throwable) {
    crimeType.postValue(JSONArray())
}
