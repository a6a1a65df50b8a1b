/*
 * Holds string constants for API requests: a host key, two suffixed variants of it, an API id and
 * the JSON content type.
 */
package com.garlalia.merchant.app

/**
 * API接口配置
 */
object ApiConfig {
    const val API_HOST = "api_host" //api域名
    /**
     * Concatenated at compile time, giving "api_host:tms".
     */
    const val API_HOST_TMS = API_HOST + ":tms" //api域名TMS
    const val API_HOST_CONSOLE = API_HOST + ":console" //api域名CONSOLE

    const val API_ID = "YOUR_API_ID" //apiId
    const val API_CONTENT_TYPE = "application/json; charset=utf-8" //contentType

}
