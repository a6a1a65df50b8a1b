package com.garlalia.merchant.data.entity

/**
 * 应用配置实体
 */
class AppConfigEntity {
}
