/*
 * Supplies pages to a zhpan bannerview banner: each AdvertEntity becomes an image loaded from
 * imgpath, and tapping it hands advert_url to the listener set through setOnItemClickListener.
 */
package com.garlalia.merchant.viewadapter.home

import android.widget.ImageView

import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.AdvertEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 首页-顶部Banner
 */
class HomeBannerAdapter : BaseBannerAdapter<AdvertEntity>() {

    private var mOnItemClickListener: ((String) -> Unit)? = null

    /**
     * 必须重写此方法，绑定数据
     */
    override fun bindData(
        holder: BaseViewHolder<AdvertEntity>,
        data: AdvertEntity,
        position: Int,
        pageSize: Int
    ) {
        val ivImg = holder.findViewById<ImageView>(R.id.hbti_iv_img)
        if (data.imgpath.isNotEmptyy()) {
            ivImg.loadOSSUrl(data.imgpath)
        } else {
            // When imgpath fails isNotEmptyy, the bundled home banner image fills the page
            // instead.
            ivImg.setImageResource(R.mipmap.ic_home_top_banner)
        }
        ivImg.setOnClickListener {
            // Adverts without a URL ignore taps, and the listener is looked up at click time, so
            // one registered after binding still receives them.
            if (data.advert_url.isNotEmptyy()) {
                mOnItemClickListener?.invoke(data.advert_url)
            }
        }
    }

    fun setOnItemClickListener(l: (String) -> Unit) {
        mOnItemClickListener = l
    }

    /**
     * 必须重写此方法，返回显示的layout布局
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_banner_top
    }

}
