package com.garlalia.merchant.viewmodel.order

// Failures while loading the order detail are ignored.
internal suspend fun AddOrderVM.onOrderDetailError(e: Throwable) {

}
