/*
 * Abstract activity base for a screen with one RecyclerView, a SwipeRefreshLayout and an empty
 * view. onCreate runs setupTitle, wires pull-to-refresh according to isRefreshEnabled, installs
 * the layout manager and the adapter from the subclass hooks, and only then calls init. Subclasses
 * load pages themselves and pass each result to quickSetNewData. That method resets or appends the
 * backing list, switches load-more on or off using a page size of 20, and shows the empty view
 * when the list is empty.
 */
package com.garlalia.merchant.comm

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlalia.base_core.adapter.SimpleCommAdapter
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.base_core.quickadapter.SimpleLoadAdapter
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.widget.content.EmptyView

abstract class CommonListActivity : BaseActivity() {


    /**
     * Looked up lazily on first use; onCreate first touches it only after super.onCreate has run.
     */
    private val mClaSflRefresh : SwipeRefreshLayout by lazy { findViewById(R.id.sfl_refresh) }

    private val mEmptyView: EmptyView by lazy { findViewById(R.id.empty_view) }

    private val mClaRvContent : RecyclerView by lazy { findViewById(R.id.rv_content)}

    /**
     * Assigned once in onCreate from loadAdapter(); the getters and notifyDataSetChanged throw
     * UninitializedPropertyAccessException if they are called before that.
     */
    private lateinit var mCurrentAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>

    /**
     * Starts at 1 and is never changed here; subclasses keep their paging in it and pass it as
     * pageIndex to quickSetNewData, where 1 means the first page.
     */
    protected var mCurrentPageIndex: Int = 1

    override fun getActivityBaseConfig(): BaseConfig = BaseConfig(R.layout.activity_common_list, BaseConfig.StatusBarMode.DARK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleView = findViewById<SimpleTitleView>(R.id.stv_title)

        // Title setup runs before the adapter exists, so setupTitle must not call
        // getCurrentAdapter.
        setupTitle(titleView)

        setupSimpleTitleView(titleView)


        //关于刷新
        if (isRefreshEnabled()) {

            mClaSflRefresh.isEnabled = true

            // The listener is attached only when refresh is enabled; a disabled layout never calls
            // onRefreshing.
            mClaSflRefresh.setOnRefreshListener { onRefreshing() }

        } else {
            mClaSflRefresh.isEnabled = false
        }


        //关于recyclerView
        mClaRvContent.layoutManager = loadLayoutManager()
        // The adapter is assigned before init() runs, so init can safely use the adapter getters.
        mCurrentAdapter = loadAdapter()
        mClaRvContent.adapter = mCurrentAdapter


        init()

    }
    /**
     * 启动刷新
     */
    fun showRefresh() {
        // Setting isRefreshing by code only shows the spinner; SwipeRefreshLayout does not call
        // the refresh listener for it, so onRefreshing is not triggered.
        mClaSflRefresh.isRefreshing = true
    }

    /**
     * 关闭刷新
     */
    fun hideRefresh() {
        mClaSflRefresh.isRefreshing = false
    }

    fun getCurrentRecyclerView(): RecyclerView = mClaRvContent

    fun getCurrentAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> = mCurrentAdapter

    /**
     * Unchecked cast that throws ClassCastException if loadAdapter returned another adapter class;
     * T is erased, so a wrong element type is not caught here.
     */
    fun <T>getCurrentCommAdapter(): SimpleCommAdapter<T> = mCurrentAdapter as SimpleCommAdapter<T>

    fun <T>getCurrentLoadAdapter(): SimpleLoadAdapter<T> = mCurrentAdapter as SimpleLoadAdapter<T>

    fun <T,K : BaseViewHolder> getCurrentBaseQuickAdapter(): BaseQuickAdapter<T, K> = mCurrentAdapter as BaseQuickAdapter<T, K>

    /**
     * 刷新接口
     */
    open fun onRefreshing() {}

    /**
     * 是否能够刷新
     */
    open fun isRefreshEnabled() = true

    //调用notifyDataSetChanged()方法来刷新列表
    fun notifyDataSetChanged() {
        // Rebinds every row; there is no item-level change tracking.
        mCurrentAdapter.notifyDataSetChanged()
    }

    /**
     * 给recyclerView 加载LayoutManager 这里默认 LinearLayoutManager ，如需要配置自己的 layoutManager 可从写该方法
     */
    open fun loadLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * 加载 recyclerView的适配器
     */
    abstract fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>

    abstract fun setupTitle(titleView: SimpleTitleView)

    abstract fun init()

    /**
     * Example: page 1 with 15 items clears the list, turns load-more off, appends 15 items and
     * hides the empty view. Page 3 with 20 items calls loadMoreComplete and appends, so more can
     * load. A later page with 0 items calls loadMoreEnd and leaves the list and the empty view as
     * they were.
     */
    fun <T> quickSetNewData(
        pageIndex: Int,
        newData: List<T>,
        rvDataSource: MutableList<T>,
        adapter: SimpleLoadAdapter<T>
    ) {
        if (pageIndex == 1) {
            // Cleared before setNewData, so the adapter is handed the now-empty list and the rows
            // arrive through the addAll below.
            rvDataSource.clear()
            adapter.setNewData(rvDataSource)
            // Fewer than 20 items is read as the last page; a page of exactly 20 keeps loading on,
            // and the next empty page then ends it.
            if (newData.size < 20) {
                adapter.setEnableLoadMore(false)
            } else {
                adapter.setEnableLoadMore(true)
            }
        } else {
            if (newData.size < 20) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        }

        rvDataSource.addAll(newData)
        adapter.notifyDataSetChanged()
        // The empty view follows the whole list, not this page, so an empty later page does not
        // show it.
        updateEmptyVisible(rvDataSource.isEmpty())
    }

    /**
     * Same paging logic as the SimpleLoadAdapter overload, for BaseQuickAdapter subclasses.
     */
    fun <T, K : BaseViewHolder> quickSetNewData(
        pageIndex: Int,
        newData: List<T>,
        rvDataSource: MutableList<T>,
        adapter: BaseQuickAdapter<T, K>
    ) {
        if (pageIndex == 1) {
            rvDataSource.clear()
            adapter.setNewData(rvDataSource)
            if (newData.size < 20) {
                adapter.setEnableLoadMore(false)
            } else {
                adapter.setEnableLoadMore(true)
            }
        } else {
            if (newData.size < 20) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        }
        rvDataSource.addAll(newData)
        adapter.notifyDataSetChanged()
        updateEmptyVisible(rvDataSource.isEmpty())
    }

    /**
     * GONE rather than INVISIBLE, so the hidden empty view takes no layout space.
     */
    fun updateEmptyVisible(visible: Boolean) {
        if (visible) {
            mEmptyView.visibility = View.VISIBLE
        } else {
            mEmptyView.visibility = View.GONE
        }
    }
}
