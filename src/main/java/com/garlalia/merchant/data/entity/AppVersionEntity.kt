/*
 * Holds app version update details, which Gson fills from JSON.
 */
package com.garlalia.merchant.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson reads new_version, created and content into renamed properties, while the other keys match
 * the property names.
 */
data class AppVersionEntity(
    @SerializedName("new_version")
    val version: String,
    @SerializedName("created")
    val date: String,
    @SerializedName("content")
    val info: String,
    val is_enforce: Int,//is_enforce 0不强制更新  1强制更新
    val download_url: String
)
