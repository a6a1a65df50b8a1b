/*
 * Builds a titled three-tab pager of approval lists. Every tab is an ApprovalListFragment that
 * gets the same ApprovalListVM and its own status string. Each fragment uses that string to pick
 * its own loading and list data from the shared view model.
 */
package com.garlalia.merchant.view.approval.list

import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.comm.CommonTabPagerActivity
import com.garlalia.merchant.viewmodel.approval.ApprovalListVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * 审批列表
 */
@AndroidEntryPoint(CommonTabPagerActivity::class)
class ApprovalListActivity : Hilt_ApprovalListActivity() {

    /**
     * One lazily created instance is shared by all three fragments, so their data lives in a
     * single view model.
     */
    private val mViewModel by lazy { initViewModel(ApprovalListVM::class.java) }

    companion object {
        /**
         * The comments on these three constants give each status code's meaning, and
         * loadFragmentPager passes one code to each fragment.
         */
        private const val APPROVAL_LIST_WAITING = "1" //1 待我审批
        private const val APPROVAL_LIST_DONE = "2" //2 我已审批
        private const val APPROVAL_LIST_MY = "3" //3 我的申请
    }

    override fun setupTitle(titleView: SimpleTitleView) {
        titleView.setTitleText("审批列表")
    }

    override fun loadFragmentPager(): MutableList<FragmentPager> {
        // The order of the adds sets the tab order: waiting, done, then my applications.
        val pagers = mutableListOf<FragmentPager>()
        //待审批
        pagers.add(FragmentPager("待审批", ApprovalListFragment(mViewModel, APPROVAL_LIST_WAITING)))
        //已审批
        pagers.add(FragmentPager("已审批", ApprovalListFragment(mViewModel, APPROVAL_LIST_DONE)))
        //我的申请
        pagers.add(FragmentPager("我的申请", ApprovalListFragment(mViewModel, APPROVAL_LIST_MY)))
        return pagers
    }
}
