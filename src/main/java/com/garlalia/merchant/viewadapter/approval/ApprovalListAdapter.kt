/*
 * Binds approval entries into rows showing title, seller, time, project and a joined student line,
 * with a placeholder string when the project or order info is missing. Row 0 also shows a search
 * bar unless the adapter is used on the search page. The click callbacks are stored by
 * setOnItemClickListener and read only at click time, so they may be set after rows are bound.
 */
package com.garlalia.merchant.viewadapter.approval

import android.view.View
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ApprovalListEntity
import com.garlalia.merchant.util.isNotEmptyy

class ApprovalListAdapter(layoutId: Int, list: MutableList<ApprovalListEntity>,
                          private val isSearchPage: Boolean) :
    BaseQuickAdapter<ApprovalListEntity, BaseViewHolder>(layoutId, list) {

    private var mSearchClick: (()->Unit)? = null
    private var mContentClick: ((entity: ApprovalListEntity)->Unit)? = null
    /**
     * A single buffer is reused by every convert call and reset with setLength(0) before each use.
     */
    private val mStringBuffer = StringBuffer()

    override fun convert(helper: BaseViewHolder, item: ApprovalListEntity, position: Int) {
        val searchView = helper.getView<View>(R.id.ali_ll_search)
        // Every other row hides the bar explicitly, because a recycled view may still have it
        // visible from an earlier row 0.
        if (!isSearchPage && 0 == position) {
            searchView.visibility = View.VISIBLE
            searchView.onClick { mSearchClick?.invoke() }
        } else {
            searchView.visibility = View.GONE
        }
        helper.getView<View>(R.id.ali_ll_content).onClick { mContentClick?.invoke(item) }
        helper.setText(R.id.ali_tv_title, item.audit_title)
            .setText(R.id.ali_tv_seller, "负责销售：" + item.creator_name)
            .setText(R.id.ali_tv_time, "时间：" + item.modified)

        if (item.project_id_name.isNotEmptyy()) {
            helper.setText(R.id.ali_tv_project, item.project_id_name)
        } else {
            helper.setText(R.id.ali_tv_project, mContext.getString(R.string.form_value_null))
        }

        // A null or empty order_info shows the placeholder string.
        if (item.order_info.isNullOrEmpty()) {
            helper.setText(R.id.ali_tv_student, mContext.getString(R.string.form_value_null))
        } else {
            mStringBuffer.setLength(0)
            // Null entries and entries with an empty student name are skipped, and the separator
            // goes only between appended names. Example: entries A with phone 1, a blank name,
            // then B give "A（1）、B".
            for (i in 0..item.order_info!!.size - 1) {
                if (item.order_info!![i] != null && item.order_info!![i].student_name.isNotEmptyy()) {
                    if (mStringBuffer.length > 0) {
                        mStringBuffer.append("、")
                    }
                    mStringBuffer.append(item.order_info!![i].student_name)
                    if (item.order_info!![i].student_telephone.isNotEmptyy()) {
                        mStringBuffer.append("（").append(item.order_info!![i].student_telephone).append("）")
                    }
                }
            }

            helper.setText(R.id.ali_tv_student, mStringBuffer.toString())
        }
    }

    /**
     * Both callbacks are replaced together. Until this is called, clicks do nothing, because the
     * callbacks are invoked with ?.
     */
    fun setOnItemClickListener(searchClick: ()->Unit, contentClick: (entity: ApprovalListEntity)->Unit) {
        mSearchClick = searchClick
        mContentClick = contentClick
    }
}
