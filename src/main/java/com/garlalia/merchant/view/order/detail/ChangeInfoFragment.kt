/*
 * Shows an order's change history as cards in a vertical container, with an empty-state view for
 * when there is nothing to list. lazyLoadData only reveals the empty view. addItem1 and addItem2
 * build cards from fixed text through addNewChangeInfo. Each card stacks a state line, a
 * highlighted change row and then plain key/value rows, all inside the card's own content layout,
 * before the card is appended to mContentContainer.
 */
package com.garlalia.merchant.view.order.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.widget.content.EmptyView

class ChangeInfoFragment: BaseLazyFragment() {

    private lateinit var mContentContainer: LinearLayout
    private lateinit var mContextNullHint: EmptyView

    override fun getLayoutResId(): Int = R.layout.fragment_order_detail_change

    override fun initView(view: View) {
        mContentContainer = view.findViewById(R.id.odcf_ll_container)
        mContextNullHint = view.findViewById(R.id.empty_view)
    }

    override fun lazyLoadData() {
        // Shows the empty hint on every lazy load; nothing here adds cards to mContentContainer.
        mContextNullHint.visibility = View.VISIBLE
    }

    /**
     * Builds a card for a rejected change request from fixed strings, with the rejection reason as
     * the highlighted row.
     */
    private fun addItem1() {
        val changeInfo = CommEntity("驳回原因:", "原因很多，课能会有100多个字和诺德话就转行展示就可以了")
        val list = mutableListOf<CommEntity>()
        list.add(CommEntity("转项目原因:", "原因是什么我不知道 ，但是会有很长140字以上"))
        list.add(CommEntity("转后项目:", "成人教育"))
        list.add(CommEntity("专业/班级:", "北京地质大学-中国近现代史专业-2015年毕业-2021年第一批"))
        list.add(CommEntity("转订单后成交金额:", "￥500.00"))
        list.add(CommEntity("转后待缴费金额:", "￥500.00"))
        list.add(CommEntity("申请日期:", "2021-9-20 16：05：22"))
        list.add(CommEntity("申请人:", "王明"))
        addNewChangeInfo("转项目/专业申请", "已于2012.09.21 16：23：12  被  赵刚 驳回申请", changeInfo, list)
    }

    private fun addItem2() {
        val changeInfo = CommEntity("生成新订单:", "DD0990867896786")
        val list = mutableListOf<CommEntity>()
        list.add(CommEntity("转学员原因:", "不想报了；"))
        list.add(CommEntity("转后学员/线索姓名:", "哈哈哈哈"))
        list.add(CommEntity("申请日期:", "2021-9-20 16：05：22"))
        list.add(CommEntity("申请人:", "王明"))
        addNewChangeInfo("转学员申请", "已于 2012.09.24  审批通过", changeInfo, list)
    }

    /**
     * Rows are added in this order (state, change, then details) into the card's content layout,
     * and only then is the finished card attached to the page container.
     */
    private fun addNewChangeInfo(title: String, state: String, change: CommEntity, info: List<CommEntity>) {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_order_detail_change, null)
        val titleTV: TextView = itemView.findViewById(R.id.odci_tv_title)
        val contentLL: LinearLayout = itemView.findViewById(R.id.odci_ll_content)
        titleTV.text = title
        addStateView(state, contentLL)
        addChangeView(change, contentLL)
        addSimpleItemView(info, contentLL)
        mContentContainer.addView(itemView)
    }

    /**
     * Reuses the key/value row layout. The state text goes in the key column in color 0xfff86e21,
     * and the value column is hidden.
     */
    private fun addStateView(state: String, container: LinearLayout) {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_sign_service_basic_info, null)
        val leftTV: TextView = itemView.findViewById(R.id.ssbi_tv_key)
        val rightTV: TextView = itemView.findViewById(R.id.ssbi_tv_value)
        leftTV.text = state
        leftTV.setTextColor(0xfff86e21.toInt())
        rightTV.visibility = View.GONE
        container.addView(itemView)
    }

    /**
     * Both key and value are drawn in the same 0xfff86e21 color so the change result stands out
     * from the detail rows below it.
     */
    private fun addChangeView(change: CommEntity, container: LinearLayout) {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_sign_service_basic_info, null)
        val leftTV: TextView = itemView.findViewById(R.id.ssbi_tv_key)
        val rightTV: TextView = itemView.findViewById(R.id.ssbi_tv_value)
        leftTV.text = change.key
        leftTV.setTextColor(0xfff86e21.toInt())
        rightTV.text = change.value
        rightTV.setTextColor(0xfff86e21.toInt())
        container.addView(itemView)
    }

    /** 添加简单的 key value 样式数据视图 **/
    private fun addSimpleItemView(list: List<CommEntity>, container: LinearLayout) {
        // Unlike the BasicInfoFragment version, this one does not clear the container first,
        // because the state and change rows have already been added to it. Empty values still fall
        // back to form_value_null.
        for (i in list.indices) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_sign_service_basic_info, null)
            itemView.findViewById<TextView>(R.id.ssbi_tv_key).text = list[i].key
            itemView.findViewById<TextView>(R.id.ssbi_tv_value).text = if (list[i].value.isNotEmptyy()) list[i].value else getString(R.string.form_value_null)

            container.addView(itemView)
        }
    }
}
