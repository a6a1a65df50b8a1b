/*
 * Binds one image URL per grid cell for the image form item, reading the list that
 * ImageFormDetailView mutates and then refreshes.
 */
package com.garlalia.merchant.widget.formdetail

import android.content.Context
import android.widget.ImageView

import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl

/**
 * @描述: 表单组的 图片 适配器
 */
class FormDetailImageAdapter(context: Context, layoutId: Int, datas: MutableList<String>) :
    CommonAdapter<String>(context, layoutId, datas) {
    override fun convert(holder: ViewHolder, url: String, position: Int) {
        val ivImg = holder.getView<ImageView>(R.id.fdii_iv_img)
        url.let {
            // An empty URL skips loading and shows the error image, so the cell still replaces
            // whatever picture its recycled holder last displayed.
            if (url.isNotEmptyy()) {
                ivImg.loadOSSUrl(url, R.mipmap.ic_img_load_error)
            } else {
                ivImg.setImageResource(R.mipmap.ic_img_load_error)
            }
        }
    }
}
