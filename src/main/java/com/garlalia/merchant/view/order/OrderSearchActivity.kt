/*
 * Searches orders by one of four fields, chosen by tab, and shows the results page by page. This
 * class supplies the tab labels and the list adapter. realSearch maps the current tab to one
 * searchOrder argument, and each orderListLD result goes to quickSetNewData. That call receives
 * the current page index, the shared list and the adapter.
 */
package com.garlalia.merchant.view.order

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.order.detail.OrderDetailActivity
import com.garlalia.merchant.viewadapter.order.OrderListAdapter
import com.garlalia.merchant.viewmodel.order.OrderSearchVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonSearchActivity

/**
 * 订单搜索界面
 */
@AndroidEntryPoint(CommonSearchActivity::class)
class OrderSearchActivity : Hilt_OrderSearchActivity(),
    BaseQuickAdapter.RequestLoadMoreListener {
    private val mViewModel by lazy { initViewModel(OrderSearchVM::class.java) }
    /**
     * This list is shared with the adapter, and item clicks index into it by position, so it must
     * match what the adapter shows.
     */
    private val mOrderEntityList = mutableListOf<OrderEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLiveData(mViewModel.loadingLD)
        setVm()
    }

    private fun setVm() {
        mViewModel.orderListLD.observe(this) {
            // The page index is passed along with the result, so the merge into mOrderEntityList
            // depends on it being current.
            quickSetNewData(mCurrentPageIndex, it, mOrderEntityList, getCurrentBaseQuickAdapter())
        }
    }

    override fun loadTabs(): MutableList<String> {
        return mutableListOf("订单编号", "意向项目", "合同编号", "姓名/手机")
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return OrderListAdapter(R.layout.item_order_list, mOrderEntityList).apply {
            // Opens the order detail screen and passes only the clicked order's id.
            setOnItemClickListener { _, _, position ->
                val entity = mOrderEntityList[position]
                Intent(this@OrderSearchActivity, OrderDetailActivity::class.java).run {
                    putExtra("order_id", entity.id)
                    startActivity(this)
                }
            }
            setOnLoadMoreListener(this@OrderSearchActivity, mBinding.rvContent)
            disableLoadMoreIfNotFullPage()
        }
    }

    override fun onLoadMoreRequested() {
        // The page index advances before the request, and no request is made while the keyword is
        // empty.
        mCurrentPageIndex++
        if (mCurrentSearchKeywords.isNotEmptyy()) {
            realSearch(mCurrentSearchKeywords, mCurrentPageIndex)
        }
    }

    override fun realSearch(input: String, pageIndex: Int) {
        // The tab index decides which searchOrder argument receives the input while the other
        // three stay blank. For example, tab 2 puts the input in the second slot. A tab outside 0
        // to 3 sends no request.
        when (mBinding.tlTab.currentTab) {
            0 -> mViewModel.searchOrder(input, "", "", "", pageIndex)
            1 -> mViewModel.searchOrder("", "", input, "", pageIndex)
            2 -> mViewModel.searchOrder("", input, "", "", pageIndex)
            3 -> mViewModel.searchOrder("", "", "", input, pageIndex)
        }
    }
}
