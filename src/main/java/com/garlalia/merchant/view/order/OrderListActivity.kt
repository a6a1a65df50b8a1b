/*
 * Shows a paged order list filtered by payment status, with pull-to-refresh, load-more paging, a
 * status picker, search and an add button. Two fields hold the query: mCurrentPageIndex and
 * mCurrentSelectPaymentStatus. getNewClueList resets the page to 1 and onLoadMoreRequested
 * advances it; both ask OrderListVM for a page. The orderListLD observer then either replaces or
 * appends to mOrderEntityList, depending on whether page 1 was requested. A refresh is triggered
 * on start, on swipe, on a picker change and when AddOrderActivity returns RESULT_OK.
 */
package com.garlalia.merchant.view.order

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.util.onDoubleClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.MenuPickerEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.view.order.add.AddOrderActivity
import com.garlalia.merchant.view.order.detail.OrderDetailActivity
import com.garlalia.merchant.viewadapter.order.OrderListAdapter
import com.garlalia.merchant.viewmodel.order.OrderListVM
import com.garlalia.merchant.widget.content.EmptyView
import com.garlalia.merchant.widget.menupicker.IMenuPickerData
import com.garlalia.merchant.widget.menupicker.MenuPicker
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class OrderListActivity : Hilt_OrderListActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_order_list, BaseConfig.StatusBarMode.DARK)
    }

    private val mStvTitle: SimpleTitleView by lazy { findViewById(R.id.stv_title) }
    private val mOlaFlMenu: FrameLayout by lazy { findViewById(R.id.ola_fl_menu) }
    private val mOlaTvMenu: TextView by lazy { findViewById(R.id.ola_tv_menu) }
    private val mOlaSrlRefresh: SwipeRefreshLayout by lazy { findViewById(R.id.ola_srl_refresh) }
    private val mOlaRvContent: RecyclerView by lazy { findViewById(R.id.ola_rv_content) }
    private val mOlaMpPicker: MenuPicker by lazy { findViewById(R.id.ola_mp_picker) }
    private val mOlaIvAdd: ImageView by lazy { findViewById(R.id.ola_iv_add) }
    private val mEmptyView: EmptyView by lazy { findViewById(R.id.empty_view) }

    /**
     * Page 1 means the next result replaces the list; any higher page means it is appended.
     */
    private var mCurrentPageIndex = 1
    /**
     * An empty id matches the preselected "全部" picker entry, so the first load is unfiltered.
     */
    private var mCurrentSelectPaymentStatus = ""

    private val mOrderEntityList = mutableListOf<OrderEntity>()
    /**
     * The adapter is built on the same list instance, so changes to mOrderEntityList followed by
     * notifyDataSetChanged are what update the screen.
     */
    private val mAdapter = OrderListAdapter(R.layout.item_order_list, mOrderEntityList)

    private val mViewModel: OrderListVM by lazy { initViewModel(OrderListVM::class.java) }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val mAddOrderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) { // 添加订单成功后，刷新数据
                getNewClueList()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mStvTitle.setOnActionClickListener {
            startActivity(Intent(this@OrderListActivity, OrderSearchActivity::class.java))
        }

        // A double tap on the title scrolls the list back to the top.
        mStvTitle.onDoubleClick {
            mOlaRvContent.smoothScrollToPosition(0)
        }
        setupSimpleTitleView(mStvTitle)

        mOlaIvAdd.onClick {
            mAddOrderLauncher.launch(Intent(this@OrderListActivity, AddOrderActivity::class.java))
        }

        mOlaFlMenu.onClick {
            mOlaMpPicker.show()
        }
        mOlaSrlRefresh.setOnRefreshListener {
            getNewClueList()
        }

        // Observers are attached before the first load is requested in getNewClueList.
        setVm()
        initList()
        initPicker()
        getNewClueList()
    }


    private fun setVm() {
        mViewModel.loadingLD.observe(this@OrderListActivity, Observer {
            mOlaSrlRefresh.isRefreshing = it
        })
        mViewModel.orderListLD.observe(this@OrderListActivity, Observer {
            // A page 1 result clears the old rows first. A page of fewer than 20 items means there
            // is nothing more to fetch: for example, 13 rows on page 1 disables load-more.
            if (mCurrentPageIndex == 1) {
                mOrderEntityList.clear()
                mAdapter?.setNewData(mOrderEntityList)
                if (it.size < 20) {
                    mAdapter?.setEnableLoadMore(false)
                } else {
                    mAdapter?.setEnableLoadMore(true)
                }
            } else {
                // On later pages the same threshold applies: 20 rows calls loadMoreComplete so
                // another page can be requested, while 7 rows calls loadMoreEnd.
                if (it.size < 20) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                }
            }

            // The append runs after any clear, so page 1 ends up replacing the rows and later
            // pages extend them.
            mOrderEntityList.addAll(it)
            mAdapter?.notifyDataSetChanged()

            // The empty view appears only when the combined list has no rows, not when a later
            // page comes back empty.
            mEmptyView.setVisible(mOrderEntityList.isEmpty())
        })
    }

    private fun initList() {
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val entity = mOrderEntityList.get(position)
                val detailIntent =
                    Intent(this@OrderListActivity, OrderDetailActivity::class.java)
                detailIntent.putExtra("order_id", entity.id)
                startActivity(detailIntent)
            }
        mAdapter?.setOnLoadMoreListener(this, mOlaRvContent)
        mAdapter?.disableLoadMoreIfNotFullPage()

        mOlaRvContent.layoutManager = LinearLayoutManager(this@OrderListActivity)
        mOlaRvContent.adapter = mAdapter
    }

    private fun initPicker() {
        val pickerData = mutableListOf<IMenuPickerData>()
        pickerData.add(MenuPickerEntity("", "全部", true))
        pickerData.add(MenuPickerEntity("1", "待缴费", false))
        pickerData.add(MenuPickerEntity("2", "部分缴费", false))
        pickerData.add(MenuPickerEntity("3", "已缴费", false))

        mOlaMpPicker.setPickerData(pickerData, false)
        // Only the first selected entry is used; its name becomes the label, and its id becomes
        // the status filter for a reload from page 1.
        mOlaMpPicker.setOnMenuPickerListener { pickerDataList ->
            mOlaTvMenu.text = pickerDataList[0].name

            mCurrentSelectPaymentStatus = pickerDataList[0].id

            getNewClueList()
        }
    }

    override fun onLoadMoreRequested() {
        // The index is advanced before the request, so the observer sees a value above 1 and
        // appends.
        mCurrentPageIndex++
        mViewModel.getOrderList(mCurrentSelectPaymentStatus, mCurrentPageIndex)
    }

    /**
     * Resetting to 1 makes the observer clear the list and re-evaluate whether load-more is
     * enabled.
     */
    private fun getNewClueList() {
        mCurrentPageIndex = 1
        mViewModel.getOrderList(mCurrentSelectPaymentStatus, mCurrentPageIndex)
    }

}
