/*
 * Lower-case brand names for four phone makers, Huawei, Xiaomi, OPPO and vivo, kept as shared
 * string constants.
 */
package com.garlalia.merchant.app

object DeviceBrandConfig {

    /**
     * 华为
     */
    const val DEVICE_BRAND_HUAWEI = "huawei"

    /**
     * 小米
     */
    const val DEVICE_BRAND_XIAOMI = "xiaomi"

    /**
     * OPPO
     */
    const val DEVICE_BRAND_OPPO = "oppo"

    /**
     * VIVO
     */
    const val DEVICE_BRAND_VIVO = "vivo"

}
