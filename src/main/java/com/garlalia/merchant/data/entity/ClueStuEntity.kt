package com.garlalia.merchant.data.entity

import com.google.gson.annotations.SerializedName

//学生基本信息bean
data class ClueStuEntity(
    var id: String,
    var isSelected: Boolean,
    //1 学生信息
    var student_id: String,
    var system_student_id: String,
    var realname: String,
    var phone: String,
    var clue_type: String,//类型
    var clue_status: String,//线索状态
    var custom_field: List<ClueStuCustomField>?,
    var next_seller_date: String,//电销下跟日期
    var next_servicer_date: String,//客服下跟日期
    var classroom: String,//教室名称
    //2 意向课程信息
    var project_id: String,
    var project_id_name: String,
    //3 区域信息
    var province_id: String,
    var province_id_name: String,
    var city_id: String,
    var city_id_name: String,
    var district_id: String,
    var district_id_name: String,
    //4 来源渠道
    var source_id: String,
    var source_id_name: String,
    //5 学员信息
    var census_register_id: String,//户籍所在地
    var census_register_id_name: String,//户籍所在地name
    var customer_type_id: String,//城镇属性
    var customer_type_id_name: String,
    var country_id: String,//国籍
    var country_id_name: String,
    var crime_type: String,//犯罪类型
    var crime_type_name: String,
    var work_years_id: String,//从业年限
    var work_years_id_name: String,
    var credentials_type_id: String,//证件类型
    var credentials_type_id_name: String,
    var edu_background_id: String,//学历
    var edu_background_id_name: String,
    var edu_background_type_id: String,//学籍
    var edu_background_type_id_name: String,
    var edu_major_id: String,//专业类别
    var edu_major_id_name: String,
    var graduation_school: String,//毕业院校
    var graduation_date: String,//毕业时间
    var graduation_certificate_attachment: String,//毕业证
    var degree_certificate_attachment: String,//学位证
    var work_industry_id: String,//行业
    var work_industry_id_name: String,
    var social_security_type_id: String,//社保类型
    var social_security_type_id_name: String,
    var work_unit: String,//单位名称
    var post: String,//职务
    var social_security_unit_name: String,//缴纳单位
    var start_date: String,//开始社保时间
    var end_date: String,//结束社保时间
    //6 关联亲属
    var contact_relationship_id: String,
    var contact_relationship_id_name: String,
    var name: String,
    //7 同步信息
    var xx_account: String,
    var xx_password: String,
    @SerializedName("class")
    var classList: List<ClassList>?,
    var class_name: String,//班级名称
)
