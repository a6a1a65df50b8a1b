/*
 * Maps an API name to the cache settings used for it, and returns null for any name not listed.
 */
package com.garlalia.merchant.app

import com.garlalia.merchant.data.local.cache.ApiCacheConfigEntity

object ApiCacheConfig {
    fun getAPICacheConfigEntity(apiName: String): ApiCacheConfigEntity? {
        // Five statistics and record calls share one fixed entity, and seven lookup and list calls
        // use defaultCacheConfig. Matching is exact and case-sensitive, so a misspelled name
        // yields null.
        return when (apiName) {
            "getOrderStatisticsData", //经营统计订单
            "getStuStatisticsData", //开班统计学员
            "getFunnelStatisticsData", //营收统计漏斗
            "getStudentExamList", //学员考试记录
            "getStudentLifecycleByOrderId" //学员生命周期明细
            -> ApiCacheConfigEntity(true, 2, 120)

            "getMerchantClassifyListByCode",
            "getEmployeeList",
            "getCrimeTypeFromConsole",
            "getBusinessProjectFromConsole",
            "getConsoleClassifyListByCode",
            "getAppHomeAdvertList",
            "getExamPlanByProjectId"
            -> defaultCacheConfig()

            else -> null
        }
    }

    /**
     * Builds a new entity on each call from the values true, 3 and 3600 (60 * 60).
     */
    private fun defaultCacheConfig(): ApiCacheConfigEntity {
        //默认缓存配置
        return ApiCacheConfigEntity(true, 3, 60 * 60)
    }
}
