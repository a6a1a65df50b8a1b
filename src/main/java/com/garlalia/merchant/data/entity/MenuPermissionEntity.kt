/*
 * Stores one menu permission row in a Room table, keyed by id, with every attribute kept as text.
 */
package com.garlalia.merchant.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "menu_permission")
data class MenuPermissionEntity(
    @PrimaryKey
    var id: String,
    var type: String,
    var pid: String,
    var name: String,
    var link: String,
    var identy: String,
    var is_show: String,
    var is_third: String,
    var level_num: String,
    var select_icon: String,
    var unselect_icon: String
) {
    /**
     * Gives an instance whose fields are all empty strings.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "")
}
