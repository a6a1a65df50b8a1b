/*
 * Base screen showing a tab bar over a ViewPager of fragments supplied by the subclass. onCreate
 * lets the subclass set up the title, then setupViewPager copies loadFragmentPager's list into
 * mCurrentPager. It splits that list into parallel title and fragment lists, so tab i and page i
 * come from the same entry. Selecting a tab scrolls the pager to that page.
 */
package com.garlalia.merchant.comm

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.databinding.ActivityCommonTabPagerBinding

abstract class CommonTabPagerActivity : BaseBindingActivity<ActivityCommonTabPagerBinding>() {

    /**
     * Filled once in setupViewPager; getCurrentPager returns it typed as a read-only List.
     */
    private val mCurrentPager = mutableListOf<FragmentPager>()

    fun getCurrentPager(): List<FragmentPager> = mCurrentPager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages from loadFragmentPager() take the screen's view model in their constructors, so
        // they are built anew each time and not restored from saved state.
        super.onCreate(null)

        setupTitle(mBinding.stvTitle)

        setupSimpleTitleView(mBinding.stvTitle)

        setupViewPager()
    }

    abstract fun setupTitle(titleView: SimpleTitleView)

    /**
     * 设置ViewPager
     */
    private fun setupViewPager(){
        this.mCurrentPager.addAll(loadFragmentPager())
        val mTitle = mutableListOf<String>()
        val mFragment = mutableListOf<Fragment>()
        // With no pages, the tab bar gets no tabs and the pager gets no adapter.
        if (mCurrentPager.isNotEmpty()){
            mCurrentPager.forEach {
                mTitle.add(it.title)
                mFragment.add(it.fragment)
            }
            mBinding.tlTab.setTabs(mTitle)
            mBinding.tlTab.setOnTabSelectListener(object : OnTabSelectListener{
                override fun onTabSelect(position: Int) {
                    mBinding.vpPager.setCurrentItem(position,true)
                }

                override fun onTabReselect(position: Int) {
                }
            })
            // The limit equals the page count, so every page stays in memory once it has been
            // created.
            mBinding.vpPager.offscreenPageLimit = mFragment.size
            mBinding.vpPager.adapter = object : FragmentPagerAdapter(supportFragmentManager
            ,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
                override fun getCount(): Int {
                    return mFragment.size
                }

                // Returns the instance built in loadFragmentPager rather than creating a new one.
                override fun getItem(position: Int): Fragment {
                    return mFragment[position]
                }
            }
        }
    }

    abstract fun loadFragmentPager(): List<FragmentPager>

    inner class FragmentPager(
        val title: String,
        val fragment: Fragment
    )
}
