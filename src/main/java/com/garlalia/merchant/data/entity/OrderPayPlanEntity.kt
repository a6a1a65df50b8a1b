/*
 * Holds one order's pay-plan record as an immutable value, keeping its amounts, dates, statuses
 * and related ids as text alongside an optional list of PayplanInfo entries.
 */
package com.garlalia.merchant.data.entity

/**
 * Every property except payplan_info is a non-null String, so amounts such as payable_amount and
 * dates such as payment_date need parsing before arithmetic or comparison; payplan_info may be
 * null, which callers must handle apart from an empty list.
 */
data class OrderPayPlanEntity(
    val app_id: String,
    val bad_amount: String,
    val bad_datetime: String,
    val bad_operate_id: String,
    val bad_remark: String,
    val brand_id: String,
    val contract_id: String,
    val contract_no: String,
    val created: String,
    val creator_id: String,
    val id: String,
    val is_delete: String,
    val is_delete_name: String,
    val is_usable: String,
    val is_usable_name: String,
    val merchant_id: String,
    val modified: String,
    val modifier_id: String,
    val order_id: String,
    val order_no: String,
    val payable_amount: String,
    val payment_date: String,
    val payment_status: String,
    val payment_status_name: String,
    val payplan_status: String,
    val real_amount: String,
    val seller_id: String,
    val seller_id_name: String,
    val student_id: String,
    val student_name: String,
    val student_telephone: String,
    val payplan_info: List<PayplanInfo>?
)
