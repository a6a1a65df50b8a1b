/*
 * A suspending function with an empty body, so calling it does nothing.
 */
package com.garlalia.merchant.viewmodel.clue

suspend fun noOpAddClueArrFieldInfo(){

}
