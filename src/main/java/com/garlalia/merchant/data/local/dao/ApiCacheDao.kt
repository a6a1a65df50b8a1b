/*
 * Room access to cached API answers keyed by user, API name and request parameters; rows can be
 * removed singly, per user, or all at once.
 */
package com.garlalia.merchant.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garlalia.merchant.data.local.cache.ApiCacheEntity

@Dao
interface ApiCacheDao {
    /**
     * When several rows share the key, the one with the highest id wins; null when none match.
     */
    @Query("SELECT * FROM ApiCacheEntity WHERE userId = :userId AND apiName = :apiName AND reqParam = :reqParam ORDER BY id DESC LIMIT 1")
    suspend fun getApiCacheEntity(userId: String, apiName: String, reqParam: String): ApiCacheEntity?

    @Insert
    suspend fun insert(entity: ApiCacheEntity): Long

    @Update
    suspend fun updateApiCacheEntity(entity: ApiCacheEntity): Int

    @Delete
    suspend fun delete(entity: ApiCacheEntity): Int

    @Query("DELETE FROM ApiCacheEntity WHERE userId = :userId")
    suspend fun deleteAllByUserId(userId: String): Int

    @Query("DELETE FROM ApiCacheEntity")
    suspend fun deleteAll(): Int
}
