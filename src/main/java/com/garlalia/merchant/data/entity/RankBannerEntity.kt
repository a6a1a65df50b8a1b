package com.garlalia.merchant.data.entity

/**
 * banner
 *
 */
data class RankBannerEntity(
    var id: String,         //主键
    var img: String,        //图片
    var name: String,       //名字
    var money: String,      //销售金额
    var time: String        //成单时间
)
