/*
 * Draws follow-up visits as a vertical timeline, one row per VisitInfoEntity. Each row's position
 * picks its top margin, its icon and whether a connecting line runs down. Each row's edit icon
 * passes its item to a listener set from outside, and mDatas.size marks the last entry.
 */
package com.garlalia.merchant.viewadapter.clue

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.VisitInfoEntity

class VisitListAdapter(
        context: Context,
        layoutId: Int,
        list: MutableList<VisitInfoEntity>)
    : CommonAdapter<VisitInfoEntity>(context, layoutId, list) {

    /**
     * This field stays null until setOnEditClickListener is called, and edit clicks made before
     * then do nothing.
     */
    private var mOnEditClickListener: ((VisitInfoEntity) -> Unit)? = null

    override fun convert(holder: ViewHolder, item: VisitInfoEntity, position: Int) {
        val vTopMargin = holder.getView<View>(R.id.vli_v_top_margin) as View
        // Only the first row gets the top margin and the start icon. A single visit is both first
        // and last, so it also loses the line.
        if(position == 0) {
            vTopMargin.visibility = View.VISIBLE
        } else {
            vTopMargin.visibility = View.GONE
        }

        val ivTimeLine = holder.getView<ImageView>(R.id.vli_iv_tl_icon) as ImageView
        if(position == 0) {
            ivTimeLine.setImageResource(R.mipmap.ic_time_line_start)
        } else {
            ivTimeLine.setImageResource(R.mipmap.ic_time_line_ok)
        }

        val vTimeLine = holder.getView<View>(R.id.vli_v_time_line) as View
        // With 3 visits, positions 0 and 1 show the connecting line and position 2 hides it, which
        // ends the timeline.
        if(position != mDatas.size - 1) {
            vTimeLine.visibility = View.VISIBLE
        } else {
            vTimeLine.visibility = View.GONE
        }

        holder.setText(R.id.vli_tv_follow_time, item.created)
                .setText(R.id.vli_tv_follow_mode, item.follow_mode_id_name)
                .setText(R.id.vli_tv_follow_title, "${item.contact_name}-${item.contact_telephone}")
                .setText(R.id.vli_tv_follow_content, "沟通内容: ${item.content}")
                .setText(R.id.vli_tv_follow_result, "沟通结果: ${item.result}")
                .setText(R.id.vli_tv_follow_man, "拜访人: ${item.creator_name}")
                .setText(R.id.vli_tv_follow_man_type, item.follow_type_name)
                .setOnClickListener(R.id.vli_iv_edit) {
                    // The field is read at click time, so a listener set after binding still
                    // receives the item that was captured when the row was bound.
                    if(mOnEditClickListener == null) return@setOnClickListener
                    mOnEditClickListener?.invoke(item)
                }
    }

    /**
     * This replaces any earlier listener, and only one is held at a time.
     */
    fun setOnEditClickListener(l: ((VisitInfoEntity) -> Unit)) { mOnEditClickListener = l }
}
