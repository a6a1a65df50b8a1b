/*
 * Wraps the approval list request in a cold Flow: each collection makes one API call on
 * Dispatchers.IO and emits its single answer.
 */
package com.garlalia.merchant.data.repository

import com.garlalia.merchant.data.entity.ApprovalListEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

//审批相关业务仓库
class ApprovalRepository @Inject constructor(
    val apiService: ApiService
) {
    /**
     * @param status "1" 待我审批, "2" 我已审批, "3" 我的申请
     * @param index 页码，每页 20 条
     */
    suspend fun getApprovalList(status: String, index: Int): Flow<ApiResponse<PagingList<ApprovalListEntity>>> = flow {
        // Page size is fixed at 20 and both paging values go as strings; an exception from the
        // call reaches the collector.
        emit(apiService.getApprovalList(status, index.toString(), "20"))
    }.flowOn(Dispatchers.IO)
}
