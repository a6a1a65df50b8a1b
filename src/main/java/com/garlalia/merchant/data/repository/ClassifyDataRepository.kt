/*
 * Serves classification lists, business projects, crime types and exam plans through a
 * read-through cache. Each method returns a cold flow that, when collected, first looks up an
 * ApiCacheService entry keyed by an endpoint name and a request-params string, and emits the
 * stored data if there is one. Otherwise it calls ApiService and writes only a successful response
 * to the cache before emitting its data, so a failure is fetched again on the next collection.
 * flowOn(Dispatchers.IO) runs the lookup, network call and parsing off the collector's dispatcher.
 */
package com.garlalia.merchant.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlalia.merchant.data.entity.ExamPlanEntity
import com.garlalia.merchant.data.local.cache.ApiCacheService
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toRequestBodyWithTMS
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

class ClassifyDataRepository @Inject constructor(
    private val apiService: ApiService,
    private val apiCacheService: ApiCacheService,
) {

    suspend fun getMerchantClassifyListByCode(array: JSONArray): Flow<JSONObject?>{
        return flow {
            val endpoint = "getMerchantClassifyListByCode"
            // The array's JSON text is the cache key, so the same codes in a different order, such
            // as ["a","b"] and ["b","a"], make separate entries.
            val requestParams = array.toString()
            val cachedData = apiCacheService.queryCache(endpoint,requestParams)

            if (cachedData.isNotEmptyy()) {
                // 使用缓存数据
                val jsonObject = JSONObject(cachedData)
                // optJSONObject yields null when the stored response has no "data" object, which
                // is why the flow element is nullable.
                emit(jsonObject.optJSONObject("data"))
            } else {
                var params = JSONObject()
                // The array is sent under "classify_code"; the console variant below sends it
                // under "code".
                params.put("classify_code",array)
                var p = params.toRequestBodyWithTMS()
                val responseBody = apiService.getMerchantClassifyListByCode(p)
                val jsonObject = JSONObject(responseBody.string())
                // A missing or false "status" counts as failure: an empty JSONObject, not null, is
                // emitted and nothing is cached. A body that is not valid JSON makes the
                // JSONObject constructor throw into the collector.
                if(!jsonObject.optBoolean("status",false)){
                    emit(JSONObject())
                    return@flow
                }
                // 缓存数据
                apiCacheService.saveCache(endpoint, requestParams, jsonObject.toString())
                emit(jsonObject.optJSONObject("data"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getConsoleClassifyListByCode(array: JSONArray): Flow<JSONObject?>{
        return flow {
            // Entries are keyed by this name, not by the getSystemClassifyListByCode call made
            // below.
            val endpoint = "getConsoleClassifyListByCode"
            val requestParams = array.toString()
            val cachedData = apiCacheService.queryCache(endpoint, requestParams)

            if (cachedData.isNotEmptyy()) {
                // 使用缓存数据
                val jsonObject = JSONObject(cachedData)
                emit(jsonObject.optJSONObject("data"))
            } else {
                var params = JSONObject()
                params.put("code",array)
                var p = params.toRequestBodyWithTMS()
                val responseBody = apiService.getSystemClassifyListByCode(p)
                val jsonObject = JSONObject(responseBody.string())
                if(!jsonObject.optBoolean("status",false)){
                    emit(JSONObject())
                    return@flow
                }
                // 缓存数据
                apiCacheService.saveCache(endpoint, requestParams, jsonObject.toString())
                emit(jsonObject.optJSONObject("data"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getBusinessProjectFromConsole(): Flow<JSONArray?>{
        return flow {
            var endpoint = "getBusinessProjectFromConsole"
            // The same blank params value must be passed to saveCache below, or this lookup would
            // never hit.
            val cachedData = apiCacheService.queryCache(endpoint, "")

            if (cachedData.isNotEmptyy()) {
                // 使用缓存数据
                val jsonObject = JSONObject(cachedData)
                emit(jsonObject.optJSONArray("data"))
            } else {
                val responseBody = apiService.getBusinessProjectFromConsole()
                val jsonObject = JSONObject(responseBody.string())

                if(!jsonObject.optBoolean("status",false)){
                    // Failure emits an empty array; null comes only from a response whose "data"
                    // is not an array.
                    emit(JSONArray())
                    return@flow
                }
                // 缓存数据
                apiCacheService.saveCache(endpoint, "", jsonObject.toString())
                emit(jsonObject.optJSONArray("data"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getCrimeTypeFromConsole(): Flow<JSONArray?>{
        return flow {
            val endpoint = "getCrimeTypeFromConsole"
            val cachedData = apiCacheService.queryCache(endpoint, "")

            if (cachedData.isNotEmptyy()) {
                // 使用缓存数据
                val jsonObject = JSONObject(cachedData)
                emit(jsonObject.optJSONArray("data"))
            } else {
                val responseBody = apiService.getCrimeTypeFromConsole()
                val jsonObject = JSONObject(responseBody.string())
                if(!jsonObject.optBoolean("status",false)){
                    emit(JSONArray())
                    return@flow
                }
                // 缓存数据
                apiCacheService.saveCache(endpoint, "", jsonObject.toString())
                emit(jsonObject.optJSONArray("data"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getExamPlanByProjectId(projectId: String): Flow<List<ExamPlanEntity>> {
        return flow {
            val endpoint = "getExamPlanByProjectId"
            val requestParams = projectId
            val cachedData = apiCacheService.queryCache(endpoint, requestParams)
            if (cachedData.isNotEmptyy()) {
                // 使用缓存数据 - 确保正确处理数组数据
                val type = object : TypeToken<List<ExamPlanEntity>>() {}.type
                val list = Gson().fromJson<List<ExamPlanEntity>>(cachedData, type)
                emit(list)
            } else {
                var responseBody = apiService.getExamPlanByProjectId(projectId)
                // Unsuccessful, null or empty results all emit an empty list and skip caching, so
                // an empty plan list is fetched again on every collection.
                if (!responseBody.isSuccess || responseBody.data == null || responseBody.data!!.isEmpty()) {
                    emit(ArrayList())
                    return@flow
                }
                // Only the data list is cached here, matching the list parsing in the cache branch
                // above.
                val dataJson = Gson().toJson(responseBody.data)
                apiCacheService.saveCache(endpoint, requestParams, dataJson)
                emit(responseBody.data ?: ArrayList())
            }
        }.flowOn(Dispatchers.IO)
    }

}
