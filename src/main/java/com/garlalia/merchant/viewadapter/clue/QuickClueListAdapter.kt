/*
 * Hands CommonAdapter a context, a row layout id and a mutable list of CommEntity items; its
 * convert override sets nothing in any row.
 */
package com.garlalia.merchant.viewadapter.clue

import android.content.Context
import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.data.entity.CommEntity

class QuickClueListAdapter(context: Context,
                           layoutId: Int,
                           list: MutableList<CommEntity>)
    : CommonAdapter<CommEntity>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, t: CommEntity, position: Int) {
    }
}
