/*
 * Sets loadingLD to true; onOrderDetailFailed sets it back to false.
 */
package com.garlalia.merchant.viewmodel.order

internal suspend fun AddOrderVM.showSaveOrderLoading() {
    loadingLD.postValue(true)
}
