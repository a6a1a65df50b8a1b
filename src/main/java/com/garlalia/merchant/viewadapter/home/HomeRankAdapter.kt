/*
 * Binds UserEntity rows of a sales ranking list whose look depends only on position. The top three
 * rows show medal images, later rows show a 1-based rank number in the typeface passed to the
 * constructor, and the last row drops its divider. The row count comes from the base adapter's
 * mDatas, so the divider rule follows the list size at bind time.
 */
package com.garlalia.merchant.viewadapter.home

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.UserEntity

class HomeRankAdapter constructor(
    context: Context?,
    layoutId: Int,
    list: MutableList<UserEntity>,
    var typeface: Typeface?
) :
    CommonAdapter<UserEntity>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, userEntity: UserEntity, position: Int) {
        val ivRankImg = holder.getView<ImageView>(R.id.hpri_iv_rank_img)
        val tvRankNum = holder.getView<TextView>(R.id.hpri_tv_rank_num)
        val ivUserImg = holder.getView<ImageView>(R.id.hpri_iv_user_img)
        val tvUserName = holder.getView<TextView>(R.id.hpri_tv_user_name)
        val tvUserMoney = holder.getView<TextView>(R.id.hpri_tv_user_money)
        val vSplitLine = holder.getView<View>(R.id.hpri_v_split_line)

        // Both rank views get their visibility set in every branch because holders are reused
        // between medal and numbered positions.
        when (position) {
            0 -> {
                ivRankImg.visibility = View.VISIBLE
                ivRankImg.setImageResource(R.mipmap.ic_home_rank_1)
                tvRankNum.visibility = View.GONE
            }
            1 -> {
                ivRankImg.visibility = View.VISIBLE
                ivRankImg.setImageResource(R.mipmap.ic_home_rank_2)
                tvRankNum.visibility = View.GONE
            }
            2 -> {
                ivRankImg.visibility = View.VISIBLE
                ivRankImg.setImageResource(R.mipmap.ic_home_rank_3)
                tvRankNum.visibility = View.GONE
            }
            else -> {
                ivRankImg.visibility = View.GONE
                tvRankNum.visibility = View.VISIBLE
                // position is zero-based, so the fourth row (position 3) shows 4.
                tvRankNum.text = "${(position + 1)}"
                tvRankNum.typeface = typeface
            }
        }
        ivUserImg.setImageResource(R.mipmap.ic_home_fun_order)
        tvUserName.text = "text_name$position"
        tvUserMoney.text = "￥1444.$position"

        // With five rows, only position 4 hides the split line; the else branch restores it on a
        // reused holder.
        if (position == mDatas.size - 1) {
            vSplitLine.visibility = View.GONE
        } else {
            vSplitLine.visibility = View.VISIBLE
        }
    }
}
