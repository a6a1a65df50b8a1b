package com.garlalia.merchant.data.entity

/**
 * Every field is a non-null String, so flags and counts such as is_delete, is_usable and
 * lesson_num are held as text and compared as strings. Each *_name field sits beside the field of
 * the same stem, and equality compares all 31 fields.
 */
data class StudentAttendClassEntity(
    val app_id: String,             //平台ID
    val attend_attachment: String,  //签到记录附件ID
    val attend_remark: String,      //签到记录备注
    val attend_status: String,      //签到记录状态
    val attend_status_name: String, //签到记录状态
    val brand_id: String,           //品牌ID
    val class_id: String,           //班级ID
    val class_lesson_id: String,    //课程ID
    val contact_relationship_id: String, //联系人-与学员关系ID
    val contact_relationship_id_name: String,
    val contacts_name: String,      //联系人-姓名
    val contacts_telephone: String, //联系人-电话
    val created: String,            //创建时间
    val creator_dept_id: String,    //创建记录机构ID
    val creator_id: String,         //创建记录用户ID
    val id: String,                 //主键
    val is_delete: String,          //是否删除
    val is_delete_name: String,
    val is_usable: String,          //是否启用
    val is_usable_name: String,
    val lesson_date: String,        //上课日期
    val lesson_num: String,         //排课序号
    val merchant_id: String,        //商户ID
    val modified: String,           //修改时间
    val modifier_id: String,        //修改用户ID
    val order_id: String,           //订单ID
    val project_id: String,         //消课项目ID
    val project_id_name: String,
    val student_id: String,         //学员ID
    val student_name: String,       //学员姓名
    val student_telephone: String
)
