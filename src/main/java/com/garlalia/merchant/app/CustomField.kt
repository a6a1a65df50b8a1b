/*
 * Holds the codes naming each group of custom fields for a clue record: basic, contact, work,
 * education and intent information.
 */
package com.garlalia.merchant.app

object CustomField {

    /**
     * 线索自定义字段CODE
     */
    const val CODE_CLUE_BASIC_INFO = "merchant_student"                 //基础信息
    const val CODE_CLUE_CONTACT_INFO = "merchant_student_contacts"      //家庭信息
    const val CODE_CLUE_WORK_INFO = "merchant_student_work"             //工作信息
    const val CODE_CLUE_EDU_INFO = "merchant_student_education"         //教育信息
    const val CODE_CLUE_EXT_INFO = "merchant_student_extinfo"           //意向信息

}
