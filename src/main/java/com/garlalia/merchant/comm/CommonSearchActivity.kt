/*
 * Base screen for a keyword search with optional tabs above a paged list. onCreate builds the
 * title bar, the tabs and the RecyclerView from the subclass's loadTabs, loadLayoutManager and
 * loadAdapter. A search click or a tab change sets mCurrentPageIndex to 1 and passes the stored
 * keywords to the subclass's realSearch. The subclass hands each page of results to
 * quickSetNewData, which adds it to the list, sets the load-more state and toggles the empty view.
 */
package com.garlalia.merchant.comm

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.adapter.SimpleCommAdapter
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.base_core.quickadapter.SimpleLoadAdapter
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.databinding.ActivitySearchWithTabBinding
import com.garlalia.merchant.util.hideKeyboard
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.showKeyboard

abstract class CommonSearchActivity : BaseBindingActivity<ActivitySearchWithTabBinding>() {

    /**
     * Holds the last accepted search and stays empty until the first one, so tab changes before a
     * search do nothing.
     */
    var mCurrentSearchKeywords: String = ""

    /**
     * This class only ever sets it to 1, so the subclass has to advance it for later pages.
     */
    var mCurrentPageIndex = 1

    /**
     * Set once in onCreate from loadAdapter; the getters and notifyDataSetChanged throw if they
     * are called before that, because it is lateinit.
     */
    private lateinit var mCurrentAdapter : RecyclerView.Adapter<out RecyclerView.ViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleSearchTitleView(mBinding.stvTitle)
        mBinding.stvTitle.setOnSearchClickListener {
            doSearch(it)
        }
        val tabs = loadTabs()
        // A null or empty tab list hides the tab bar and leaves it without a listener.
        if (tabs == null || tabs.isEmpty()){
            mBinding.tlTab.visibility = View.GONE
        }else{
            mBinding.tlTab.visibility = View.VISIBLE
            mBinding.tlTab.setTabs(tabs)
            mBinding.tlTab.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // After a search, switching tabs runs the same keywords again from page 1.
                    if (mCurrentSearchKeywords.isNotEmptyy()){
                        mCurrentPageIndex = 1
                        realSearch(mCurrentSearchKeywords,mCurrentPageIndex)
                    }
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
        mBinding.stvTitle.requestEditFocus()
        showKeyboard()

        mBinding.rvContent.layoutManager = loadLayoutManager()
        mCurrentAdapter = loadAdapter()
        mBinding.rvContent.adapter = mCurrentAdapter
    }

    /**
     * Input for which isNotEmptyy is false is ignored, and keywords, page and list stay as they
     * were.
     */
    private fun doSearch(input:String){
        if (input.isNotEmptyy()){
            hideKeyboard()
            mCurrentSearchKeywords = input
            mCurrentPageIndex = 1
            realSearch(input,mCurrentPageIndex)
        }
    }

    open fun loadLayoutManager(): RecyclerView.LayoutManager{
        return LinearLayoutManager(this)
    }

    abstract fun loadTabs(): List<String>?

    abstract fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(BaseConfig.StatusBarMode.DARK, 0xFFEFEFF4.toInt())
    }

    abstract fun realSearch(input:String, pageIndex:Int)

    /**
     * A different adapter class throws ClassCastException here; T is erased, so a wrong element
     * type fails only later.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentCommAdapter(): SimpleCommAdapter<T> {
        return mCurrentAdapter as SimpleCommAdapter<T>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentLoadAdapter():SimpleLoadAdapter<T>{
        return mCurrentAdapter as SimpleLoadAdapter<T>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T,K : BaseViewHolder> getCurrentBaseQuickAdapter():BaseQuickAdapter<T,K>{
        return mCurrentAdapter as BaseQuickAdapter<T,K>
    }

    fun <T> quickSetNewData(
        pageIndex:Int,
        newData:List<T>,
        rvDataSource:MutableList<T>,
        adapter:SimpleLoadAdapter<T>
    ){
        // Page 1 empties rvDataSource and gives that same list to the adapter, so the addAll below
        // fills what is shown. For example, page 1 with 20 items keeps load-more on, and then page
        // 2 with 7 items calls loadMoreEnd and leaves 27 items.
        if (pageIndex == 1){
            rvDataSource.clear()
            adapter.setNewData(rvDataSource)
            // 第一页不足20条时，禁用加载更多
            if (newData.size < 20){
                adapter.setEnableLoadMore(false)
            }else{
                adapter.setEnableLoadMore(true)
            }
        }else{
            if (newData.size < 20){
                // 本页不足20条时，结束加载更多
                adapter.loadMoreEnd()
            }else{
                adapter.loadMoreComplete()
            }
        }
        rvDataSource.addAll(newData)
        adapter.notifyDataSetChanged()
        // Shows the empty view only when the merged list is empty, for example when page 1 returns
        // nothing.
        updateEmptyVisible(rvDataSource.isEmpty())
    }

    /**
     * Runs the same steps as the SimpleLoadAdapter overload, for a BaseQuickAdapter with its own
     * view-holder type.
     */
    fun <T,K : BaseViewHolder> quickSetNewData(
        pageIndex:Int,
        newData:List<T>,
        rvDataSource:MutableList<T>,
        adapter:BaseQuickAdapter<T,K>
    ){
        if (pageIndex == 1){
            rvDataSource.clear()
            adapter.setNewData(rvDataSource)
            // 第一页不足20条时，禁用加载更多
            if (newData.size < 20){
                adapter.setEnableLoadMore(false)
            }else{
                adapter.setEnableLoadMore(true)
            }
        }else{
            if (newData.size < 20){
                // 本页不足20条时，结束加载更多
                adapter.loadMoreEnd()
            }else{
                adapter.loadMoreComplete()
            }
        }
        rvDataSource.addAll(newData)
        adapter.notifyDataSetChanged()
        updateEmptyVisible(rvDataSource.isEmpty())
    }

    fun updateEmptyVisible(visible:Boolean){
        if (visible){
            mBinding.emptyView.visibility = View.VISIBLE
        }else{
            mBinding.emptyView.visibility = View.GONE
        }
    }

    fun notifyDataSetChanged(){
        mCurrentAdapter.notifyDataSetChanged()
    }
}
