/*
 * Holds one statistics row per type: code, display name, total count and amount, all strings.
 */
package com.garlalia.merchant.data.entity

data class ContractStatisticsEntity(
  val type: String,
  val total_num: String,
  val total_amount: String,
  val type_name: String,
)
