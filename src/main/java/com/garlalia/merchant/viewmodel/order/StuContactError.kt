/*
 * Wraps a thrown error as an ApiResponse and posts it to clueContactInfoLD.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.util.toApiResponse

internal suspend fun AddOrderVM.onStuContactError(e: Throwable) {
    clueContactInfoLD.postValue(e.toApiResponse())
}
