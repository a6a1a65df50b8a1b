/*
 * Room row holding one cached API response for one user.
 */
package com.garlalia.merchant.data.local.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As written by ApiCacheService, expireTime is in epoch seconds and reqParam holds an MD5 hash
 * rather than raw parameters.
 */
@Entity
data class ApiCacheEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0,
                          var userId: String, var apiName: String, var reqParam: String,
                          var surplusUseCount: Int, var expireTime: Long, var mmkvKey: String,
                          var respData: String)
