/*
 * Binds HomeFunEntity grid cells, setting the label and loading an icon URL through loadOSSUrl
 * together with the entity's resId.
 */
package com.garlalia.merchant.viewadapter.home

import android.content.Context
import android.widget.ImageView

import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.HomeFunEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl

class HomeFunAdapter constructor(
    context: Context?,
    layoutId: Int,
    list: MutableList<HomeFunEntity>
) :
    CommonAdapter<HomeFunEntity>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, commEntity: HomeFunEntity, position: Int) {
        holder.setText(R.id.hpfi_tv_text, commEntity.name)
        val ivImg = holder.getView<ImageView>(R.id.hpfi_iv_img)
        // 有未选中图标时优先使用
        var icon = if (commEntity.menu?.select_icon.isNotEmptyy()) (commEntity.menu?.select_icon) else ("")
        if (commEntity.menu?.unselect_icon.isNotEmptyy()) {
            icon = commEntity.menu?.unselect_icon
        }
        ivImg.loadOSSUrl(icon, commEntity.resId)
    }
}
