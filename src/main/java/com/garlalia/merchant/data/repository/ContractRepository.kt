/*
 * Wraps each ApiService call for contracts and their audit logs in a cold Flow that emits exactly
 * one response when collected. Each collection makes a fresh network call, and
 * flowOn(Dispatchers.IO) runs that call off the collector's dispatcher. The only shared state is
 * the injected apiService.
 */
package com.garlalia.merchant.data.repository

import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.data.entity.ContractStatisticsEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

//合同相关业务仓库
class ContractRepository @Inject constructor(
    val apiService: ApiService
) {
    /**
     * 获取合同列表
     *
     * @param status 合同状态
     * @param contractNo 合同单号
     * @param studentInfo 学员信息
     * @param orderNo 订单号
     * @param index 当前页码，每页 20 条
     * @return Flow<ApiResponse<PagingList<ContractEntity>>>
     */
    suspend fun getMerchantContractList(
        status: String,
        contractNo: String,
        studentInfo: String,
        orderNo: String,
        index: Int
    ): Flow<ApiResponse<PagingList<ContractEntity>>> = flow {
        // The arguments are positional: contractNo first, status third, studentInfo fourth,
        // orderNo fifth, and the other filter slots are empty strings. The page index is sent as
        // text with a fixed size of "20", so index 3 sends "3" and "20".
        val response = apiService.getMerchantContractList(
            contractNo,
            "",
            status,
            studentInfo,
            orderNo,
            "",
            "",
            "",
            "",
            "",
            index.toString(),
            "20"
        )
        // There is no catch, so an exception from the call reaches the collector instead of being
        // emitted.
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取合同详情
     *
     * @param id 合同 ID
     * @return Flow<ApiResponse<ContractEntity>>
     */
    suspend fun getMerchantContractEntity(id: String): Flow<ApiResponse<ContractEntity>> = flow {
        val response = apiService.getMerchantContractDetail(id)
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取合同审核记录
     *
     * @param dataId 来源单 ID
     * @return Flow<ApiResponse<List<ApproveEntity>>>
     */
    suspend fun getAuditDataContract(dataId: String): Flow<ApiResponse<List<ApproveEntity>>> = flow {
        // Uses the same endpoint as getAuditDataByAuditDataId, with dataId in the first slot and
        // the second left blank.
        val response = apiService.getAuditDataListsAuditLogs(dataId, "")
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取该合同的审核详情
     *
     * @param auditDataId 审核记录 ID
     * @return Flow<ApiResponse<List<ApproveEntity>>>
     */
    suspend fun getAuditDataByAuditDataId(auditDataId: String): Flow<ApiResponse<List<ApproveEntity>>> = flow {
        // This reverses the slots from getAuditDataContract: the first is blank and auditDataId
        // goes second.
        val response = apiService.getAuditDataListsAuditLogs("", auditDataId)
        emit(response)
    }.flowOn(Dispatchers.IO)

    // 获取合同统计数据
    suspend fun getContractStatistics(): Flow<ApiResponse<List<ContractStatisticsEntity>>> = flow {
        val response = apiService.getContractStatistics()
        // flowOn only changes the context of the upstream call, so the collector keeps its own
        // dispatcher.
        emit(response)
    }.flowOn(Dispatchers.IO)

}
