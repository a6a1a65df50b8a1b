/*
 * Binds each StuByOrderEntity into a row showing name and phone, project, class, exam time and an
 * exam-status badge. In select mode a row click flips that item's isSelected flag, and outside it
 * the click goes to the item listener. The two setters only store flags that convert reads, so
 * rows show a new setting when they are next bound. getSelectItems gathers the flagged entities
 * from the adapter's data list, so selection lives on the entities themselves rather than in the
 * adapter.
 */
package com.garlalia.merchant.viewadapter.stu

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.util.isNotEmptyy

/**
 * @Description 学员列表Adapter
 */
class StudentListAdapter : BaseQuickAdapter<StuByOrderEntity, BaseViewHolder> {

    private var mIsSelectMode: Boolean = false

    fun setSelectMode(isSelectMode: Boolean) {
        mIsSelectMode = isSelectMode
    }

    private var mShowFirstTopMargin = false

    fun setShowFirstTopMargin(show: Boolean) {
        mShowFirstTopMargin = show
    }

    constructor(layoutId: Int, list: MutableList<StuByOrderEntity>) : super(layoutId, list)

    override fun convert(holder: BaseViewHolder, item: StuByOrderEntity, position: Int) {
        // Only row 0 gets the spacer, and only while the flag is on. Both branches set visibility
        // because recycled holders keep whatever state the last bind left.
        if (position == 0 && mShowFirstTopMargin) {
            holder.getView<View>(R.id.v_top_margin).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.v_top_margin).visibility = View.GONE
        }

        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        // The check icon shows only in select mode, drawn from each item's own isSelected, so it
        // stays correct after recycling.
        if (mIsSelectMode) {
            ivSelect.visibility = View.VISIBLE
            if (item.isSelected) {
                ivSelect.setImageResource(R.mipmap.ic_clue_select)
            } else {
                ivSelect.setImageResource(R.mipmap.ic_clue_unselect)
            }
        } else {
            ivSelect.visibility = View.GONE
        }
        // The listener is attached again on every bind. In select mode it toggles mData[position]
        // and redraws every row so the icon follows. Otherwise it passes the item to the listener,
        // and nothing happens if no listener is set.
        holder.getView<View>(R.id.v_bg).onClick {
            if (mIsSelectMode) {
                mData[position].isSelected = !mData[position].isSelected
                notifyDataSetChanged()
            } else {
                mOnItemClickListener?.invoke(item)
            }
        }

        holder.setText(R.id.tv_title, item.realname + " " + item.phone)
            .setText(R.id.tv_proj_name, "项目：${item.project_id_name}")
            .setText(R.id.tv_class, "班级名称：${item.class_name}")
            .setText(R.id.tv_time, "当前考试时间：${item.exam_time}")

        val tvExamResult = holder.getView<TextView>(R.id.tv_exam_result)
        // A badge appears only for the three exact status texts, each with its own background. Any
        // other text, or an empty one, hides the badge.
        if (item.exam_result_status_name.isNotEmptyy()) {
            when (item.exam_result_status_name) {
                "通过" -> {
                    tvExamResult.visibility = View.VISIBLE
                    tvExamResult.text = item.exam_result_status_name
                    tvExamResult.setBackgroundResource(R.mipmap.ic_stu_list_exam_status_2)
                }
                "未通过" -> {
                    tvExamResult.visibility = View.VISIBLE
                    tvExamResult.text = item.exam_result_status_name
                    tvExamResult.setBackgroundResource(R.mipmap.ic_stu_list_exam_status_3)
                }
                "未考试" -> {
                    tvExamResult.visibility = View.VISIBLE
                    tvExamResult.text = item.exam_result_status_name
                    tvExamResult.setBackgroundResource(R.mipmap.ic_stu_list_exam_status_1)
                }
                else -> {
                    tvExamResult.visibility = View.GONE
                }
            }
        } else {
            tvExamResult.visibility = View.GONE
        }
    }

    /**
     * The listener stays null until setOnItemClickListener is called, so clicks outside select
     * mode are ignored before that.
     */
    private var mOnItemClickListener: ((StuByOrderEntity) -> Unit)? = null

    /**
     * item点击事件
     */
    fun setOnItemClickListener(l: (StuByOrderEntity) -> Unit) {
        mOnItemClickListener = l
    }

    /**
     * 获取选中项
     */
    fun getSelectItems(): MutableList<StuByOrderEntity> {
        // Walks the data in list order and returns a new list holding the same entity objects. It
        // is empty when nothing is flagged.
        val selectList = mutableListOf<StuByOrderEntity>()
        mData.indices.forEach {
            if (mData[it].isSelected) {
                selectList.add(mData[it])
            }
        }
        return selectList
    }
}
