package com.garlalia.merchant.data.entity

/**
 *****************************************************************
 *
 * 描    述： 支付信息
 *
 *****************************************************************
 */
data class PayplanInfo(
    val payment_method: String,             //	string	支付方式
    val real_amount: String,                //	number	应付总价
    val created: String,                    //	string	支付时间
    val creator_id: String,                 //	string	创建人
    val creator_id_name: String,            //	string	创建人名称
    val payment_method_name: String         //	string	支付方式名称
)
