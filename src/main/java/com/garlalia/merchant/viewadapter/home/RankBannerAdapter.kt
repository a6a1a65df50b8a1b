/*
 * Supplies pages to a zhpan bannerview banner of RankBannerEntity items using the
 * item_home_banner_rank layout. Binding only attaches a click handler that passes the page's
 * entity to the registered listener.
 */
package com.garlalia.merchant.viewadapter.home

import android.view.View

import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.RankBannerEntity
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 首页-销售排行榜Banner
 */
class RankBannerAdapter : BaseBannerAdapter<RankBannerEntity>() {

    private var mOnItemClick: ((RankBannerEntity) -> Unit)? = null

    /**
     * 必须重写此方法，绑定数据
     */
    override fun bindData(
        holder: BaseViewHolder<RankBannerEntity>,
        data: RankBannerEntity,
        position: Int,
        pageSize: Int
    ) {
        // The safe call skips binding when the layout lacks the container, and a null listener
        // makes the tap a no-op.
        holder.findViewById<View>(R.id.rbi_sl_container)?.onClick { mOnItemClick?.invoke(data) }
    }

    fun setOnItemClickListener(l: (RankBannerEntity) -> Unit) {
        this.mOnItemClick = l
    }

    /**
     * 必须重写此方法，返回显示的layout布局
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_banner_rank
    }

}
