/*
 * Shows a paged list of contracts, optionally filtered by a student name passed in the launching
 * intent. init reads the extras, subscribes to ContractListVM and loads page 1. Pull-to-refresh
 * and load-more both share mCurrentPageIndex: a refresh resets it to 1, and load-more increments
 * it before each request. When started with select_return set, choosing a contract here or in
 * ContractSearchActivity returns its details to the caller and closes; otherwise a choice opens
 * ContractDetailActivity.
 */
package com.garlalia.merchant.view.contract

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.util.onDoubleClick
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.contract.detail.ContractDetailActivity
import com.garlalia.merchant.viewadapter.contract.ContractListAdapter
import com.garlalia.merchant.viewmodel.contract.ContractListVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonListActivity

@AndroidEntryPoint(CommonListActivity::class)
class ContractListActivity : Hilt_ContractListActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private val mViewModel by lazy { initViewModel(ContractListVM::class.java) }
    private val mContractList = mutableListOf<ContractEntity>()
    /**
     * True when the caller wants a contract picked and returned rather than viewed.
     */
    private var mCurrentSelectReturn = false
    /**
     * Empty means no student filter is applied.
     */
    private var mCurrentSelectStudentName = ""

    override fun setupTitle(titleView: SimpleTitleView) {
        titleView.setTitleText("合同")
        // A double tap on the title scrolls the list back to the top.
        titleView.onDoubleClick {
            getCurrentRecyclerView().smoothScrollToPosition(0)
        }
    }

    override fun onRefreshing() {
        getNewData()
    }

    override fun init() {
        mCurrentSelectReturn = intent.getBooleanExtra("select_return", false)
        mCurrentSelectStudentName = intent.getStringExtra("student_name") ?: ""
        mViewModel.loadingLD.observe(this) {
            if (it) {
                showRefresh()
            } else {
                hideRefresh()
            }
        }
        mViewModel.contractListLD.observe(this) {
            // Passes the page index with the response so the shared helper can fill mContractList
            // for that page.
            quickSetNewData(mCurrentPageIndex, it, mContractList, getCurrentBaseQuickAdapter())
        }
        getNewData()
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val adapter = ContractListAdapter(R.layout.item_contract_list, mContractList, false).apply {
            // The first callback opens the search screen and forwards select mode, so a pick made
            // there can come back through mSearchLauncher.
            setOnItemClickListener({
                mSearchLauncher.launch(Intent(this@ContractListActivity, ContractSearchActivity::class.java).apply {
                    putExtra("select_return", mCurrentSelectReturn)
                })
            }) {
                // In select mode, the id, number and sales amount go back to the caller instead of
                // a detail screen opening.
                if (mCurrentSelectReturn) {
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("contract_id", it.id)
                        putExtra("contract_no", it.contract_no)
                        putExtra("sales_amount", it.sales_amount)
                    })
                    finish()
                    // Stops here so a picked contract never also opens the detail screen.
                    return@setOnItemClickListener
                }

                startActivity(Intent(this@ContractListActivity, ContractDetailActivity::class.java).apply {
                    putExtra("contract_id", it.id)
                    putExtra("name", it.name)
                    putExtra("contract_no", it.contract_no)
                    putExtra("contract_status", it.contract_status)
                })
            }
            setOnLoadMoreListener(this@ContractListActivity, getCurrentRecyclerView())
            // Keeps load-more from firing when the first page does not fill the screen.
            disableLoadMoreIfNotFullPage()
        }
        return adapter
    }

    override fun onLoadMoreRequested() {
        // Incremented before the request, so after page 1 the next call asks for page 2.
        // getNewData later resets it to 1.
        mCurrentPageIndex++
        if (mCurrentSelectStudentName.isNotEmptyy()) {
            mViewModel.getContractList("", mCurrentSelectStudentName, mCurrentPageIndex)
        } else {
            mViewModel.getContractList("", "", mCurrentPageIndex)
        }
    }

    private fun getNewData() {
        // Every refresh restarts from the first page.
        mCurrentPageIndex = 1
        if (mCurrentSelectStudentName.isNotEmptyy()) {
            mViewModel.getContractList("", mCurrentSelectStudentName, mCurrentPageIndex)
        } else {
            mViewModel.getContractList("", "", mCurrentPageIndex)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts. A successful
     * search result that carries data is handed straight to this screen's caller, and this screen
     * closes as well. A cancelled search leaves the list open.
     */
    private val mSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK && it.data != null) {
            setResult(RESULT_OK, it.data)
            finish()
        }
    }


}
