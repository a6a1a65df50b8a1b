/*
 * Runs a tabbed approval search on top of CommonSearchActivity, which supplies the tabs, the
 * adapter hooks and the search callbacks. Each search sends the selected tab position to
 * ApprovalSearchVM as a status string. Results come back through approvalListLD and are merged
 * into mApprovalList together with mCurrentPageIndex. Load-more advances that page index before it
 * searches again.
 */
package com.garlalia.merchant.view.approval

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ApprovalListEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewadapter.approval.ApprovalListAdapter
import com.garlalia.merchant.viewmodel.approval.ApprovalSearchVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonSearchActivity

/**
 * 审批搜索
 */
@AndroidEntryPoint(CommonSearchActivity::class)
class ApprovalSearchActivity:Hilt_ApprovalSearchActivity(),
    BaseQuickAdapter.RequestLoadMoreListener{
    private val mViewModel by lazy { initViewModel(ApprovalSearchVM::class.java) }
    /**
     * The adapter built in loadAdapter and quickSetNewData both use this same list instance, so
     * merged results appear in the list.
     */
    private val mApprovalList:MutableList<ApprovalListEntity> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLiveData(mViewModel.loadingLD)
        mViewModel.approvalListLD.observe(this){
            // Each emitted page is merged using the page index in effect when it arrives.
            quickSetNewData(mCurrentPageIndex,it,mApprovalList,getCurrentBaseQuickAdapter())
        }
    }

    override fun loadTabs()= mutableListOf("提交人", "学员", "项目")

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val approvalListAdapter = ApprovalListAdapter(R.layout.item_approval_list,mApprovalList,
            true)
        approvalListAdapter.setOnItemClickListener ({

        },{
        })
        approvalListAdapter.setOnLoadMoreListener(this,mBinding.rvContent)
        approvalListAdapter.disableLoadMoreIfNotFullPage()
        return approvalListAdapter
    }

    override fun realSearch(input: String, pageIndex: Int) {
        // The tab position picks the status string: tab 0 sends "1", tab 1 sends "2" and tab 2
        // sends "3". Any other position sends no request.
        when(mBinding.tlTab.currentTab){
            //提交人
            0 -> mViewModel.getApprovalListByStatus("1",pageIndex)
            //学员
            1 -> mViewModel.getApprovalListByStatus("2",pageIndex)
            //项目
            2 -> mViewModel.getApprovalListByStatus("3",pageIndex)
        }
    }

    override fun onLoadMoreRequested() {
        // The page goes up before the request, so the first load-more after page 1 asks for page
        // 2. A request is sent only when the stored keywords pass isNotEmptyy.
        mCurrentPageIndex++
        if (mCurrentSearchKeywords.isNotEmptyy()) {
            realSearch(mCurrentSearchKeywords, mCurrentPageIndex)
        }
    }
}
