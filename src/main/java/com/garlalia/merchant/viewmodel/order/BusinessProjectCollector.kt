/*
 * Turns an emitted JSON array of business projects into id and name entities, then posts the list
 * to the view model's business project LiveData.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.CommEntity
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

class BusinessProjectCollector(private val vm: AddOrderVM) : FlowCollector<JSONArray?> {
    override suspend fun emit(value: JSONArray?) {
        val array = value
        val list = mutableListOf<CommEntity>()
        // A null or empty array skips the loop, so an empty list is still posted rather than
        // nothing.
        if (array != null) {
            if (array.length() > 0) {
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i)
                    val id = item.optString("id")
                    val name = item.optString("name")
                    list.add(CommEntity(id, name))
                }
            }
        }
        vm.businessProjectLD.postValue(list)
    }
}
