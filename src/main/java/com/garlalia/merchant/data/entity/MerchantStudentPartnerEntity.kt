/*
 * Holds a seller, a partner and the partner's ratio, all as strings.
 */
package com.garlalia.merchant.data.entity

data class MerchantStudentPartnerEntity(
    var seller_id_name: String,
    var partner_id_name: String,
    var partner_ratio: String
)
