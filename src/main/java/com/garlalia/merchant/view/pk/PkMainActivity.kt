/*
 * Shows a titled screen with a share action over two tabbed pages. onCreate wires the title's
 * action to a share dialog, sets up the title, then calls setVp. setVp pairs tab labels with
 * fragments by index, so selecting a tab moves the pager to the page at the same position.
 */
package com.garlalia.merchant.view.pk

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.NoScrollViewPager
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.widget.share.SimpleShareDialog
import com.garlalia.merchant.widget.tab.MyTabLayout

class PkMainActivity : BaseActivity() {

    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    private val mPmaTvTitle by lazy { findViewById<TextView>(R.id.pma_tv_title) }
    private val mPmaTvMoney by lazy { findViewById<TextView>(R.id.pma_tv_money) }
    private val mPmaTvDate by lazy { findViewById<TextView>(R.id.pma_tv_date) }
    private val mPmaTlTab by lazy { findViewById<MyTabLayout>(R.id.pma_tl_tab) }
    private val mPmaVpPager by lazy { findViewById<NoScrollViewPager>(R.id.pma_vp_pager) }

    /**
     * Lazy, so the dialog is only built the first time the share action is clicked.
     */
    private val mSimpleShareDialog by lazy {
        SimpleShareDialog(
            this@PkMainActivity
        )
    }

    override fun getActivityBaseConfig() =
        BaseConfig(R.layout.activity_pk_main, BaseConfig.StatusBarMode.DARK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mStvTitle.setOnActionClickListener {
            mSimpleShareDialog.show()
        }

        setupSimpleTitleView(mStvTitle)

        setVp()
    }

    private fun setVp() {
        // The order must match the fragment list below: tab 0 shows PkInfoFragment and tab 1 shows
        // PkRankFragment.
        val tabs = mutableListOf("活动详情", "排行")
        mPmaTlTab.setTabs(tabs)
        mPmaTlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                mPmaVpPager.setCurrentItem(position, true)
            }
        })

        val pager = mutableListOf<Fragment>().apply {
            add(PkInfoFragment())
            add(PkRankFragment())
        }

        // With a limit of 2 and only two pages, both fragments stay attached across tab switches.
        mPmaVpPager.offscreenPageLimit = pager.size
        mPmaVpPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // Returns the prebuilt instances; FragmentPagerAdapter calls this only when no
                // fragment is attached for that position.
                override fun getItem(position: Int) = pager[position]
                override fun getCount() = pager.size
            }
    }
}
