/*
 * Immutable value holder for an advert: id, image path, link and content text.
 */
package com.garlalia.merchant.data.entity

data class AdvertEntity(
    val id: String,
    val imgpath: String,
    val advert_url: String,
    val advert_content:String
)
