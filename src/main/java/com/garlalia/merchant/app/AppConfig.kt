/*
 * Holds app-wide constants: environment codes and the selected environment, the database name,
 * biometric auth timing, third-party SDK ids, base and web page URLs, the log tag, the page size
 * and the privacy policy version.
 */
package com.garlalia.merchant.app

/**
 * App公用配置
 */
object AppConfig {
    //安装环境
    const val APP_ENVIRONMENT_DEV = 0 //开发
    const val APP_ENVIRONMENT_TEST = 1 //测试
    const val APP_ENVIRONMENT_RELEASE = 2 //正式
    /**
     * Set to the release code, 2; choosing another environment means changing this to 0 or 1.
     */
    const val APP_ENVIRONMENT_CURRENT = APP_ENVIRONMENT_RELEASE

    const val APP_DATA_BASE_NAME = "garlalia"

    //生物识别验证时间
    const val APP_BIOMETRIC_AUTH_TIME = 5
    //---AppId配置---
    //微博SDK的ID
    const val APP_ID_WEIBO_SDK = ""
    //微信SDK的ID
    const val APP_ID_WECHAT_SDK = ""
    //微信SDK的Secret
    const val APP_SECRET_WECHAT_SDK = ""
    //QQ SDK的ID
    const val APP_ID_QQ_SDK = ""

    const val APP_BASE_URL = "http://app.example/" //应用基本host
    const val APP_NET_WORK_LOG_TAG = "okHttp" //NetWorkLog的默认Tag
    /**
     * Number of items per page when loading paged lists.
     */
    const val APP_PAGE_SIZE = 20 //分页大小（每页容量)
    const val APP_USER_AGREEMENT_PAGE = "http://webview.app.example/user-agreement.html" //用户协议页
    const val APP_PRIVACY_POLICY_PAGE = "http://webview.app.example/privacy-policy.html" //隐私政策页
    const val APP_PRIVACY_POLICY_VERSION = "0" //隐私声明版本

}
