/*
 * Shows a paged approval list for one status string, using an ApprovalListVM that is shared with
 * the other tabs. lazyLoadData subscribes to this status's loading and list LiveData and then
 * starts the first refresh. A refresh resets to page 1, while load-more increments the page; both
 * ask the view model for that page. Tapping an item opens a detail screen chosen by its scene
 * code, and a RESULT_OK return reloads from page 1.
 */
package com.garlalia.merchant.view.approval.list

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.merchant.R
import com.garlalia.merchant.comm.CommonListFragment
import com.garlalia.merchant.data.entity.ApprovalListEntity
import com.garlalia.merchant.view.approval.ApprovalSearchActivity
import com.garlalia.merchant.view.approval.ContractApproveActivity
import com.garlalia.merchant.view.approval.OrderApproveActivity
import com.garlalia.merchant.view.approval.PayplanApproveActivity
import com.garlalia.merchant.viewadapter.approval.ApprovalListAdapter
import com.garlalia.merchant.viewmodel.approval.ApprovalListVM

/**
 * status  请求的是哪个类别下的任务
 */
class ApprovalListFragment(
    private val mViewModel: ApprovalListVM,
    private val mServiceStatus: String
) :
    CommonListFragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * This list backs the adapter and receives merged pages, and its emptiness controls the empty
     * view.
     */
    private val mApprovalList: MutableList<ApprovalListEntity> = mutableListOf()
    /**
     * Registered as a property initializer so registration happens before the fragment starts. Any
     * result other than RESULT_OK leaves the list as it is.
     */
    private val mApprovalLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK){
            showRefresh()
            onRefreshing()
        }
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val approvalListAdapter = ApprovalListAdapter(
            R.layout.item_approval_list, mApprovalList,
            true
        ).apply {
            setOnItemClickListener ({
                startActivity(Intent(context,ApprovalSearchActivity::class.java))
            },{
                // The scene code picks the screen: for example, "order_stop" opens
                // OrderApproveActivity. An unknown code returns from the listener, so nothing
                // opens.
                val targetActivity = when(it.scene_code){
                    "contract_submit","contract_stop" -> ContractApproveActivity::class.java //合同审批
                    "order_submit","order_stop" -> OrderApproveActivity::class.java //订单审批
                    "bad_debt_submit","mark_payment_submit" -> PayplanApproveActivity::class.java //收款审批
                    else -> return@setOnItemClickListener
                }
                mApprovalLauncher.launch(Intent(context, targetActivity).apply {
                    // The detail screen receives the tapped entity under the "entity" key.
                    putExtra("entity",it)
                })
            })
            setOnLoadMoreListener(this@ApprovalListFragment, getCurrentRecyclerView())
            disableLoadMoreIfNotFullPage()
        }
        return approvalListAdapter
    }

    //第一次进入时获取数据
    override fun lazyLoadData() {
        // Both observers use the fragment as lifecycle owner, and mServiceStatus selects this
        // tab's streams from the shared view model.
        val liveData = mViewModel.getLoadingLD(mServiceStatus)
        liveData.observe(this) { showLoading ->
            if (showLoading) {
                showRefresh()
            } else {
                hideRefresh()
            }
        }
        //获得某个状态下的详细列表
        mViewModel.getApprovalListLD(mServiceStatus).observe(this) {
            quickSetNewData(mCurrentPageIndex, it, mApprovalList, getCurrentBaseQuickAdapter())
            // The empty check runs on the list after the merge, not on the single page that
            // arrived.
            updateEmptyVisible(mApprovalList.isEmpty())
        }
        // The refresh indicator shows at once, before any loading value is emitted.
        showRefresh()
        onRefreshing()
    }

    override fun onRefreshing() {
        // Resetting to 1 means a refresh always fetches the first page, however far load-more has
        // gone.
        mCurrentPageIndex = 1
        mViewModel.getApprovalList(status = mServiceStatus, index = mCurrentPageIndex)
    }

    override fun onLoadMoreRequested() {
        // Incrementing first means the first load-more after a refresh requests page 2.
        mCurrentPageIndex++
        mViewModel.getApprovalList(status = mServiceStatus, index = mCurrentPageIndex)
    }
}
