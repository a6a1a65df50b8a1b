/*
 * Wraps the open-class API calls in cold flows that run on the IO dispatcher, so each request
 * fires only when a flow is collected. The two list methods turn a failed response or null data
 * into an empty list, so collectors never see an error. The detail and material methods pass the
 * raw ApiResponse through, and the caller checks success.
 */
package com.garlalia.merchant.data.repository

import com.garlalia.merchant.data.entity.ClassDetailEntity
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.data.entity.MaterialEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenClassRepository @Inject constructor(val apiService: ApiService) {

    suspend fun getClassStageList(
        name: String, index: Int
    ): Flow<List<ClassStageEntity>> = flow {
        // Asks for page `index` with a fixed page size of 20, filtered by name, with an empty id
        // list.
        val response = apiService.getOpenClassList(index, 20, name, arrayListOf(),"")
        if (response.isSuccess) {
            emit(response.data?.data ?: arrayListOf())
        } else {
            emit(arrayListOf())
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getClassStageListById(
        list: List<String>
    ): Flow<List<ClassStageEntity>> = flow {
        // Requests page 1 with a page size equal to the number of ids, so all the given ids fit in
        // one page.
        val response = apiService.getOpenClassList(1, list.size, "", list, "")
        if (response.isSuccess) {
            emit(response.data?.data ?: arrayListOf())
        } else {
            emit(arrayListOf())
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getClassDetail(id: String): Flow<ApiResponse<ClassDetailEntity>> = flow {
        emit(apiService.getOpenClassEntity(id))
    }.flowOn(Dispatchers.IO)

    suspend fun getMaterialListByOrderId(
        orderId: String
    ): Flow<ApiResponse<PagingList<MaterialEntity>>> = flow {
        // Fetches only the first page of up to 1000 materials for the order, and does no further
        // paging.
        emit(apiService.getStudentMaterialList(1, 1000, orderId))
    }.flowOn(Dispatchers.IO)
}
