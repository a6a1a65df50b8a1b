/*
 * Reads and writes per-user cached API responses, gated by a per-API config from ApiCacheConfig
 * and a current user. saveCache stores a row with a use budget and an expiry in epoch seconds.
 * queryCache finds it by user, API name and hashed parameters, spends one use per hit and deletes
 * used-up or expired rows.
 */
package com.garlalia.merchant.data.local.cache

import com.garlalia.merchant.app.ApiCacheConfig
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.data.local.dao.ApiCacheDao
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.md5
import javax.inject.Inject

class ApiCacheService @Inject constructor(val appDatabase: AppDatabase) {
    /**
     * 查询缓存，未命中时返回空字符串
     */
    suspend fun queryCache(apiName: String, apiReqParam: String?): String {
        var result: String = ""
        val apiCacheConfigEntity = ApiCacheConfig.getAPICacheConfigEntity(apiName)
        // Returns the empty string without touching the table when the API has no config, caching
        // is off for it, or no user is current.
        if (apiCacheConfigEntity != null && apiCacheConfigEntity.useCache && BasicDataProxy.getCurrentUser() != null) {
            val entityDao: ApiCacheDao = appDatabase.apiCacheDao()
            val apiCacheEntity =
                entityDao.getApiCacheEntity(BasicDataProxy.getCurrentUser()!!.id, apiName, if (apiReqParam.isNotEmptyy()) apiReqParam!!.md5() else apiName.md5())
            if (apiCacheEntity != null) {
                // Example: saved at t=1000s with count 3 and expireTime 3600, the row answers
                // while now is before 4600s, at most three times, then is deleted.
                if (apiCacheEntity.surplusUseCount > 0 &&
                    apiCacheEntity.expireTime > System.currentTimeMillis() / 1000) {
                    result = apiCacheEntity.respData
                    if (apiCacheEntity.surplusUseCount == 1) {
                        // 只有1次命中记录了，返回后把记录删除
                        entityDao.delete(apiCacheEntity)
                    } else {
                        // The lowered count is written back so the next query sees one fewer use.
                        apiCacheEntity.surplusUseCount = apiCacheEntity.surplusUseCount - 1
                        entityDao.updateApiCacheEntity(apiCacheEntity)
                    }
                } else {
                    // 过期或次数已用完的记录
                    entityDao.delete(apiCacheEntity)
                }
            }
        }
        return result
    }

    /**
     * 保存缓存
     */
    suspend fun saveCache(apiName: String, apiReqParam: String?, apiRespData: String) {
        val apiCacheConfigEntity = ApiCacheConfig.getAPICacheConfigEntity(apiName)
        // Same gate as queryCache, so nothing is stored for uncached APIs or without a current
        // user.
        if (apiCacheConfigEntity != null && apiCacheConfigEntity.useCache && BasicDataProxy.getCurrentUser() != null) {
            appDatabase.apiCacheDao()
                .insert(ApiCacheEntity(userId = BasicDataProxy.getCurrentUser()!!.id, apiName = apiName,
                                       reqParam = if (apiReqParam.isNotEmptyy()) apiReqParam!!.md5() else apiName.md5(),
                                       surplusUseCount = apiCacheConfigEntity.surplusUseCount,
                                       expireTime = System.currentTimeMillis() / 1000 + apiCacheConfigEntity.expireTime,
                                       mmkvKey = "", respData = apiRespData))
        }
    }

    /**
     * 删除当前用户账号下的缓存数据
     */
    suspend fun deleteCacheByCurrentUser() {
        // Skips deletion when no user is current or the user id is empty.
        if (BasicDataProxy.getCurrentUser() != null && BasicDataProxy.getCurrentUser()!!.id.isNotEmptyy()) {
            appDatabase.apiCacheDao().deleteAllByUserId(BasicDataProxy.getCurrentUser()!!.id)
        }
    }

    /**
     * 删除所有缓存数据
     */
    suspend fun deleteAllCache() {
        appDatabase.apiCacheDao().deleteAll()
    }
}
