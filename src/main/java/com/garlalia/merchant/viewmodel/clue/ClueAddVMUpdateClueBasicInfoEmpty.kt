/*
 * Holds a top-level suspend function whose empty body does nothing when called.
 */
package com.garlalia.merchant.viewmodel.clue

suspend fun updateClueBasicInfoEmpty() {
}
