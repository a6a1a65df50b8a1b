/*
 * Room entity for the city table, keyed by string id.
 */
package com.garlalia.merchant.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "city")
data class CityEntity(
    @PrimaryKey
    var id: String,
    var country_id: String,
    var pid: String,
    var name: String,
    var type: String,
    var latter: String
) {

    /**
     * Builds an all-empty row for filling fields afterwards.
     */
    constructor() : this("", "", "", "", "", "")
}
