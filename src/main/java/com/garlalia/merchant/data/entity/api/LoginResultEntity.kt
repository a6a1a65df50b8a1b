package com.garlalia.merchant.data.entity.api

/**
 *  登录
 */

data class LoginResultEntity(
    var access_token: String
)
