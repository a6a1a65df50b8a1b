package com.garlalia.merchant.data.entity.api

/**
 * 刷新令牌
 */
data class RefreshTokenResultEntity(
    var access_token: String
)
