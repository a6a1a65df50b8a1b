package com.garlalia.merchant.data.entity

data class CityEntity(
    var id: String,
    var country_id: String,
    var pid: String,
    var name: String,
    var type: String,
    var latter: String
) {

    /**
     * All six fields start empty and, being vars, can be set later.
     */
    constructor() : this("", "", "", "", "", "")
}
