/*
 * Posts an empty list on failure, matching the collector's no-data result.
 */
package com.garlalia.merchant.viewmodel.order

internal suspend fun AddOrderVM.onServiceTypeError(e: Throwable) {
    serviceTypeLD.postValue(mutableListOf())
}
