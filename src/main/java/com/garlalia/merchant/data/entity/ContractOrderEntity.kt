/*
 * Pairs an order's ID with its order number, both held as plain strings.
 */
package com.garlalia.merchant.data.entity

data class ContractOrderEntity(
  val order_id: String,
  val order_no: String,
)
