/*
 * Fills each order row with labelled order, student and amount text taken directly from an
 * OrderEntity, with no click handling.
 */
package com.garlalia.merchant.viewadapter.order

import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount

/**
 * 订单列表
 */
class OrderListAdapter(layoutId: Int, list: List<OrderEntity>) :
    BaseQuickAdapter<OrderEntity, BaseViewHolder>(layoutId, list) {

    override fun convert(holder: BaseViewHolder, item: OrderEntity, position: Int) {
        // Only the part before the first space of created is shown, so "A B" displays as "A";
        // otherwise the field is blank, and the non-null assertion relies on isNotEmptyy having
        // passed.
        val time = if (item.created.isNotEmptyy()) {
            item.created!!.split(" ")[0]
        } else ""
        // A null total_amount makes the safe call yield null, which the template prints as the
        // word null.
        holder.setText(R.id.oli_tv_id, "订单编号：${item.order_no}")
            .setText(R.id.oli_tv_time, time)
            .setText(R.id.oli_tv_name, item.student_name)
            .setText(R.id.oli_tv_phone, item.student_telephone)
            .setText(R.id.oli_tv_project, "报考项目：${item.project_id_name}")
            .setText(R.id.oli_tv_type, "服务类型：${item.service_type_id_name}")
            .setText(R.id.oli_tv_first_exam, "初次报考时间：${item.exam_time}")
            .setText(R.id.oli_tv_money, "订单总金额：￥${item.total_amount?.toSimpleAmount()}")
            .setText(R.id.oli_tv_state, item.order_status_name)
    }
}
