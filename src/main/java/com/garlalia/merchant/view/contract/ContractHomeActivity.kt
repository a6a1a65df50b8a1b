/*
 * Shows the contract home screen: a header with the current user's avatar that opens
 * ContractListActivity, and a two-column grid of six fixed statistic tiles. onCreate first builds
 * the tile list and its adapter, then subscribes to ContractHomeVM, and only then asks it for
 * statistics. That order means the observer always finds six tiles and an initialized adapter.
 * Each statistics row is written into its tile in place, and the grid is redrawn once per update.
 */
package com.garlalia.merchant.view.contract

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.ContractHomeItemEntity
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewadapter.contract.ContractItemAdapter
import com.garlalia.merchant.viewmodel.contract.ContractHomeVM
import com.makeramen.roundedimageview.RoundedImageView
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseActivity

/**
 * @ClassName: ContractHomeActivity
 * @Description: 合同首页
 */
@AndroidEntryPoint(BaseActivity::class)
class ContractHomeActivity : Hilt_ContractHomeActivity() {

    /**
     * Gives BaseActivity the layout and a dark status bar.
     */
    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_contract_home, -1, BaseConfig.StatusBarMode.DARK)
    }

    private val mChaFlMyContract by lazy { findViewById<FrameLayout>(R.id.cha_fl_my_contract) }
    private val mChaRivIcon by lazy { findViewById<RoundedImageView>(R.id.cha_riv_icon) }
    private val mChaRvContent by lazy { findViewById<RecyclerView>(R.id.cha_rv_content) }

    private val mViewModel by lazy {
        initViewModel(ContractHomeVM::class.java)
    }

    /**
     * Holds exactly six tiles once initRv has run. The statistics observer writes into indices 0
     * to 5. The adapter shares this same list instance, so edits show after notifyDataSetChanged.
     */
    private val mCurrentStatisticsList = mutableListOf<ContractHomeItemEntity>()//合同分类集合
    /**
     * Assigned in initRv and used by the statistics observer, so initRv has to run before any
     * update arrives.
     */
    private lateinit var mContractItemAdapter: ContractItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(findViewById<SimpleTitleView>(R.id.stv_title))
        mChaFlMyContract.onClick {
            startActivity(Intent(this, ContractListActivity::class.java))
        }
        // Passes the avatar, which is null when there is no current user, together with a default
        // head image resource.
        mChaRivIcon.loadOSSUrl(BasicDataProxy.getCurrentUser()?.avatar, R.mipmap.ic_def_head_img)
        // initRv must come before setVm and the request, because the observer indexes the tile
        // list and uses the lateinit adapter.
        initRv()
        setVm()
        mViewModel.getContractStatistics()
    }

    private fun initRv() {
        mCurrentStatisticsList.addAll(getItemList())
        mContractItemAdapter = ContractItemAdapter(this, R.layout.item_contract_home, mCurrentStatisticsList)
        // Two columns, so the six tiles form three rows.
        mChaRvContent.layoutManager = GridLayoutManager(this, 2)
        mChaRvContent.adapter = mContractItemAdapter

    }

    private fun setVm() {
        // True shows the loading view and false hides it.
        mViewModel.loadingLD.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mViewModel.contractStatisticsLD.observe(this) {
            // An empty response leaves the tiles and the grid untouched.
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    // Type codes "1" to "6" map to tiles 0 to 5. For example, a row with type "3"
                    // updates index 2, the 31～60 day revenue tile. Rows with any other type are
                    // skipped, and a later row with the same type overwrites an earlier one.
                    when (it[i].type) {
                        "1" -> {
                            mCurrentStatisticsList[0].money = it[i].total_amount.toSimpleAmount()
                            mCurrentStatisticsList[0].num = it[i].total_num
                        }
                        "2" -> {
                            mCurrentStatisticsList[1].money = it[i].total_amount.toSimpleAmount()
                            mCurrentStatisticsList[1].num = it[i].total_num
                        }
                        "3" -> {
                            mCurrentStatisticsList[2].money = it[i].total_amount.toSimpleAmount()
                            mCurrentStatisticsList[2].num = it[i].total_num
                        }
                        "4" -> {
                            mCurrentStatisticsList[3].money = it[i].total_amount.toSimpleAmount()
                            mCurrentStatisticsList[3].num = it[i].total_num
                        }
                        "5" -> {
                            mCurrentStatisticsList[4].money = it[i].total_amount.toSimpleAmount()
                            mCurrentStatisticsList[4].num = it[i].total_num
                        }
                        "6" -> {
                            mCurrentStatisticsList[5].money = it[i].total_amount.toSimpleAmount()
                            mCurrentStatisticsList[5].num = it[i].total_num
                        }
                    }
                }
                // A single refresh after all rows are applied, rather than one per row.
                mContractItemAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The order here fixes which index each type code writes into. Tiles 0 to 3 use the green
     * icon, tile 4 uses the blue one and tile 5 uses the org icon. The last three constructor
     * arguments start empty for every tile.
     */
    private fun getItemList(): MutableList<ContractHomeItemEntity> {
        val list = mutableListOf<ContractHomeItemEntity>()
        list.add(ContractHomeItemEntity("15天内营收", R.mipmap.ic_contract_home_green, "", "", ""))
        list.add(ContractHomeItemEntity("16～30天营收", R.mipmap.ic_contract_home_green, "", "", ""))
        list.add(ContractHomeItemEntity("31～60天内营收", R.mipmap.ic_contract_home_green, "", "", ""))
        list.add(ContractHomeItemEntity("60天以上营收", R.mipmap.ic_contract_home_green, "", "", ""))
        list.add(ContractHomeItemEntity("审批中合同", R.mipmap.ic_contract_home_blue, "", "", ""))
        list.add(ContractHomeItemEntity("已作废合同", R.mipmap.ic_contract_home_item_org, "", "", ""))
        return list
    }

}
