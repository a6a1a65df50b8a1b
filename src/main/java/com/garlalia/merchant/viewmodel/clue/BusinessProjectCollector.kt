/*
 * Forwards each JSONArray a flow emits, null included, to businessProject on the view model.
 */
package com.garlalia.merchant.viewmodel.clue

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

class BusinessProjectCollector(private val vm: ClueAddVM):FlowCollector<JSONArray?>{
        override suspend fun emit(value: JSONArray?) {
            vm.businessProject.postValue(value)
        }

}
