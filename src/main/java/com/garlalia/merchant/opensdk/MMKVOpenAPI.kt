/*
 * Thin helpers for string values in MMKV's default instance.
 */
package com.garlalia.merchant.opensdk

import com.tencent.mmkv.MMKV

object MMKVOpenAPI {

    /**
     * 保存一个字符串型的值
     */
    fun save(key: String, value: String?) {
        // Null or empty values are ignored, so they never clear an existing key; use remove for
        // that.
        if (!value.isNullOrEmpty()) {
            if (MMKV.defaultMMKV().containsKey(key)){
                MMKV.defaultMMKV().removeValueForKey(key)
            }
            MMKV.defaultMMKV().encode(key, value)
        }
    }

    /**
     * 查询以一个字符串型的值
     */
    fun query(key: String): String? {
        // A missing key returns "" rather than null.
        return MMKV.defaultMMKV().decodeString(key, "")
    }

    /**
     * 删除以某个KEY
     */
    fun remove(key: String) {
        if (MMKV.defaultMMKV().containsKey(key)){
            MMKV.defaultMMKV().removeValueForKey(key)
        }
    }

    /**
     * 判断KEY是否存在
     */
    fun isContainsKey(key: String): Boolean {
        return MMKV.defaultMMKV().containsKey(key)
    }

}
