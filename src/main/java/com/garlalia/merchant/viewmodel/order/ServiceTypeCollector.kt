/*
 * Turns a JSON object's service_type array into usable id and name entries and posts them to
 * serviceTypeLD.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.CommEntity

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

class ServiceTypeCollector(private val vm: AddOrderVM) : FlowCollector<JSONObject> {

        override suspend fun emit(it: JSONObject) {
            val serviceTypeJSONArray = it.optJSONArray("service_type")
            val serviceTypeEntities = mutableListOf<CommEntity>()

            if (null != serviceTypeJSONArray && serviceTypeJSONArray.length() > 0) {
                for (i in 0 until serviceTypeJSONArray.length()) {
                    val serviceTypeJSONObject = serviceTypeJSONArray.optJSONObject(i)
                    // A missing is_usable counts as usable, and only the value 1 keeps an entry,
                    // so {"id":"3","name":"X","is_usable":0} is skipped.
                    val isUsable = serviceTypeJSONObject.optInt("is_usable", 1)

                    if (1 == isUsable) {
                        val id = serviceTypeJSONObject.optString("id")
                        val name = serviceTypeJSONObject.optString("name")

                        serviceTypeEntities.add(CommEntity(id, name))
                    }
                }
            }

            // Posted even when the array is absent or empty, so observers get an empty list.
            vm.serviceTypeLD.postValue(serviceTypeEntities)
        }
    }
