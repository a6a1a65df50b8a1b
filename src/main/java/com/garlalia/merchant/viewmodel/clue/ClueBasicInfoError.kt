/*
 * Turns a thrown error into an API response and posts it to clueBasicInfo.
 */
package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.util.toApiResponse

suspend fun clueBasicInfoError(vm: ClueAddVM, e: Throwable) {
        vm.clueBasicInfo.postValue(e.toApiResponse())
    }
