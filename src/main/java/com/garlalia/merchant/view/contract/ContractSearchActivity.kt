/*
 * Searches contracts by contract number or by customer name, picked by the current tab, and pages
 * the results into one list that the adapter shares. Each search or load-more call goes through
 * realSearch to the view model, and contractListLD feeds each page into quickSetNewData along with
 * the inherited page index. When the screen is started with select_return true, tapping a row
 * sends the contract's id, number and sales amount back to the caller and closes the screen.
 * Otherwise the tap opens the contract detail screen.
 */
package com.garlalia.merchant.view.contract

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.contract.detail.ContractDetailActivity
import com.garlalia.merchant.viewadapter.contract.ContractListAdapter
import com.garlalia.merchant.viewmodel.contract.ContractSearchVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonSearchActivity

/**
 * 合同搜索
 */
@AndroidEntryPoint(CommonSearchActivity::class)
class ContractSearchActivity : Hilt_ContractSearchActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created lazily. The first access is initLiveData in onCreate, which happens before the
     * observer in setVm is registered.
     */
    private val mViewModel: ContractSearchVM by lazy { initViewModel(ContractSearchVM::class.java) }

    /**
     * The adapter reads this list by reference, and quickSetNewData fills it, so it must stay the
     * same instance.
     */
    private val mContractList: MutableList<ContractEntity> = mutableListOf()
    private var mCurrentSelectReturn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initLiveData(mViewModel.loadingLD)

        // Read once at creation. A missing extra means false, which puts taps into detail-opening
        // mode.
        mCurrentSelectReturn = intent.getBooleanExtra("select_return", false)

        setVm()
    }

    private fun setVm() {
        mViewModel.contractListLD.observe(this) {
            // A null list is passed on as empty, so a page with no results still goes through
            // quickSetNewData.
            quickSetNewData(mCurrentPageIndex, it ?: listOf(), mContractList, getCurrentBaseQuickAdapter())

        }
    }

    override fun loadTabs(): MutableList<String> {
        // The order of these tabs is what realSearch relies on: index 0 searches by contract
        // number and index 1 by customer name.
        return mutableListOf("合同编号", "客户姓名")
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val adapter = ContractListAdapter(R.layout.item_contract_list, mContractList, true)
        adapter.setOnItemClickListener({}, {
            // In select mode the result carries only id, number and sales amount. The detail
            // branch passes name and status instead of amount.
            if (mCurrentSelectReturn) {
                val intent = Intent()
                intent.putExtra("contract_id", it.id)
                intent.putExtra("contract_no", it.contract_no)
                intent.putExtra("sales_amount", it.sales_amount)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                val intent = Intent(this, ContractDetailActivity::class.java)
                intent.putExtra("contract_id", it.id)
                intent.putExtra("name", it.name)
                intent.putExtra("contract_no", it.contract_no)
                intent.putExtra("contract_status", it.contract_status)
                startActivity(intent)
            }
        })
        adapter.setOnLoadMoreListener(this, mBinding.rvContent)
        adapter.disableLoadMoreIfNotFullPage()

        return adapter
    }

    override fun onLoadMoreRequested() {
        // The page is advanced first so that realSearch asks for the next page. A request is sent
        // only when keywords are stored.
        mCurrentPageIndex++

        if (mCurrentSearchKeywords.isNotEmptyy()) realSearch(mCurrentSearchKeywords, mCurrentPageIndex)
    }

    override fun realSearch(input: String, pageIndex: Int) {
        // A tab index other than 0 or 1 sends no request. For example, typing "A" on tab 1 calls
        // searchContract("", "A", page).
        when (mBinding.tlTab.currentTab) {
            0 -> {
                mViewModel.searchContract(input, "", pageIndex)
            }
            1 -> {
                mViewModel.searchContract("", input, pageIndex)
            }
        }
    }
}
