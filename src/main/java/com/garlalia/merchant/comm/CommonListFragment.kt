/*
 * Fragment counterpart of CommonListActivity, reaching its views through FragmentCommonListBinding
 * instead of findViewById. initView wires pull-to-refresh according to isRefreshEnabled and
 * installs the layout manager and adapter from the subclass hooks. Unlike the activity, it has no
 * title or init hook. Subclasses feed each loaded page to quickSetNewData, which resets or appends
 * the backing list, switches load-more by a page size of 20, and toggles the empty view.
 */
package com.garlalia.merchant.comm

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.adapter.SimpleCommAdapter
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.base_core.quickadapter.SimpleLoadAdapter
import com.garlalia.base_core.view.BaseLazyBindingFragment
import com.garlalia.merchant.databinding.FragmentCommonListBinding

/**
 * 抽取通用页面 Fragment
 */
abstract class CommonListFragment : BaseLazyBindingFragment<FragmentCommonListBinding>() {

    /**
     * Set in initView; the getters and notifyDataSetChanged throw
     * UninitializedPropertyAccessException before that.
     */
    private lateinit var mCurrentAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>

    /**
     * Starts at 1 and is not changed here; subclasses pass it as pageIndex, where 1 means the
     * first page.
     */
    protected var mCurrentPageIndex: Int = 1


    override fun initView() {
        //关于刷新
        if (isRefreshEnabled()) {
            mBinding.sflRefresh.isEnabled = true
            // A disabled layout never gets this listener, so onRefreshing is only reachable by a
            // user swipe when refresh is enabled.
            mBinding.sflRefresh.setOnRefreshListener { onRefreshing() }
        } else {
            mBinding.sflRefresh.isEnabled = false
        }

        //关于recyclerView
        mBinding.rvContent.layoutManager = loadLayoutManager()
        // Layout manager is set first, then the adapter that loadAdapter returns is stored and
        // attached.
        mCurrentAdapter = loadAdapter()
        mBinding.rvContent.adapter = mCurrentAdapter
    }

    //一些单独处理refresh和EmptyView的方法
    fun showRefresh() {
        // Shows the spinner only; SwipeRefreshLayout does not invoke the refresh listener for a
        // programmatic setRefreshing(true).
        mBinding.sflRefresh.setRefreshing(true)
    }

    fun hideRefresh() {
        mBinding.sflRefresh.setRefreshing(false)
    }

    fun updateEmptyVisible(visible: Boolean) {
        if (visible) {
            // VISIBLE and GONE, so the hidden empty view takes no layout space.
            mBinding.emptyView.visibility = View.VISIBLE
        } else {
            mBinding.emptyView.visibility = View.GONE
        }
    }





    /**
     * 是否能够刷新
     */
    open fun isRefreshEnabled() = true

    /**
     * 刷新接口
     */
    open fun onRefreshing() {}

    /**
     * 加载 recyclerView的适配器
     */
    abstract fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>

    /**
     * 给recyclerView 加载LayoutManager 这里默认 LinearLayoutManager ，如需要配置自己的 layoutManager 可从写该方法
     */
    open fun loadLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    fun getCurrentRecyclerView(): RecyclerView = mBinding.rvContent

    fun getCurrentAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> = mCurrentAdapter

    /**
     * Unchecked cast that throws ClassCastException for another adapter class; the erased T is not
     * checked.
     */
    fun <T> getCurrentCommAdapter(): SimpleCommAdapter<T> = mCurrentAdapter as SimpleCommAdapter<T>

    fun <T> getCurrentLoadAdapter(): SimpleLoadAdapter<T> = mCurrentAdapter as SimpleLoadAdapter<T>

    fun <T,K : BaseViewHolder> getCurrentBaseQuickAdapter(): BaseQuickAdapter<T, K> = mCurrentAdapter as BaseQuickAdapter<T, K>

    /**
     * 用于刷新recyclerView adapter的方法
     */
    //调用notifyDataSetChanged()方法来刷新列表
    fun notifyDataSetChanged() {
        // Rebinds every row of whichever adapter loadAdapter returned.
        mCurrentAdapter.notifyDataSetChanged()
    }


    /**
     * 给SimpleLoadAdapter填充数据的相关判断
     */
    fun <T> quickSetNewData(
        pageIndex: Int,
        newData: List<T>,
        rvDataSource: MutableList<T>,
        adapter: SimpleLoadAdapter<T>
    ) {
        // Page 1 clears the list and hands it to the adapter before the addAll, so a refresh
        // replaces old rows. Example: 8 items on page 1 turns load-more off; 20 items on page 2
        // calls loadMoreComplete; 0 items on page 3 calls loadMoreEnd.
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

        // Appends after the load-more state is set, then rebinds, so the adapter shows the merged
        // list.
        rvDataSource.addAll(newData)
        adapter.notifyDataSetChanged()
        updateEmptyVisible(rvDataSource.isEmpty())
    }

    /**
     * 给BaseQuickAdapter填充数据的相关判断
     */
    fun <T, K : BaseViewHolder> quickSetNewData(
        pageIndex: Int,
        newData: List<T>,
        rvDataSource: MutableList<T>,
        adapter: BaseQuickAdapter<T, K>
    ) {
        // Same logic as the SimpleLoadAdapter overload, for BaseQuickAdapter subclasses.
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
        // Empty view tracks the whole list, so it shows only when page 1 came back empty and
        // nothing was appended.
        updateEmptyVisible(rvDataSource.isEmpty())
    }
}
