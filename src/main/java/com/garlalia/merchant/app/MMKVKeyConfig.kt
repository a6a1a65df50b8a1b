/*
 * Collects the key strings used with MMKV storage. BasicDataProxy reads and writes the login user
 * and temporary token keys, and its logout removes both of them plus the date picker's
 * no-more-notice key. Stored data is found by a key's string value, not by its constant name, so
 * changing a value leaves data saved under the old key unreachable.
 */
package com.garlalia.merchant.app

object MMKVKeyConfig {

    /**
     * 登录用户
     */
    const val MMKV_KEY_LOGIN_USER_ENTITY = "MMKV_KEY_LOGIN_USER"

    /**
     * 临时访问令牌
     */
    const val MMKV_KEY_API_ACCESS_TOKEN_TEMP_STRING = "MMKV_KEY_API_ACCESS_TOKEN_TEMP"

    /**
     * CameraX BindUseCase 出现异常
     */
    const val MMKV_KEY_CAMERA_X_BIND_USE_CASE_EXCEPTION_STRING = "MMKV_KEY_CAMERA_X_BIND_USE_CASE_EXCEPTION"

    /**
     * APP隐私保护开关
     */
    const val MMKV_KEY_APP_PRIVACY_AUTH_STRING = "MMKV_KEY_APP_PRIVACY_AUTH"

    /**
     * APP隐私保护显示dialog版本号
     */
    const val MMKV_KEY_APP_PRIVACY_VERSION_CODE_DIALOG_SHOW = "MMKV_KEY_APP_PRIVACY_VERSION_CODE"

    /**
     * 日期选择器页面 不再提示
     */
    const val MMKV_KEY_DATE_PICKER_PAGE_NO_MORE_NOTICE_STRING = "MMKV_KEY_DATE_PICKER_PAGE_NO_MORE_NOTICE"

    /**
     * 极光推送 RegistrationID
     */
    const val MMKV_KEY_JPUSH_REGISTRATION_ID_STRING = "MMKV_KEY_JPUSH_REGISTRATION_ID"
}
