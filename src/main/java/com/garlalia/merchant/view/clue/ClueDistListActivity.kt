/*
 * Shows a paged, multi-select list of clue entries, and lets the user either claim the selected
 * entries or pass their ids to ClueDistSelectActivity for distribution. mClueStuEntityList is the
 * list instance the adapter displays, and mCurrentPageIndex records which page the last request
 * asked for. The clueList observer uses that index to decide whether a response replaces the list
 * or is appended to it. A successful claim, or an OK result from the distribution screen, resets
 * the index to 1 and reloads.
 */
package com.garlalia.merchant.view.clue

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.viewadapter.clue.ClueDistAdapter
import com.garlalia.merchant.viewmodel.clue.ClueDistVM
import com.garlalia.merchant.widget.content.EmptyView
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import com.garlalia.base_core.view.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class ClueDistListActivity : Hilt_ClueDistListActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    override fun getActivityBaseConfig() = BaseConfig(R.layout.activity_clue_distribute, BaseConfig.StatusBarMode.DARK)

    private val mEmptyView by lazy { findViewById<EmptyView>(R.id.empty_view) }
    private val mCdaRvContent by lazy { findViewById<RecyclerView>(R.id.cda_rv_content) }
    private val mCdaSrlRefresh by lazy { findViewById<SwipeRefreshLayout>(R.id.cda_srl_refresh) }
    private val mCdaTvGet by lazy { findViewById<TextView>(R.id.cda_tv_get) }
    private val mCdaTvDistribute by lazy { findViewById<TextView>(R.id.cda_tv_distribute) }
    /**
     * The adapter holds this same instance, so it must be changed in place and then followed by
     * notifyDataSetChanged, not replaced.
     */
    private val mClueStuEntityList: ArrayList<ClueStuEntity> = ArrayList()
    private lateinit var mAdapter: ClueDistAdapter
    /**
     * Pages start at 1. The index is raised before a load-more request and lowered again if that
     * request fails.
     */
    private var mCurrentPageIndex = 1
    private val vm: ClueDistVM by lazy { initViewModel(ClueDistVM::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = findViewById<SimpleTitleView>(R.id.stv_title)
        setupSimpleTitleView(view)
        view.setOnActionClickListener {
            // For an empty list the range is 0..-1, so nothing runs. This action only ever selects
            // entries and never clears them.
            for (i in 0..mClueStuEntityList.size.minus(1)) {
                mClueStuEntityList[i].isSelected = true
            }
            mAdapter.notifyDataSetChanged()
        }
        mCdaTvGet.onClick {
            // Claiming sends the ids as a JSONArray, while distribution below sends them as an
            // ArrayList<String> under the "student_id" extra.
            val mSelectedStudentIds = JSONArray()
            for (i in 0..mClueStuEntityList.size.minus(1)) {
                if (mClueStuEntityList[i].isSelected) {
                    mSelectedStudentIds.put(mClueStuEntityList[i].id)
                }
            }
            if (mSelectedStudentIds.length() > 0) {
                vm.getClueToMe(mSelectedStudentIds)
            } else showToast("请先选择一条线索")
        }

        mCdaTvDistribute.onClick {
            val mSelectedStudentIds: ArrayList<String> = ArrayList()
            for (i in 0..mClueStuEntityList.size.minus(1)) {
                if (mClueStuEntityList[i].isSelected) {
                    mSelectedStudentIds.add(mClueStuEntityList[i].id)
                }
            }
            if (mSelectedStudentIds.size > 0) {
                val intent = Intent(this, ClueDistSelectActivity::class.java)
                intent.putStringArrayListExtra("student_id", mSelectedStudentIds)
                // Request code 1 is the one checked in onActivityResult to trigger a reload.
                startActivityForResult(intent, 1)
            } else {
                showToast("请先选择一条线索")
            }
        }

        // The pull gesture is disabled, so the refresh spinner only works as a loading indicator
        // driven by code.
        mCdaSrlRefresh.isEnabled = false
        mCdaSrlRefresh.isRefreshing = true
        // init must run before setVm and the first request, because the observers use the lateinit
        // mAdapter.
        init()
        setVm()
        vm.getClueList(mCurrentPageIndex)
    }

    private fun init() {

        mAdapter = ClueDistAdapter(R.layout.item_clue_distribute, mClueStuEntityList)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            mClueStuEntityList[position].isSelected = !mClueStuEntityList[position].isSelected
            adapter.notifyDataSetChanged()
        }
        mAdapter.setOnLoadMoreListener(this, mCdaRvContent)
        // 如果数据不超过一页，则关闭加载更多
        mAdapter.disableLoadMoreIfNotFullPage()
        mCdaRvContent.layoutManager = LinearLayoutManager(this)
        mCdaRvContent.adapter = mAdapter

    }

    private fun setVm() {
        // With a page size of 20, a first page of 15 rows disables load-more. A later page of 20
        // rows calls loadMoreComplete so another page can be requested, and fewer rows call
        // loadMoreEnd.
        vm.clueList.observe(this) {
            mCdaSrlRefresh.isRefreshing = false
            var loaded = false
            if (it != null) {
                if (it.isSuccess()) {
                    if (it.data?.data != null) {
                        val mList = it.data?.data
                        if (mCurrentPageIndex == 1) {
                            // On page 1 the old rows are cleared and the same list is rebound. The
                            // new rows are added a few lines below.
                            mClueStuEntityList.clear()
                            mAdapter.setNewData(mClueStuEntityList)
                            if (mList!!.size < 20) mAdapter.setEnableLoadMore(
                                false
                            ) else mAdapter.setEnableLoadMore(true)
                        } else {
                            if (mList!!.size < 20) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
                        }
                        mClueStuEntityList.addAll(it.data?.data!!)
                        mAdapter.notifyDataSetChanged()
                        loaded = true
                    }
                }
            }
            // If page 3 fails or has no data, the index drops back to 2, so the next load-more
            // asks for page 3 again. A failure on page 1 leaves the index unchanged.
            if (!loaded && mCurrentPageIndex > 1) {
                mCurrentPageIndex--
                mAdapter.loadMoreFail()
            }
            // The empty view is shown whenever no rows remain, including after a failed first
            // load.
            mEmptyView.setVisible(mClueStuEntityList.isEmpty())
        }
        // After a successful claim the list reloads from page 1 so that claimed entries drop out.
        vm.receiveClue.observe(this) {
            if (it.isSuccess()) {
                showToast("领取成功")
                mCdaSrlRefresh.isRefreshing = true
                mCurrentPageIndex = 1
                vm.getClueList(mCurrentPageIndex)
            } else {
                showToast(it.errmsg)
            }
        }
    }

    override fun onLoadMoreRequested() {
        mCurrentPageIndex++
        vm.getClueList(mCurrentPageIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the distribution screen triggers a reload from page 1.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                mCdaSrlRefresh.isRefreshing = true
                mCurrentPageIndex = 1
                vm.getClueList(mCurrentPageIndex)
            }
        }
    }
}
