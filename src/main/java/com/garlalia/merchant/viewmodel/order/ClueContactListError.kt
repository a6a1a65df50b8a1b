/*
 * On failure, converts the throwable with toApiResponse and posts it to the clue contact LiveData
 * that the collector also feeds, so observers get errors and results on one channel.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.util.toApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ClueContactListError(private val vm: AddOrderVM) {

    suspend operator fun invoke(collector: FlowCollector<ApiResponse<List<ClueStuEntity>>>, e: Throwable) {
        vm.clueContactListLD.postValue(e.toApiResponse())
    }
}
