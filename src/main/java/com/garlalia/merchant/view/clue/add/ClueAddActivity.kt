/*
 * Hosts five clue-form pages in a NoScrollViewPager under a tab strip, and the single save button
 * calls addClue on the current page only. Pages report back through IClueAddCoordinator. A
 * successful add copies the returned student id into every page and moves to the next tab,
 * finishing after the last one. When a non-empty student_id extra opens the screen in edit mode,
 * successful edits collect page keys in the result intent. All pages share one ClueAddVM.
 */
package com.garlalia.merchant.view.clue.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.NoScrollViewPager
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewmodel.clue.ClueAddVM
import com.garlalia.merchant.widget.tab.MyTabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ClueAddActivity : Hilt_ClueAddActivity(), IClueAddCoordinator {
    private val vm by lazy { initViewModel(ClueAddVM::class.java) }
    private val mCaaTlTab by lazy { findViewById<MyTabLayout>(R.id.caa_ty_tab) }
    private val mCaaVpPager by lazy { findViewById<NoScrollViewPager>(R.id.caa_vp_content) }
    /**
     * Order matches the tabs built in initVp; index 4 is the last page.
     */
    private val mBaseClueAddFragmentList = mutableListOf<BaseClueAddFragment>()
    /**
     * Empty means add mode; a value switches the title and enables edit results.
     */
    private var mCurrentEditStudentId: String = ""


    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_clue_add, BaseConfig.StatusBarMode.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pager's pages take this screen's view model in their constructors, so they are built
        // anew each time and not restored from saved state.
        super.onCreate(null)
        if (intent.hasExtra("student_id") && intent.getStringExtra("student_id").isNotEmptyy()) {
            mCurrentEditStudentId = intent.getStringExtra("student_id").toString()
        }
        findViewById<SimpleTitleView>(R.id.caa_stv_title).apply {
            if (mCurrentEditStudentId.isNotEmptyy()) {
                setTitleText("编辑线索")
            } else {
                setTitleText("添加线索")
            }
            setupSimpleTitleView(this)
        }

        findViewById<View>(R.id.caa_tv_save).onClick {
            addClue()
        }

        //初始化ViewPager
        initVp()
    }

    private fun initVp() {
        // Labels are index-aligned with mBaseClueAddFragmentList; getPageTitle throws if the
        // counts differ (five each here).
        val tabs = mutableListOf<String>("基础信息", "学历信息", "工作信息", "紧急联系人", "其他")
        mBaseClueAddFragmentList.add(
            ClueAddBasicFragment(
                vm,
                mCurrentEditStudentId,
                this
            )
        )
        mBaseClueAddFragmentList.add(
            ClueAddEduFragment(
                vm,
                mCurrentEditStudentId,
                this
            )
        )
        mBaseClueAddFragmentList.add(
            ClueAddWorkFragment(
                vm,
                mCurrentEditStudentId,
                this
            )
        )
        mBaseClueAddFragmentList.add(
            ClueAddContactFragment(
                vm,
                mCurrentEditStudentId,
                this
            )
        )
        mBaseClueAddFragmentList.add(
            ClueAddExtFragment(
                vm,
                mCurrentEditStudentId,
                this
            )
        )

        // A limit equal to the page count keeps all five pages attached, so switching tabs does
        // not tear down their forms.
        mCaaVpPager.offscreenPageLimit = mBaseClueAddFragmentList.size
        mCaaVpPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return mBaseClueAddFragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return mBaseClueAddFragmentList[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabs[position]
            }
        }
        mCaaTlTab.apply {
            setSmoothScroll(true)
            mCaaVpPager.let {
                setViewPager(it)
            }
        }
    }

    private fun addClue() {
        // Only the visible page submits; input on other pages is not sent by this tap.
        mBaseClueAddFragmentList[mCaaVpPager.currentItem].addClue()
    }

    /**
     * One intent is reused so extras from successive edits accumulate in the result.
     */
    private val mReturnRefreshIntent = Intent()
    /**
     * If saving on page 0 returns "12", every page gets "12" and the pager moves to page 1; a
     * success on page 4 finishes the screen.
     */
    override fun onClueItemInfoAddSuccess(stuID: String?) {
        if (stuID.isNotEmptyy()) {
            for (i in 0..mBaseClueAddFragmentList.size - 1) {
                stuID?.let { mBaseClueAddFragmentList[i].setStudentId(it) }
            }
        }
        val currentItem = mCaaVpPager.currentItem
        if (currentItem == 4) {
            finish()
        } else {
            mCaaVpPager.setCurrentItem(currentItem + 1, true)
        }
    }

    override fun onClueDataEditSuccess(pageKey: String) {
        //编辑
        if (mCurrentEditStudentId.isNotEmptyy()) {
            // The page key is both name and value, marking that page as changed; RESULT_OK is set
            // on each edit but the screen stays open.
            mReturnRefreshIntent.putExtra(pageKey, pageKey)
            setResult(Activity.RESULT_OK, mReturnRefreshIntent)
        }
    }
}
