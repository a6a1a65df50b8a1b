/*
 * Wraps ApiService calls in cold flows that run on Dispatchers.IO, so each request happens only
 * when a collector starts collecting. The clue detail, student list and top statistics methods
 * emit one service result each. The two chart statistics methods first query ApiCacheService under
 * their method name and a key built from type. When the cached string passes isNotEmptyy, it is
 * parsed back into a ChartDataEntity list with Gson; otherwise the service is called, and a
 * non-empty result is saved as JSON before it is emitted.
 */
package com.garlalia.merchant.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlalia.merchant.data.local.cache.ApiCacheService
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.util.getListData
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toRequestBodyWithTMS
import com.garlalia.merchant.widget.charts.ChartDataEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ClueRepository @Inject constructor(
    val apiService: ApiService,
    val apiCacheService: ApiCacheService
) {

    /**
     * Nothing is requested until the flow is collected, and flowOn runs that request on
     * Dispatchers.IO while the collector keeps its own context; the other detail getters below
     * follow the same pattern.
     */
    suspend fun getClueBasicInfo(id: String) = flow {
        emit(apiService.getClueBasicInfo(id))
    }.flowOn(Dispatchers.IO)

    suspend fun getClueEduInfo(id: String) = flow {
        emit(apiService.getClueEduInfo(id))
    }.flowOn(Dispatchers.IO)

    suspend fun getClueWorkInfo(id: String) = flow {
        emit(apiService.getClueWorkInfo(id))
    }.flowOn(Dispatchers.IO)

    suspend fun getClueContactInfo(id: String) = flow {
        emit(apiService.getClueContactInfo(id))
    }.flowOn(Dispatchers.IO)

    suspend fun getClueExtInfo(id: String) = flow {
        emit(apiService.getClueExtInfo(id))
    }.flowOn(Dispatchers.IO)

    /**
     * Pages are fixed at 20 entries.
     */
    suspend fun getStuListBySeller(
        keywords: String,
        project_id: String,
        follow_start: String,
        follow_end: String,
        page_index: Int
    ) = flow {
        // page_index is sent as text, so page_index 3 goes out as "3" beside the page size "20".
        emit(
            apiService.getStuListBySeller(
                keywords,
                project_id,
                follow_start,
                follow_end,
                page_index.toString(),
                "20"
            )
        )
    }.flowOn(Dispatchers.IO)

    suspend fun getTopStatisticsData() = flow {
        // An empty JSONObject is turned into the request body by toRequestBodyWithTMS; nothing is
        // added to it here, so the body carries no statistics parameters of its own.
        val jsonObj = JSONObject()
        val body = jsonObj.toRequestBodyWithTMS()
        emit(apiService.getClueHomeTopStatistics(body))
    }.flowOn(Dispatchers.IO)

    /**
     * 查询转化漏斗统计数据
     */
    suspend fun getFunnelStatisticsData(type: String): Flow<List<ChartDataEntity>> = flow {
        // The key depends only on type: for type "1" the entry "type=1" is read and written under
        // "getFunnelStatisticsData", so each type is cached separately.
        val cacheKey = "type=$type"
        var cacheData = apiCacheService.queryCache("getFunnelStatisticsData", cacheKey)
        if (cacheData.isNotEmptyy()) {
            // The anonymous TypeToken subclass keeps the generic List<ChartDataEntity> type for
            // Gson, which a plain class literal cannot carry after erasure.
            val datas =
                Gson().fromJson<List<ChartDataEntity>>(
                    cacheData,
                    object : TypeToken<List<ChartDataEntity>>() {}.type
                )
            emit(datas)
        } else {
            val datas = apiService.getClueHomeFunnelStatistics(type).getListData()

            // 如果数据是成功了 再缓存
            if (datas.isNotEmpty()) {
                // Only non-empty lists are stored, so an empty answer is emitted but the next
                // collection calls the service again.
                cacheData = Gson().toJson(datas)
                apiCacheService.saveCache("getFunnelStatisticsData", cacheKey, cacheData)
            }
            emit(datas)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 查询订单统计
     */
    suspend fun getOrderStatisticsData(type: String): Flow<List<ChartDataEntity>> = flow {
        val cacheKey = "type=$type"
        var cacheData = apiCacheService.queryCache("getOrderStatisticsData", cacheKey)
        if (cacheData.isNotEmptyy()) {
            val dataList =
                Gson().fromJson<List<ChartDataEntity>>(
                    cacheData,
                    object : TypeToken<List<ChartDataEntity>>() {}.type
                )
            emit(
                dataList
            )
        } else {
            val res = apiService.getClueHomeOrderStatistics(type)
            // Pairs keys[i] with values[i]: keys [a, b] and values [3, 5] give (a, 3) and (b, 5).
            // A failed response, null data, null or empty arrays, or arrays of different lengths
            // all yield an empty list.
            val dataList = res.let {
                val list: MutableList<ChartDataEntity> = mutableListOf()
                if (it.isSuccess && it.data != null) {
                    val keys = it.data!!.key
                    val values = it.data!!.value
                    if (
                        keys != null &&
                        values != null &&
                        keys.isNotEmpty() &&
                        values.isNotEmpty() &&
                        keys.size == values.size
                    ) {
                        for (i in keys.indices) {
                            list.add(ChartDataEntity(keys[i], values[i]))
                        }
                    }
                }
                list
            }

            // 如果数据是成功了, 再缓存
            if (dataList.isNotEmpty()) {
                cacheData = Gson().toJson(dataList)
                apiCacheService.saveCache("getOrderStatisticsData", cacheKey, cacheData)
            }
            // An empty list is still emitted, so collectors always receive exactly one value per
            // collection.
            emit(dataList)
        }
    }.flowOn(Dispatchers.IO)
}
