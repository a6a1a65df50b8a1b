/*
 * Puts each string into a list row's text view and hides the row's divider view on the last row
 * only, so the list has no trailing separator under its final item.
 */
package com.garlalia.merchant.widget.menu

import android.content.Context
import android.view.View
import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R

/**
 * Item Menu Adapter
 */
class MenuAdapter(context: Context?, layoutId: Int, list: MutableList<String>) :
    CommonAdapter<String>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, item: String, position: Int) {
        holder.setText(R.id.smli_tv_text, item)
        val v = holder.getView<View>(R.id.smli_v_split)
        // With three items, only position 2 equals mDatas.size - 1 and loses its divider.
        if (position == mDatas.size - 1) {
            v.visibility = View.GONE
        } else {
            v.visibility = View.VISIBLE
        }
    }

}
