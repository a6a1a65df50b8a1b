/*
 * Holds one material record as an immutable value with no behaviour of its own. Every field,
 * including ids, flags and amounts, is stored as text except four typed Any, so callers must parse
 * or convert values themselves.
 */
package com.garlalia.merchant.data.entity

/**
 * Being a data class, equality, hashing, toString and copy use all 43 properties. Every property
 * is non-null, and phone, receive_date, receive_url and send_phone accept any object, so readers
 * must check their runtime type before use.
 */
data class MaterialEntity(

    val amount: String,
    val app_id: String,
    val brand_id: String,
    val city_id: String,
    val class_id: String,
    val created: String,
    val creator_id: String,
    val creator_name: String,
    val detail: String,
    val district_id: String,
    val express_name: String,
    val express_no: String,
    val id: String,
    val imgpath: String,
    val is_delete: String,
    val is_delete_name: String,
    val is_usable: String,
    val is_usable_name: String,
    val material_id: String,
    val material_status: String,
    val material_status_name: String,
    val material_type_id: String,
    val merchant_id: String,
    val modified: String,
    val modifier_id: String,
    val modifier_name: String,
    val name: String,
    val order_id: String,
    val phone: Any,
    val postal_code: String,
    val project_id_name: String,
    val province_id: String,
    val receive_date: Any,
    val receive_url: Any,
    val remark: String,
    val send_amount: String,
    val send_name: String,
    val send_phone: Any,
    val send_type: String,
    val student_id: String,
    val teaching_material_type_id: String,
    val teaching_material_type_id_name: String,
    val version: String
)
