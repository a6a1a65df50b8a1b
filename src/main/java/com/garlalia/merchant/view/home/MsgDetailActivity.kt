/*
 * Shows a screen listing message entries through the CommonListActivity framework. init puts three
 * fixed entries into mMsgEntityList and calls notifyDataSetChanged. loadAdapter binds that same
 * list to item_msg_detail_list rows through SimpleCommAdapter, so any change to the list reaches
 * the screen only after a notify call. The title bar's action icon leads to MsgSettingActivity.
 */
package com.garlalia.merchant.view.home

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlalia.base_core.adapter.SimpleCommAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.comm.CommonListActivity
import com.garlalia.merchant.data.entity.MsgListEntity
import com.garlalia.merchant.util.isNotEmptyy

class MsgDetailActivity : CommonListActivity() {

    /**
     * init fills this list and loadAdapter passes it to the adapter; the rows are drawn from it,
     * so update it in place rather than assigning a new list.
     */
    private val mMsgEntityList: MutableList<MsgListEntity> = ArrayList()

    override fun setupTitle(titleView: SimpleTitleView) {
        titleView.setTitleText("消息列表")
        titleView.setActionIcon(R.mipmap.ic_setting_action)
        // Tapping the action icon opens the message settings screen.
        titleView.setOnActionClickListener {
            startActivity(Intent(this, MsgSettingActivity::class.java))
        }
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return SimpleCommAdapter(
            this,
            R.layout.item_msg_detail_list,
            mMsgEntityList
        ) { holder: ViewHolder, item: MsgListEntity, position: Int ->

            //日期
            val msgDate = holder.getView<TextView>(R.id.mdli_tv_date)
            val msgContainer = holder.getView<View>(R.id.mdli_ll_content)
            val msgTitle = holder.getView<TextView>(R.id.mdli_tv_title)
            val msgDesc = holder.getView<TextView>(R.id.mdli_tv_desc)
            // The else branch matters because RecyclerView reuses holders: a recycled row that
            // showed a date has to be set to GONE again, which also collapses the space the date
            // took.
            if (item.date.isNotEmptyy()) {
                msgDate.visibility = View.VISIBLE
                msgDate.text = item.date
            } else {
                msgDate.visibility = View.GONE
            }

            msgTitle.text = item.title
            msgDesc.text = item.info

            msgContainer.onClick {

            }
        }
    }

    override fun init() {
        // The entries are hard-coded here and nothing is fetched; the third entry's fourth
        // argument is empty.
        mMsgEntityList.add(
            MsgListEntity(
                "",
                "新PK发布啦，努力完成吧！",
                "你参与的【{PK活动名称}】，已开启~",
                "2021/11/20 11:41",
                ""
            )
        )
        mMsgEntityList.add(
            MsgListEntity(
                "",
                "PK倒计时通知！",
                "你参与的【{PK活动名称}】，还有【{活动结束时间-当前日期+1}】，就要结束了...",
                "2021/11/25 12:41",
                ""
            )
        )
        mMsgEntityList.add(
            MsgListEntity(
                "",
                "PK结果发布通知！",
                "你参与的【{PK活动名称}】，已经公布结果了~",
                "",
                ""
            )
        )
        // Called once after all three adds, so the list is refreshed a single time.
        notifyDataSetChanged()

    }
}
