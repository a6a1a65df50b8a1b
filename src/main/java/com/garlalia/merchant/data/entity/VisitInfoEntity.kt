/*
 * Plain mutable holder with no logic: every string defaults to empty, while is_allow_edit stays
 * null until set, so a missing flag differs from false.
 */
package com.garlalia.merchant.data.entity

/**
 * A follow-up (visit) record of a student.
 */
class VisitInfoEntity {
    var id: String = ""
    var student_id: String = ""
    var follow_type: String = ""
    var follow_type_name: String = ""
    var follow_mode_id: String = ""
    var follow_mode_id_name: String = ""
    var contact_id: String = ""
    var contact_name: String = ""
    var contact_telephone: String = ""
    var contact_is_oneself: String = ""
    var content: String = ""
    var result: String = ""
    var next_follow_date: String = ""
    var next_follow_content: String = ""
    var clue_status: String = ""
    var created: String = ""
    var creator_name: String = ""
    var is_allow_edit: Boolean? = null
}
