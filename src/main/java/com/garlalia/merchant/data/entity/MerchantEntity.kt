/*
 * A merchant's id and name, both defaulting to empty strings.
 */
package com.garlalia.merchant.data.entity

class MerchantEntity {
    var id: String = ""
    var name: String = ""
}
