package com.garlalia.merchant.data.entity

/**
 * 角色
 *
 */
data class RoleEntity(
    var id: String,         //主键
    var name: String,       //名称
    var type: String        //类型
){
    /**
     * No-argument form sets id, name and type all to empty strings.
     */
    constructor():this("","","")
}
