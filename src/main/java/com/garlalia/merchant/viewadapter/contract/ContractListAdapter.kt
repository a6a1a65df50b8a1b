/*
 * Renders ContractEntity rows in a BaseQuickAdapter list and forwards taps to two callbacks
 * supplied through setOnItemClickListener. Outside the search page, the first row also reveals a
 * search bar, so the list header lives inside row 0 rather than in a separate view. Both callbacks
 * are read only when a tap happens.
 */
package com.garlalia.merchant.viewadapter.contract

import android.view.View

import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.app.ConstantValue
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.util.isNotEmptyy

class ContractListAdapter(
    layoutId: Int, list: MutableList<ContractEntity>, private val isSearchPage: Boolean
) : BaseQuickAdapter<ContractEntity, BaseViewHolder>(layoutId, list) {

    /**
     * The validity line depends on valid_start_date alone: when it passes isNotEmptyy, the text
     * reads start 至 end; otherwise the form_value_null string follows the label.
     */
    override fun convert(holder: BaseViewHolder, item: ContractEntity, position: Int) {
        // 搜索
        holder.getView<View>(R.id.cli_fl_search).apply {
            // The else branch hides the bar again because holders are reused, and a recycled row-0
            // view would otherwise keep it visible at other positions.
            if (!isSearchPage && position == 0) {
                visibility = View.VISIBLE
                onClick { mSearchClick() }
            } else {
                visibility = View.GONE
            }
        }
        // Item点击
        holder.getView<View>(R.id.cli_ll_content).onClick { mContentClick(item) }
        // 设置信息
        holder.setText(R.id.cli_tv_name, item.name)
            .setText(
                R.id.cli_tv_state,
                ConstantValue.getContractStatusText(item.contract_status)
            )
            .setText(R.id.cli_tv_no, "签约编号：${item.contract_no}")
            .setText(R.id.cli_tv_proj, "签约项目：${item.project_id_name}")
            .setText(R.id.cli_tv_user, "签约客户：${item.student_id_name}")
            .setText(
                R.id.cli_tv_date,
                if (item.valid_start_date.isNotEmptyy()) "有效期：${item.valid_start_date}至${item.valid_end_date}" else "有效期：${mContext.getString(
                    R.string.form_value_null
                )}"
            )

    }

    /**
     * Both callbacks are lateinit, so setOnItemClickListener must run before any row can be
     * tapped, or reading them throws.
     */
    private lateinit var mSearchClick: () -> Unit
    private lateinit var mContentClick: (ContractEntity) -> Unit
    fun setOnItemClickListener(
        searchClick: () -> Unit, contentClick: (ContractEntity) -> Unit
    ) {
        this.mSearchClick = searchClick
        this.mContentClick = contentClick
    }

}
