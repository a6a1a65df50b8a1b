/*
 * Holds a user's id, access token, name, avatar, and optional merchant and role data in mutable
 * fields.
 */
package com.garlalia.merchant.data.entity

data class UserEntity(
    var id: String,//用户id
    var accessToken: String,
    var realname: String,//用户名称
    var avatar: String,//用户头像
    var merchant: MerchantEntity?,//商户数据
    var role: MutableList<RoleEntity>?//角色数据
) {
    /**
     * Builds an empty user, with blank strings and null merchant and roles, so the var fields can
     * be filled in later.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        null,
        null
    )
}
