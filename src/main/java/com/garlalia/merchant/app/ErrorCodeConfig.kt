/*
 * API error codes for an access token that has expired, was logged out by the user, or was taken
 * offline.
 */
package com.garlalia.merchant.app

object ErrorCodeConfig {

    /**
     * token过期
     */
    const val API_TOKEN_ERROR_EXPIRE = "COMM_004"

    /**
     * token退出登录
     *  用户主动退出
     */
    const val API_TOKEN_ERROR_LOGOUT = "COMM_501"

    /**
     * token下线
     */
    const val API_TOKEN_ERROR_OFFLINE = "COMM_502"
}
