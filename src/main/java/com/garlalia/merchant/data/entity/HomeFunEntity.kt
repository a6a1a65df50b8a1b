/*
 * Bundles a name and resource id with a nullable permission and class.
 */
package com.garlalia.merchant.data.entity

data class HomeFunEntity(
    val name: String,
    val resId: Int,
    val menu: MenuPermissionEntity?,
    val clazz: Class<*>?
)
