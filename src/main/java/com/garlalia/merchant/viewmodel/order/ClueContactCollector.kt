/*
 * Posts each response carrying a list of clue contacts to clueContactInfoLD unfiltered;
 * onStuContactError feeds the same LiveData when the flow throws.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.remote.response.ApiResponse

import kotlinx.coroutines.flow.FlowCollector

class ClueContactCollector(private val vm: AddOrderVM) :
        FlowCollector<ApiResponse<List<ClueStuEntity>>> {

    override suspend fun emit(it: ApiResponse<List<ClueStuEntity>>) {
        vm.clueContactInfoLD.postValue(it)
    }
}
