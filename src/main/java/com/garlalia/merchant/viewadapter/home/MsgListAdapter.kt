/*
 * Binds MsgListEntity rows of the home messages list: an icon chosen by the type code, an unread
 * count badge, and the title, info and date texts.
 */
package com.garlalia.merchant.viewadapter.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.MsgListEntity
import com.garlalia.merchant.util.isNotEmptyy

/**
 * 首页-消息Adapter
 */
class MsgListAdapter : CommonAdapter<MsgListEntity> {

    constructor(context: Context?, layoutId: Int, list: MutableList<MsgListEntity>) : super(
        context,
        layoutId,
        list
    )

    override fun convert(holder: ViewHolder, item: MsgListEntity, position: Int) {
        // icon
        holder.getView<ImageView>(R.id.mli_iv_icon).apply {
            // Only type codes "1", "2" and "3" set an image. Any other value, null included,
            // leaves whatever image the reused view or the layout already holds.
            when (item.type) {
                "1" -> {
                    setImageResource(R.mipmap.ic_msg_page_pk_notification)
                }
                "2" -> {
                    setImageResource(R.mipmap.ic_msg_page_stu_notification)
                }
                "3" -> {
                    setImageResource(R.mipmap.ic_msg_page_sys_notification)
                }
            }
        }
        // 消息数量小红点
        holder.getView<TextView>(R.id.mli_tv_msg_num).apply {
            // num is displayed as its raw string. When it fails isNotEmptyy, the badge becomes
            // GONE so it takes no space in the row, and VISIBLE is set again for reused holders.
            if (item.num.isNotEmptyy()) {
                visibility = View.VISIBLE
                text = item.num
            } else {
                visibility = View.GONE
            }
        }
        // 设置文字
        holder.setText(R.id.mli_tv_title, item.title)
            .setText(R.id.mli_tv_info, item.info)
            .setText(R.id.mli_tv_date, item.date)

    }
}
