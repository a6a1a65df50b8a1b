/*
 * Turns a thrown error into an ApiResponse posted to sellerPartnerLD.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.util.toApiResponse

internal suspend fun AddOrderVM.onPartnerInfoError(e: Throwable) {
    sellerPartnerLD.postValue(e.toApiResponse())
}
