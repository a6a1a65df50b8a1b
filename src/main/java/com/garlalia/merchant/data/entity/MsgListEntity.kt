/*
 * Holds one message entry's type, title, info, date and num as strings.
 */
package com.garlalia.merchant.data.entity

data class MsgListEntity(
    var type: String,
    var title: String,
    var info: String,
    var date: String,
    var num: String
)
