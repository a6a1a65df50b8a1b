/*
 * Binds user entries into a ranking list, choosing per row position between a number drawn in a
 * font loaded from the assets and a medal image. Position 0 shows a highlighted background with a
 * number, positions 1 to 3 show medal images, and later rows show their position as the number.
 * Name, money and avatar come from the position alone, not from the entry.
 */
package com.garlalia.merchant.viewadapter.pk

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.UserEntity

/**
 * PK 排行榜
 */
class PkRankAdapter(context: Context?, layoutId: Int, list: List<UserEntity>) :
    CommonAdapter<UserEntity>(context, layoutId, list) {

    /**
     * Loaded lazily from the assets on first use and then reused for every row, so the font file
     * is read once per adapter.
     */
    private val mTypeface by lazy {
        Typeface.createFromAsset(mContext?.assets, "fonts/Helvetica-Neue-Condensed-Black.ttf")
    }

    override fun convert(holder: ViewHolder, userEntity: UserEntity, position: Int) {
        val vBg = holder.getView<View>(R.id.hpri_v_bg)
        val ivRankImg = holder.getView<ImageView>(R.id.hpri_iv_rank_img)
        val tvRankNum = holder.getView<TextView>(R.id.hpri_tv_rank_num)
        val ivUserImg = holder.getView<ImageView>(R.id.hpri_iv_user_img)
        val tvName = holder.getView<TextView>(R.id.hpri_tv_user_name)
        val tvMoney = holder.getView<TextView>(R.id.hpri_tv_user_money)

        // Each branch sets the visibility of the background, image and number explicitly, because
        // recycled rows keep whatever the previous binding left.
        when (position) {
            0 -> {
                vBg.visibility = View.VISIBLE
                ivRankImg.visibility = View.GONE
                tvRankNum.visibility = View.VISIBLE
                tvRankNum.text = "9"
                tvRankNum.typeface = mTypeface
            }
            1 -> {
                vBg.visibility = View.GONE
                ivRankImg.visibility = View.VISIBLE
                ivRankImg.setImageResource(R.mipmap.ic_home_rank_1)
                tvRankNum.visibility = View.GONE
            }
            2 -> {
                vBg.visibility = View.GONE
                ivRankImg.visibility = View.VISIBLE
                ivRankImg.setImageResource(R.mipmap.ic_home_rank_2)
                tvRankNum.visibility = View.GONE
            }
            3 -> {
                vBg.visibility = View.GONE
                ivRankImg.visibility = View.VISIBLE
                ivRankImg.setImageResource(R.mipmap.ic_home_rank_3)
                tvRankNum.visibility = View.GONE
            }
            else -> {
                vBg.visibility = View.GONE
                ivRankImg.visibility = View.GONE
                tvRankNum.visibility = View.VISIBLE
                // The shown rank equals the position, so position 4 shows "4".
                tvRankNum.text = position.toString()
                tvRankNum.typeface = mTypeface
            }
        }

        // The avatar is a fixed image and the text comes from the position, so position 5 shows
        // text_name5 and ￥1444.5.
        ivUserImg.setImageResource(R.mipmap.ic_home_fun_order)
        tvName.text = "text_name$position"
        tvMoney.text = "￥1444.$position"
    }
}
