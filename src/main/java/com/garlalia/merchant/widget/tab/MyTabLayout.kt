package com.garlalia.merchant.widget.tab

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class MyTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CommonTabLayout(context, attrs) {

    private var mListener: OnTabSelectListener? = null
    private var mViewPager: ViewPager? = null
    private var mSmoothScroll = false

    init {
        setIconVisible(false)
        setTextSelectColor(0xFF333333.toInt())
        setTextUnselectColor(0xFF999999.toInt())
        setIndicatorColor(0xFF2F7BFF.toInt())
        setIndicatorWidth(20f)
        setIndicatorHeight(2f)
        setTextsize(15f)
        super.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewPager?.setCurrentItem(position, mSmoothScroll)
                mListener?.onTabSelect(position)
            }

            override fun onTabReselect(position: Int) {
                mListener?.onTabReselect(position)
            }
        })
    }

    fun setTabs(titles: List<String>) {
        if (titles.isEmpty()) return
        setTabData(ArrayList<CustomTabEntity>(titles.map { TitleTab(it) }))
        if (currentTab >= titles.size) currentTab = 0
    }

    override fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        mListener = listener
    }

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        if (index == currentTab) {
            mListener?.onTabReselect(index)
            return
        }
        currentTab = index
        mViewPager?.setCurrentItem(index, smoothScroll)
        mListener?.onTabSelect(index)
    }

    fun setSmoothScroll(smoothScroll: Boolean) {
        mSmoothScroll = smoothScroll
        setIndicatorAnimEnable(smoothScroll)
    }

    fun setViewPager(viewPager: ViewPager) {
        mViewPager = viewPager
        val adapter = viewPager.adapter ?: return
        setTabs((0 until adapter.count).map { adapter.getPageTitle(it)?.toString().orEmpty() })
        currentTab = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position != currentTab) currentTab = position
            }
        })
    }

    private class TitleTab(private val title: String) : CustomTabEntity {
        override fun getTabTitle(): String = title
        override fun getTabSelectedIcon(): Int = 0
        override fun getTabUnselectedIcon(): Int = 0
    }
}
