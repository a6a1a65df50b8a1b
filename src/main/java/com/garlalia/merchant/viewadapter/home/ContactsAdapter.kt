/*
 * Binds EmployeeEntity rows for the home contacts list, showing either an avatar image or a
 * one-character text badge, plus the name and department. Row 0 doubles as the search entry unless
 * setIsSearchPage(true) was called first. Taps go to callbacks held in nullable fields, so an
 * unset listener makes the tap do nothing.
 */
package com.garlalia.merchant.viewadapter.home

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 首页-通讯录Adapter
 */
class ContactsAdapter : CommonAdapter<EmployeeEntity> {

    private var mIsSearchPage = false
    private var mOnSearchClick: (() -> Unit)? = null

    constructor(
        context: Context?,
        layoutId: Int,
        list: MutableList<EmployeeEntity>
    ) : super(context, layoutId, list)

    override fun convert(holder: ViewHolder, item: EmployeeEntity, position: Int) {
        // 搜索
        holder.getView<FrameLayout>(R.id.cpi_fl_search).apply {
            // The flag is read at bind time, so changing it later affects only rows bound
            // afterwards, and the else branch re-hides the bar on recycled holders.
            if (!mIsSearchPage && position == 0) {
                visibility = View.VISIBLE
                onClick { mOnSearchClick?.invoke() }
            } else {
                visibility = View.GONE
            }
        }
        // Item点击
        holder.getView<RelativeLayout>(R.id.cpi_rl_item).onClick { mOnItemClick?.invoke(item) }
        // 设置图标
        val tvIcon = holder.getView<TextView>(R.id.cpi_tv_icon)
        val ivIcon = holder.getView<RoundedImageView>(R.id.cpi_iv_icon)
        // Both visibilities are set in each branch, so exactly one icon view shows even when a
        // holder is reused between rows with and without an avatar.
        if (item.avatar.isNotEmptyy()) {
            ivIcon.visibility = View.VISIBLE
            tvIcon.visibility = View.GONE
            ivIcon.loadOSSUrl(item.avatar)
        } else {
            ivIcon.visibility = View.GONE
            tvIcon.visibility = View.VISIBLE
            // take(1) keeps only the first character, so a realname of "abc" shows "a", and an
            // empty name gives an empty string.
            item.realname?.let { tvIcon.text = it.take(1) }
        }
        // 设置信息
        holder.setText(R.id.cpi_tv_name, item.realname)
            .setText(R.id.cpi_tv_dept, item.dept_name)

    }

    fun setIsSearchPage(isSearchPage: Boolean) {
        this.mIsSearchPage = isSearchPage
    }

    fun setOnSearchClickListener(l: () -> Unit) {
        this.mOnSearchClick = l
    }

    /**
     * Read when the row is clicked rather than when it is bound, so a listener registered after
     * binding still receives taps.
     */
    private var mOnItemClick: ((EmployeeEntity) -> Unit)? = null

    fun setOnContactClickListener(l: (EmployeeEntity) -> Unit) {
        this.mOnItemClick = l
    }

}
