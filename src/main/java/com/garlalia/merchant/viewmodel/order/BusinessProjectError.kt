/*
 * On a flow failure, posts an empty list to the business project LiveData, ignoring both the
 * collector and the error.
 */
package com.garlalia.merchant.viewmodel.order

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

internal class BusinessProjectError(private val vm: AddOrderVM) {

    suspend operator fun invoke(collector: FlowCollector<JSONArray>, e: Throwable) {
        vm.businessProjectLD.postValue(ArrayList())
    }
}
