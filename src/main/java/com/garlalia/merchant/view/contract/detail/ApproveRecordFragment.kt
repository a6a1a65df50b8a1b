/*
 * Shows a contract's approval history as a vertical timeline of inflated rows inside a
 * LinearLayout. It relies on the ContractDetailVM passed to its constructor. contractDetailLD
 * supplies the contract id, lazyLoadData uses that id to request the audit list, and approveListLD
 * renders the result. The id has to arrive before the lazy load runs, or no request is made. The
 * inflated rows are tracked so that each new list replaces only those rows and leaves the
 * container's other children in place.
 */
package com.garlalia.merchant.view.contract.detail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewmodel.contract.ContractDetailVM
import com.garlalia.merchant.widget.content.EmptyView

class ApproveRecordFragment(val mViewModel: ContractDetailVM) : BaseLazyFragment() {
    private lateinit var mCdafLlContent: LinearLayout
    private lateinit var mCdafTvHint: EmptyView
    /**
     * Holds only the rows added by initApproveList, so a refresh removes these and nothing else
     * from mCdafLlContent.
     */
    private val mApproveRows = mutableListOf<View>()
    /**
     * Stays empty until a successful detail result with a non-empty id arrives.
     */
    private var mCurrentContractId: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contract_detail_approve
    }

    override fun initView(view: View) {
        mCdafLlContent = view.findViewById(R.id.cdaf_ll_content)
        mCdafTvHint = view.findViewById(R.id.empty_view)

        setVm()
    }

    private fun setVm() {
        mViewModel.contractDetailLD.observe(this, {
            // A failed result, or one with no id, keeps the id that was stored before.
            if (it.isSuccess() && it.data != null && it.data!!.id.isNotEmptyy()) {
                mCurrentContractId = it.data!!.id
            }
        })

        // Each emission replaces the whole timeline. An empty list shows the hint view and makes
        // the container transparent.
        mViewModel.approveListLD.observe(this, {
            mApproveRows.forEach { row -> mCdafLlContent.removeView(row) }
            mApproveRows.clear()
            if (it.isNotEmpty()) {
                mCdafTvHint.visibility = View.GONE
                mCdafLlContent.setBackgroundColor(Color.WHITE)
                // initApproveList appends rows to mCdafLlContent; earlier rows were removed above.
                initApproveList(it)
            } else {
                mCdafTvHint.visibility = View.VISIBLE
                mCdafLlContent.setBackgroundColor(Color.TRANSPARENT)
            }
        })
    }

    override fun lazyLoadData() {
        // The request is made only if the id is already known when the lazy load runs.
        if (mCurrentContractId.isNotEmptyy()) mViewModel.getAuditDataList(mCurrentContractId)
    }

    private fun initApproveList(list: List<ApproveEntity>) {
        for (i in list.indices) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_contract_detail_approve, null)

            val timeLineIcon = itemView.findViewById<ImageView>(R.id.cdai_iv_tl_icon)
            val timeLineDate = itemView.findViewById<TextView>(R.id.cdai_tv_date)
            val timeLineTitle = itemView.findViewById<TextView>(R.id.cdai_tv_title)
            val timeLineUser = itemView.findViewById<TextView>(R.id.cdai_tv_info)
            val opinion = itemView.findViewById<TextView>(R.id.cdai_tv_remark)
            val timeLine = itemView.findViewById<View>(R.id.cdai_v_time_line)

            // The first entry gets the start icon and every later one gets the done icon. With 3
            // entries the icons are start, ok, ok, and the connector line shows under the first
            // two and is hidden under the third.
            if (i == 0) { // 发起
                timeLineIcon.setImageResource(R.mipmap.ic_time_line_start)
            } else {
                timeLineIcon.setImageResource(R.mipmap.ic_time_line_ok)
            }

            if (i != list.size - 1) { // 隐藏最后一条时间轴线
                timeLine.visibility = View.VISIBLE
            } else {
                timeLine.visibility = View.GONE
            }

            timeLineDate.text = list[i].created
            // The title joins the scene name and the status name with one space.
            timeLineTitle.text = list[i].scene_id_name + " " + list[i].status_name
            timeLineUser.text = list[i].creator_name

            // When the remark is empty, the opinion view keeps the visibility set in its layout.
            if (list[i].remark.isNotEmptyy()) {
                opinion.visibility = View.VISIBLE
                opinion.text = list[i].remark
            }

            mCdafLlContent.addView(itemView)
            mApproveRows.add(itemView)
        }
    }
}
