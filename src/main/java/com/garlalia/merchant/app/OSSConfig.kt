/*
 * Holds OSS bucket names, the endpoint and STS server URLs per environment, and builds a bucket
 * base URL. getCurrentBucketHost asks ApiHostManager for the "api_host:oss" host. When that host
 * is non-null, it appends the release bucket name and a slash to it. Otherwise it falls back to
 * BUCKET_HOST_RELEASE, so both branches use the release bucket.
 */
package com.garlalia.merchant.app

import com.garlalia.merchant.data.remote.host.ApiHostManager

object OSSConfig {


    const val BUCKET_NAME_TEST = "ilanyingtest"

    const val BUCKET_NAME_DEV = "ilanyingdev"

    const val BUCKET_NAME_RELEASE = "ilanyingpro"

    const val OSS_ENDPOINT = "http://oss-cn-beijing.aliyuncs.com"

    const val STS_SERVER_URL_TEST = "http://sts.merchant-app.example/test"

    const val STS_SERVER_URL_DEV = "http://sts.merchant-app.example/dev"
    const val STS_SERVER_URL_RELEASE = "http://sts.merchant-app.example/pro"

    // 拼接OSS域名
    private const val OSS_ENDPOINT_HOST = "oss-cn-beijing.aliyuncs.com"
    private const val OSS_ENDPOINT_HTTP = "http://"
    private const val BUCKET_HOST_DEV = "${OSS_ENDPOINT_HTTP}${BUCKET_NAME_DEV}.${OSS_ENDPOINT_HOST}/"
    private const val BUCKET_HOST_TEST = "${OSS_ENDPOINT_HTTP}${BUCKET_NAME_TEST}.${OSS_ENDPOINT_HOST}/"
    private const val BUCKET_HOST_RELEASE = "${OSS_ENDPOINT_HTTP}${BUCKET_NAME_RELEASE}.${OSS_ENDPOINT_HOST}/"

    // 默认使用 OSS 正式环境
    fun getCurrentBucketHost(): String { return ApiHostManager.getHost("api_host:oss")?.let { "$it$BUCKET_NAME_RELEASE/" } ?: BUCKET_HOST_RELEASE }
}
