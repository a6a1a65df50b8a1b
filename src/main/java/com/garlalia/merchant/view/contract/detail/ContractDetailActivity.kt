/*
 * Shows one contract's header (name, number, status) and four tabbed pages that share this
 * screen's ContractDetailVM. onCreate wires the title and loading state, subscribes to the
 * contract detail, pre-fills the header from the launching intent, then builds the pager. LiveData
 * delivers only once the activity is started, so the intent values are already set when the first
 * result arrives, and that result fills only the fields they left blank. Tab taps move the pager;
 * the pages are built once here and each receives the view model, with the contract id going only
 * to the first page.
 */
package com.garlalia.merchant.view.contract.detail

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.NoScrollViewPager
import com.garlalia.merchant.R
import com.garlalia.merchant.app.ConstantValue
import com.garlalia.merchant.viewmodel.contract.ContractDetailVM
import com.garlalia.merchant.widget.tab.MyTabLayout
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseActivity

/**
 * 合同详情
 */
@AndroidEntryPoint(BaseActivity::class)
class ContractDetailActivity : Hilt_ContractDetailActivity() {

    // 名称
    private val mCdaTvName: TextView by lazy {
        findViewById(R.id.cda_tv_name)
    }

    // 编号
    private val mCdaTvNo: TextView by lazy {
        findViewById(R.id.cda_tv_no)
    }

    // 状态
    private val mCdaTvState: TextView by lazy {
        findViewById(R.id.cda_tv_state)
    }

    // Tab
    private val mCdaTlTab: MyTabLayout by lazy {
        findViewById(R.id.cda_tl_tab)
    }

    // Pager
    private val mCdaVpPager: NoScrollViewPager by lazy {
        findViewById(R.id.cda_vp_pager)
    }

    private val mViewModel: ContractDetailVM by lazy {
        initViewModel(ContractDetailVM::class.java)
    }


    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_contract_detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pager's pages take this screen's view model in their constructors, so they are built
        // anew each time and not restored from saved state.
        super.onCreate(null)

        setupSimpleTitleView(findViewById(R.id.stv_title))
        initLiveData(mViewModel.loadingLD)
        mViewModel.contractDetailLD.observe(this) {
            // Failed results or results without data leave the header as the intent set it.
            if (it.isSuccess() && it.data != null) {
                // 合同详情成功，空的状态下赋值
                val data = it.data!!
                // For name and number, an absent intent extra leaves an empty string, so length 0
                // marks a field still to fill; a non-empty pre-filled value is never replaced by
                // the server value.
                if (mCdaTvName.length() == 0) {
                    mCdaTvName.text = data.name
                }
                if (mCdaTvNo.length() == 0) {
                    mCdaTvNo.text = data.contract_no
                }
                if (mCdaTvState.length() == 0) {
                    mCdaTvState.text = data.contract_status_name
                }
            }
        }

        setInfo()
        setPager()
    }

    // 设置预显示数据
    private fun setInfo() {
        // Missing extras become empty strings rather than null, which is what lets the detail
        // observer recognise and fill them later.
        mCdaTvName.text = intent.getStringExtra("name") ?: ""
        mCdaTvNo.text = intent.getStringExtra("contract_no") ?: ""
        mCdaTvState.text = ConstantValue.getContractStatusText(intent.getStringExtra("contract_status") ?: "")
    }

    // 设置分页
    private fun setPager() {
        // Titles are in the same order as the fragments added below, so tab position i selects
        // list[i].
        mCdaTlTab.setTabs(mutableListOf("基本信息", "回款信息", "开票信息", "审批记录"))
        mCdaTlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mCdaVpPager.setCurrentItem(position, true)
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselect(position: Int) {
            }
        })

        val list = mutableListOf<Fragment>()
        val contractId = intent.getStringExtra("contract_id") ?: ""

        // Only this page gets the contract id; the other three get only the shared view model.
        list.add(BasicInfoFragment(mViewModel, contractId))
        list.add(ReturnMoneyFragment(mViewModel))
        list.add(InvoicingFragment(mViewModel))
        list.add(ApproveRecordFragment(mViewModel))

        // With four pages and a limit of four, every page stays attached once created, so
        // switching tabs never destroys one.
        mCdaVpPager.offscreenPageLimit = list.size
        mCdaVpPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return list.size
            }

            // Returns the instances built above instead of creating a new fragment on each call.
            override fun getItem(position: Int): Fragment {
                return list[position]
            }
        }
    }
}
