/*
 * Receives the contract generation response, stamps it with the student and service type ids given
 * at construction, and posts it to the view model's contract LiveData.
 */
package com.garlalia.merchant.viewmodel.order

import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class GenerateContractCollector(private val studentId: String, private val serviceTypeId: String, private val vm: AddOrderVM) : FlowCollector<ApiResponse<CommonRespEntity>> {
    override suspend fun emit(value: ApiResponse<CommonRespEntity>) {
        // Attach the request's ids to the returned contract data
        if (value.data != null) {
            value.data?.student_id = studentId
            value.data?.service_type_id = serviceTypeId
        }
        // The response is posted even when data is null, so observers also see empty responses.
        vm.generateContractLD.postValue(value)
    }
}
