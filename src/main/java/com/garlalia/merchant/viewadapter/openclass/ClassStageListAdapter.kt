/*
 * Binds each class stage entry to a list row and passes row taps to three callbacks supplied by
 * the host. setOnItemClickListener stores the callbacks in lateinit fields, and convert reads them
 * only when a click fires, so the setter must run before the first tap. The search bar appears
 * only above the first row, and never when the adapter is built for a search page.
 */
package com.garlalia.merchant.viewadapter.openclass

import android.view.View
import android.widget.ImageView
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.util.toSimpleAmount

/**
 * 开课阶段列表
 */
class ClassStageListAdapter(
    layoutId: Int,
    list: List<ClassStageEntity>,
    private val isSearchPage: Boolean
) : BaseQuickAdapter<ClassStageEntity, BaseViewHolder>(layoutId, list) {

    /**
     * Each callback is lateinit, so a click that arrives before setOnItemClickListener has run
     * throws instead of doing nothing.
     */
    private lateinit var mSearchClick: () -> Unit
    private lateinit var mContentClick: (ClassStageEntity) -> Unit
    private lateinit var mSyllabusClick: (ClassStageEntity) -> Unit

    override fun convert(holder: BaseViewHolder, item: ClassStageEntity, position: Int) {
        val llSearch = holder.getView<View>(R.id.csli_ll_search)
        val marginView = holder.getView<View>(R.id.csli_v_margin)
        // Rows are recycled, so both branches set visibility explicitly; with isSearchPage false,
        // only position 0 shows the search bar and its spacer.
        if (isSearchPage || position != 0) {
            llSearch.visibility = View.GONE
            marginView.visibility = View.GONE
        } else {
            llSearch.visibility = View.VISIBLE
            marginView.visibility = View.VISIBLE
            llSearch.onClick { mSearchClick() }
        }

        val clContent = holder.getView<View>(R.id.csli_cl_content)
        clContent.onClick { mContentClick(item) }
        val tvSyllabus = holder.getView<View>(R.id.csli_tv_dagang)
        tvSyllabus.onClick { mSyllabusClick(item) }

        holder.setText(R.id.csli_tv_title, item.business_project_id_name)
            .setText(R.id.csli_tv_name, "${item.name} ${item.class_type_name}")
            .setText(R.id.csli_tv_time, "考试时间：--")
            .setText(R.id.csli_tv_tag1, "${item.year_name}年开设")
            .setText(R.id.csli_tv_tag2, "录播课")
            .setText(R.id.csli_tv_money, "￥${item.amount.toSimpleAmount()}")
            .setText(R.id.csli_tv_remark, "备注：--")

        val ivIcon = holder.getView<ImageView>(R.id.csli_iv_icon)
        // Only the first image path is shown; a null or empty list falls back to the error
        // placeholder.
        if (item.imgpath.isNullOrEmpty()) {
            ivIcon.setImageResource(R.mipmap.ic_img_load_error)
        } else {
            ivIcon.loadOSSUrl(item.imgpath[0], R.mipmap.ic_img_load_error)
        }
    }

    fun setOnItemClickListener(
        searchClick: () -> Unit,
        contentClick: (ClassStageEntity) -> Unit,
        syllabusClick: (ClassStageEntity) -> Unit
    ) {
        this.mSearchClick = searchClick
        this.mContentClick = contentClick
        this.mSyllabusClick = syllabusClick
    }
}
