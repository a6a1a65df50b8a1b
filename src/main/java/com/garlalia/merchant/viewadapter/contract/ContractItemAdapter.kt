/*
 * Binds each ContractHomeItemEntity into a CommonAdapter row: a title drawn over the entity's own
 * background resource, an optional unit label, an amount, and a contract count line.
 */
package com.garlalia.merchant.viewadapter.contract

import android.content.Context
import android.view.View
import android.widget.TextView

import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ContractHomeItemEntity
import com.garlalia.merchant.util.isNotEmptyy

class ContractItemAdapter(context: Context, layoutId: Int, list: MutableList<ContractHomeItemEntity>) :
    CommonAdapter<ContractHomeItemEntity>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, item: ContractHomeItemEntity, position: Int) {
        (holder.getView(R.id.chi_tv_title) as TextView).apply {
            text = item.title
            // titleBg goes straight to setBackgroundResource, so it must be a valid drawable or
            // color resource id.
            setBackgroundResource(item.titleBg)
        }
        (holder.getView(R.id.chi_tv_money_dw) as TextView).apply {
            if (item.moneyDw.isNotEmptyy()) {
                visibility = View.VISIBLE
                text = item.moneyDw
            } else {
                visibility = View.GONE
            }
        }
        holder.setText(
            R.id.chi_tv_money,
            if (item.money.isNotEmptyy()) ("￥" + item.money) else item.money
        )
            .setText(R.id.chi_tv_num, "合同数量：" + item.num)
    }
}
