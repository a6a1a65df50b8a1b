/*
 * Posts every partner-info response to sellerPartnerLD unfiltered; onPartnerInfoError feeds the
 * same LiveData, so observers must check for success themselves.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.MerchantStudentPartnerEntity
import com.garlalia.merchant.data.remote.response.ApiResponse

import kotlinx.coroutines.flow.FlowCollector

class PartnerInfoCollector(private val vm: AddOrderVM) :
    FlowCollector<ApiResponse<MerchantStudentPartnerEntity>> {

    override suspend fun emit(it: ApiResponse<MerchantStudentPartnerEntity>) {
        vm.sellerPartnerLD.postValue(it)
    }
}
