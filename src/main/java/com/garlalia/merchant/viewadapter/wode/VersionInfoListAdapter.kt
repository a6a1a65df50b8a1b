/*
 * Fills each version-history row with "V" plus the version, the part of the date before its first
 * space, and the info text. The header block is shown on the first row only.
 */
package com.garlalia.merchant.viewadapter.wode

import android.content.Context
import android.view.View

import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.AppVersionEntity
import com.garlalia.merchant.util.isNotEmptyy

/**
 * @Description 版本更新信息列表Adapter
 */
class VersionInfoListAdapter(
    context: Context,
    layoutId: Int,
    list: MutableList<AppVersionEntity>
) :
    CommonAdapter<AppVersionEntity>(context, layoutId, list) {
    override fun convert(holder: ViewHolder, item: AppVersionEntity, position: Int) {
        val llTop = holder.getView<View>(R.id.avi_ll_top)
        // Only position 0 shows the header. The else branch hides it again on recycled holders.
        if (position == 0) {
            llTop.visibility = View.VISIBLE
        } else {
            llTop.visibility = View.GONE
        }

        holder.setText(R.id.avi_tv_version, "V${item.version}")
            .setText(
                R.id.avi_tv_date, if (item.date.isNotEmptyy()) {
                    // Keeps the text before the first space, so "a b" becomes "a". A date with no
                    // space is shown whole.
                    item.date.split(" ")[0]
                } else ""
            )
            .setText(R.id.avi_tv_info, item.info)
    }
}
