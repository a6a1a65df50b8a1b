package com.garlalia.merchant.data.entity

/**
 * 字段数据源获取参数
 */
data class SysFieldGetSourceEntity (
    /**表单视图Id*/
    var formViewId : String,
    /**分类编码*/
    var classifyCode : String
)
