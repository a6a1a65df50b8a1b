/*
 * Carries the result code, message and optional raw response from a WeChat login.
 */
package com.garlalia.merchant.opensdk.weixin

data class WXLoginRespEvent(
    var code: Int,
    val msg: String,
    val wxResp: String?,
)
