/*
 * Wraps the merchant's remote API calls as cold flows that run on the IO dispatcher. The advert
 * and employee lists are read-through cached. A JSON string stored in ApiCacheService, keyed by a
 * method name and a parameter string, is parsed with Gson and emitted on its own. Otherwise the
 * API list is fetched, saved as JSON when it is not empty, and then emitted. The other methods
 * emit one API response each, with no caching, and nothing runs until a collector subscribes.
 */
package com.garlalia.merchant.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlalia.merchant.data.entity.AdvertEntity
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.data.local.cache.ApiCacheService
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.util.getPagingList
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toRequestBodyWithTMS
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class BasicInfoRepository @Inject constructor(
    private val apiService: ApiService,
    private val apiCacheService: ApiCacheService
) {

    suspend fun getAppHomeAdvertList() = flow {
        val data = apiCacheService.queryCache(
            "getAppHomeAdvertList",
            "advert_status=1;advert_type=2",
        )
        // A cache hit ends the flow after one emission, so the network is not called and this
        // method does not refresh the cached advert list.
        if (data.isNotEmptyy()) {
            val list = Gson().fromJson<List<AdvertEntity>>(data, object : TypeToken<List<AdvertEntity>>(){}.type)
            emit(list)
            return@flow
        }
        val list = apiService.getAppHomeAdvertList(1, 10, 1, 2).getPagingList()
        // Empty lists are not saved, so an empty server result is requested again on the next
        // collection.
        if (list.isNotEmpty()) {
            apiCacheService.saveCache(
                "getAppHomeAdvertList",
                "advert_status=1;advert_type=2",
                Gson().toJson(list),
            )
        }
        emit(list)
    }.flowOn(Dispatchers.IO)

    fun getEmployeeInfoById(id: String) = flow {
        emit(apiService.getEmployee(id))
    }.flowOn(Dispatchers.IO)

    /**
     * Each distinct keywords value has its own cache entry, and the default empty string is its
     * own key. With forceReq true the cache read is skipped, but a non-empty fresh result still
     * overwrites the entry.
     */
    fun getEmployeeList(keywords: String = "", forceReq: Boolean = false) = flow {
        val data = apiCacheService.queryCache(
            "getEmployeeList",
            "keywords=$keywords",
        )
        if (forceReq.not() && data.isNotEmptyy()) {
            val list = Gson().fromJson<List<EmployeeEntity>>(data, object : TypeToken<List<EmployeeEntity>>(){}.type)
            emit(list)
            return@flow
        }
        val list = apiService.getEmployeeList(keywords, "1", "1", "1000").getPagingList()
        if (list.isNotEmpty()) {
            apiCacheService.saveCache(
                "getEmployeeList",
                "keywords=$keywords",
                Gson().toJson(list),
            )
        }
        emit(list)
    }.flowOn(Dispatchers.IO)

    fun checkAppVersion(versionName: String) = flow {
        emit(apiService.checkAppVersion(
            app_id = "YOUR_APP_ID",
            app_type = "1",
            version = versionName,
        ))
    }.flowOn(Dispatchers.IO)

    fun getAppVersionList() = flow {
        emit(apiService.getAppVersionList(
            app_id = "YOUR_APP_ID",
            app_type = "1",
            page_index = 1,
            page_sizes = 20
        ))
    }.flowOn(Dispatchers.IO)

    fun sendSms(phone: String) = flow {
        emit(apiService.postVCode(phone))
    }.flowOn(Dispatchers.IO)

    fun verifyPhone(phone: String, smsCode: String) = flow {
        emit(apiService.verifyPhone(phone, smsCode))
    }.flowOn(Dispatchers.IO)

    /**
     * 汇总
     */
    suspend fun getAppHomeStatistics()  = flow {
        // The body is an empty JSON object, converted by toRequestBodyWithTMS before it is sent.
        val body = JSONObject().toRequestBodyWithTMS()
        emit(apiService.getAppHomeTopStatistics(body))
    }.flowOn(Dispatchers.IO)
}
