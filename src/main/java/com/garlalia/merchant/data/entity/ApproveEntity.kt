/*
 * Holds six text fields that all default to empty strings, allowing no-argument construction.
 */
package com.garlalia.merchant.data.entity

data class ApproveEntity(
    var data_id: String = "",
    var scene_id_name: String = "",
    var created: String = "",
    var creator_name: String = "",
    var status_name: String = "",
    var remark: String = ""
)
