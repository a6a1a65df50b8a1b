/*
 * Clears loadingLD on failure; the throwable is never inspected.
 */
package com.garlalia.merchant.viewmodel.order

internal suspend fun AddOrderVM.onOrderDetailFailed(e: Throwable) {
    loadingLD.postValue(false)
}
