/*
 * Wraps a thrown error as an ApiResponse for clueBasicInfoLD observers.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.util.toApiResponse

internal suspend fun AddOrderVM.onStuDetailError(e: Throwable) {
    clueBasicInfoLD.postValue(e.toApiResponse())
}
