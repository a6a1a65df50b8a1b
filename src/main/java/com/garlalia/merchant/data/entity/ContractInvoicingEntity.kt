package com.garlalia.merchant.data.entity

/**
 * Amounts, flags and times are non-null strings, so parse invoice_amount before any arithmetic;
 * filepath items are untyped and must be checked before use.
 */
data class ContractInvoicingEntity(
  val app_id: String, //应用ID
  val brand_id: String, //品牌ID
  val created: String, //创建时间
  val creator_id: String, //创建人ID
  val filepath: List<Any>, //附件
  val id: String, //主键ID
  val invoice_amount: String, //发票金额
  val invoice_taxno: String, //发票税号
  val invoice_title: String, //发票抬头
  val invoice_type: String, //发票种类
  val invoice_type_name: String, //发票种类名称
  val is_delete: String, //是否删除
  val is_delete_name: String, //是否删除名称
  val is_usable: String, //是否有效
  val is_usable_name: String, //是否有效名称
  val merchant_id: String, //机构ID
  val modified: String, //修改时间
  val modifier_id: String, //修改人ID
  val order_id: String, //订单ID
  val student_id: String, //学员ID
  val student_id_name: String //学员ID名称
)
