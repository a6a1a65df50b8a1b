/*
 * Pairs a SimpleApiResponse with an Int position. Both fields are reassignable var properties.
 */
package com.garlalia.merchant.data.entity

import com.garlalia.merchant.data.remote.response.SimpleApiResponse

data class ClueInfoDeleteItemEntity(
    var resp: SimpleApiResponse,
    var position : Int
)
