/*
 * Every scalar field defaults to an empty string and both lists start empty, so a step left unset
 * sends blanks rather than nulls.
 */
package com.garlalia.merchant.data.entity

/**
 * What the add-order steps collect; sent by OrderRepository.
 */
class OrderReqEntity {
    var id: String = ""
    var student_id: String = ""
    var project_id: String = ""
    var contacts_id: String = ""
    var recommend_id: String = ""
    var recommend_amount: String = ""
    var service_type_id: String = ""
    var exam_year: String = ""
    var exam_time: String = ""
    var exam_plan_id: String = ""
    var contract_id: String = ""
    /**
     * Several class ids can be chosen, each kept as a string.
     */
    var class_id: MutableList<String> = mutableListOf()
    var activity_name: String = ""
    var activity_prize: String = ""
    var discount_amount: String = ""
    var partner_ratio: String = ""
    var payment: MutableList<Payment> = mutableListOf()
}
