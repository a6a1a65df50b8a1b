/*
 * Passes each emitted API response holding the clue contact list straight to the view model's
 * LiveData, unchanged, for observers to unwrap.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class ClueContactListCollector(private val vm: AddOrderVM) :
    FlowCollector<ApiResponse<List<ClueStuEntity>>> {
    override suspend fun emit(value: ApiResponse<List<ClueStuEntity>>) {
        vm.clueContactListLD.postValue(value)
    }
}
