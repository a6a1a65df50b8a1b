package com.garlalia.merchant.data.local.cache

/**
 * Per-API cache rule; expireTime is a span in seconds, not a timestamp.
 */
data class ApiCacheConfigEntity(
    /** 是否使用API缓存  */
    val useCache: Boolean,
    /** 剩余使用次数  */
    val surplusUseCount: Int,
    /** 过期时间，当前时间加上n秒 (60 * 60 = 1小时) (24*60*60 = 1天)  */
    val expireTime: Int)
