/*
 * Shows a paged list of the user's students that can be filtered by project and by a follow-up
 * date range, with pull-to-refresh and load-more. The filters live in three string fields.
 * Creation, refresh and every filter change go through getNewClueList, which resets the page to 1
 * and asks ClueMyStuVM for data. The clueList observer either rebuilds the shared backing list
 * (page 1) or appends to it (later pages), using 20 items as the full-page threshold.
 * onLoadMoreRequested bumps the page and repeats the request with the same filters.
 */
package com.garlalia.merchant.view.clue

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.util.onDoubleClick
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.MenuPickerEntity
import com.garlalia.merchant.databinding.ActivityClueMyBinding
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.clue.add.ClueAddActivity
import com.garlalia.merchant.view.stu.StuDetailActivity
import com.garlalia.merchant.viewadapter.clue.ClueMyStuAdapter
import com.garlalia.merchant.viewmodel.clue.ClueMyStuVM
import com.garlalia.merchant.widget.menupicker.IMenuPickerData
import com.garlalia.merchant.widget.rangepicker.DateRangePickActivity
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity

/**
 * 我的学员
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class ClueMyStuListActivity : Hilt_ClueMyStuListActivity<ActivityClueMyBinding>(), BaseQuickAdapter.RequestLoadMoreListener {

    private val mViewModel by lazy { initViewModel(ClueMyStuVM::class.java) }
    /**
     * Empty means no project filter; it is set to the picked entry's id, or back to empty when
     * 全部项目 is chosen.
     */
    private var mListConditionProject = ""
    /**
     * Start and end are stored as returned by the picker; both empty means no date filter.
     */
    private var mListConditionStartDate = ""
    private var mListConditionEndDate = ""
    /**
     * The same instance is handed to the adapter, so in-place changes here are what the list
     * shows, and item clicks index it by position.
     */
    private val mClueStuEntityList = ArrayList<ClueStuEntity>()
    private lateinit var mAdapter: ClueMyStuAdapter
    /**
     * Page numbers start at 1; page 1 tells the clueList observer to replace the list rather than
     * append to it.
     */
    private var mCurrentPageIndex = 1
    /**
     * Created as a property initializer, so it is registered before the activity starts, as the
     * Activity Result API requires.
     */
    private val mSelectDateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                // The is_all extra wins over start/end: it restores the default bold label and
                // clears both dates before reloading.
                if (it.data!!.hasExtra("is_all")) {
                    (mBinding as ActivityClueMyBinding).cmaTvMenuTimeRange.typeface = Typeface.DEFAULT_BOLD
                    (mBinding as ActivityClueMyBinding).cmaTvMenuTimeRange.text = "跟进时间"
                    (mBinding as ActivityClueMyBinding).cmaTvMenuTimeRange.textSize = 14.0f
                    mListConditionStartDate = ""
                    mListConditionEndDate = ""
                    getNewClueList()
                } else if (it.data!!.hasExtra("start") && it.data!!.hasExtra("end")) {
                    val start = it.data!!.getStringExtra("start")
                    val end = it.data!!.getStringExtra("end")
                    (mBinding as ActivityClueMyBinding).cmaTvMenuTimeRange.text =
                        "$start~$end".replace("-", "/")
                    (mBinding as ActivityClueMyBinding).cmaTvMenuTimeRange.typeface = Typeface.DEFAULT
                    (mBinding as ActivityClueMyBinding).cmaTvMenuTimeRange.textSize = 13.0f
                    mListConditionStartDate = start.toString()
                    mListConditionEndDate = end.toString()
                    getNewClueList()
                }
            }
        }

    /**
     * initRv must run before initVm, because the observers use the lateinit mAdapter once data
     * arrives; page 1 is requested last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitle()
        initListener()
        initRv()
        initVm()
        getNewClueList()
    }

    private fun initTitle() {
        (mBinding as ActivityClueMyBinding).stvTitle.setOnActionClickListener {
            val intent = Intent(this, ClueSearchActivity::class.java)
            intent.putExtra("type", 2)
            startActivity(intent)
        }
        (mBinding as ActivityClueMyBinding).stvTitle.onDoubleClick {
            (mBinding as ActivityClueMyBinding).cmaRvContent.smoothScrollToPosition(0)
        }
        (mBinding as ActivityClueMyBinding).stvTitle.setTitleText("我的学员")
        setupSimpleTitleView((mBinding as ActivityClueMyBinding).stvTitle)
    }

    private fun initListener() {
        (mBinding as ActivityClueMyBinding).cmaSrlRefresh.setOnRefreshListener {
            getNewClueList()
        }
        (mBinding as ActivityClueMyBinding).cmaIvAdd.onClick {
            val intent = Intent(this, ClueAddActivity::class.java)
            startActivity(intent)
        }
        (mBinding as ActivityClueMyBinding).cmaFlMenuTime.onClick {
            val intent = Intent(this, DateRangePickActivity::class.java)
            //传递已选择的数据
            if (mListConditionStartDate.isNotEmptyy() && mListConditionEndDate.isNotEmptyy()) {
                intent.putExtra("start", mListConditionStartDate)
                intent.putExtra("end", mListConditionEndDate)
            }
            mSelectDateLauncher.launch(intent)
        }
        (mBinding as ActivityClueMyBinding).cmaFlMenuProject.onClick {
            (mBinding as ActivityClueMyBinding).cmaMpPicker.show()
        }
        (mBinding as ActivityClueMyBinding).cmaMpPicker.setOnMenuPickerListener {
            // An empty selection is ignored; only the first picked entry is used.
            if (it.isNotEmpty()) {
                // Matches the synthetic first entry added in the businessProject observer, whose
                // id is empty.
                if (it[0].name == "全部项目") {
                    (mBinding as ActivityClueMyBinding).cmaTvMenuProject.typeface = Typeface.DEFAULT_BOLD
                    (mBinding as ActivityClueMyBinding).cmaTvMenuProject.textSize = 14.0f
                    (mBinding as ActivityClueMyBinding).cmaTvMenuProject.text = it[0].name
                    mListConditionProject = ""
                } else {
                    (mBinding as ActivityClueMyBinding).cmaTvMenuProject.typeface = Typeface.DEFAULT
                    (mBinding as ActivityClueMyBinding).cmaTvMenuProject.textSize = 13.0f
                    (mBinding as ActivityClueMyBinding).cmaTvMenuProject.text = it[0].name
                    mListConditionProject = it[0].id
                }
                getNewClueList()
            }
        }
    }

    private fun initRv() {
        mAdapter = ClueMyStuAdapter(R.layout.item_clue_my, mClueStuEntityList)
        // The adapter works on mClueStuEntityList, so the position maps straight into it.
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mClueStuEntityList[position]
            val intent = Intent(this, StuDetailActivity::class.java)
            intent.putExtra("student_id", entity.student_id)
            intent.putExtra("from", "clue")
            startActivity(intent)
        }
        mAdapter.setOnLoadMoreListener(this, (mBinding as ActivityClueMyBinding).cmaRvContent)
        // Stops load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage()
        (mBinding as ActivityClueMyBinding).cmaRvContent.layoutManager =
            LinearLayoutManager(this)
        (mBinding as ActivityClueMyBinding).cmaRvContent.adapter = mAdapter
    }

    private fun initVm() {
        mViewModel.getLoadingLD().observe(this) {
            (mBinding as ActivityClueMyBinding).cmaSrlRefresh.isRefreshing = it
        }
        mViewModel.clueList.observe(this) {
            // On a fresh load, 15 results disable load-more and 20 enable it; the new items are
            // appended below, after the clear.
            if (mCurrentPageIndex == 1) {
                mClueStuEntityList.clear()
                mAdapter.setNewData(mClueStuEntityList)
                if (it.size < 20) {
                    mAdapter.setEnableLoadMore(false)
                } else {
                    mAdapter.setEnableLoadMore(true)
                }
            } else {
                // On later pages, a short page such as 7 items ends loading, while a full page of
                // 20 allows another request.
                if (it.size < 20) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            }
            // Runs after both branches, so page 1 is added only after the list has been cleared.
            mClueStuEntityList.addAll(it)
            mAdapter.notifyDataSetChanged()
            (mBinding as ActivityClueMyBinding).emptyView.setVisible(mClueStuEntityList.isEmpty())
        }
        mViewModel.businessProject.observe(this) {
            if (it.isNotEmpty()) {
                val list = ArrayList<IMenuPickerData>()
                // Prepends a selectable 全部项目 entry with an empty id; choosing it resets the
                // project filter through the name check in the picker listener.
                val first = MenuPickerEntity("", "全部项目", true)
                list.add(first)
                list.addAll(it)
                (mBinding as ActivityClueMyBinding).cmaMpPicker.setPickerData(list, false)
            }
        }
        // The project list is fetched once, when the activity is created.
        mViewModel.getBusinessProject_2()
    }

    private fun getNewClueList() {
        // Resetting the page here makes the observer treat the response as a new list, not a
        // continuation.
        mCurrentPageIndex = 1
        mViewModel.getStudentList(
            "",
            mListConditionProject,
            mListConditionStartDate,
            mListConditionEndDate,
            mCurrentPageIndex
        )
    }

    override fun onLoadMoreRequested() {
        // The page is incremented before the request, so the observer sees a value above 1 and
        // appends.
        mCurrentPageIndex++
        mViewModel.getStudentList(
            "",
            mListConditionProject,
            mListConditionStartDate,
            mListConditionEndDate,
            mCurrentPageIndex
        )
    }

}
