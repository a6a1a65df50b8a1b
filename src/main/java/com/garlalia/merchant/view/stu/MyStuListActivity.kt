/*
 * Shows a paged, filterable list of students and opens a student's detail screen on tap. onCreate
 * wires the views, may seed a tag from the intent, and then calls onRefresh. onRefresh and
 * onLoadMoreRequested set mCurrentPageIndex and call httpGetNewData, which turns the selected tags
 * into request arrays for MyStuListVM. Pages come back through studentListLD and are merged into
 * mDataList, the list the adapter also holds. mCurrentFilterList is shared by the filter view
 * listener, the chip row and request building, so every change to it is followed by
 * updateFilterTextUI and a reload.
 */
package com.garlalia.merchant.view.stu

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.app.ConstantValue
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.databinding.ActivityStuListByServiceBinding
import com.garlalia.merchant.viewadapter.stu.StudentListAdapter
import com.garlalia.merchant.viewmodel.stu.MyStuListVM
import com.garlalia.merchant.widget.filter.FilterTagEntity
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import com.garlalia.base_core.view.BaseBindingActivity

/**
 * 学员-按服务分组
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class MyStuListActivity : Hilt_MyStuListActivity<ActivityStuListByServiceBinding>(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned only in setContent, so updateFilterTextUI and the list observer can run only after
     * setContent.
     */
    private lateinit var mAdapter: StudentListAdapter

    /**
     * The same instance is handed to StudentListAdapter, so merging pages into it changes what the
     * adapter shows, and its emptiness drives the empty view.
     */
    private lateinit var mDataList: MutableList<StuByOrderEntity>
    /**
     * The selected tags, filled by the filter view listener or preSetFilter and trimmed by chip
     * clicks.
     */
    private lateinit var mCurrentFilterList: MutableList<FilterTagEntity>
    /**
     * The page number starts at 1, is reset to 1 by onRefresh and is incremented before each
     * load-more request.
     */
    private var mCurrentPageIndex: Int = 1

    private val mViewModel: MyStuListVM by lazy {
        initViewModel(MyStuListVM::class.java)
    }

    /**
     * Runs before onCreate, so both lists exist by the time setContent passes mDataList to the
     * adapter.
     */
    init {
        mDataList = ArrayList()
        mCurrentFilterList = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化标题栏
        mBinding.stvTitle.setOnActionClickListener {
            mBinding.fvFilter.show()
        }
        setupSimpleTitleView(mBinding.stvTitle)

        // 搜索视图
        mBinding.flSearch.onClick {
            startActivity(Intent(this@MyStuListActivity, StuSearchActivity::class.java))
        }

        // The order matters: setContent creates mAdapter, which setObserve's callback and
        // preSetFilter (through updateFilterTextUI) both use.
        setFilter()
        setRefresh()
        setContent()
        setObserve()

        // 预先选中标签
        preSetFilter()
        // Runs after preSetFilter, so a tag passed in the intent is part of the first request.
        onRefresh()
    }

    private fun setObserve() {
        mViewModel.loadingLD.observe(this) {
            mBinding.srlRefresh.isRefreshing = it
        }
        // Each emitted list is passed to quickSetNewData together with the current page index and
        // a page size of 20, and the empty view is then set from the merged mDataList.
        mViewModel.studentListLD.observe(this) { list ->
            quickSetNewData(mCurrentPageIndex, 20, list, mDataList, mAdapter)
            // 刷新缺省视图状态
            mBinding.emptyView.setVisible(mDataList.isEmpty())
        }
    }

    /**
     * 筛选视图
     */
    private fun setFilter() {
        mBinding.fvFilter.apply {
            setStatusBarHeight(this@MyStuListActivity.statusBarHeight)
            setFilterData(ConstantValue.getStuListFilterList())
            // The listener replaces the whole selection. It clears the list, flattens each group's
            // filterTag into it, and skips groups with no tags. It then redraws the chips and
            // reloads from page 1.
            setOnSelectListener { selectFilterData ->
                // 清空
                mCurrentFilterList.clear()
                // 使用 mCurrentFilterList 保存选中的标签 用于过滤列表数据
                selectFilterData.forEach {
                    if (it.filterTag.isNotEmpty()) {
                        mCurrentFilterList.addAll(it.filterTag)
                    }
                }
                // 刷新
                updateFilterTextUI()
                onRefresh()
            }
        }
    }

    /**
     * 筛选标签UI刷新
     */
    private fun updateFilterTextUI() {
        // UI 刷新
        mAdapter.setShowFirstTopMargin(mCurrentFilterList.isNotEmpty())
        // The full-list notify makes the adapter re-apply the first-item top margin flag that was
        // just changed.
        mAdapter.notifyDataSetChanged()

        // 筛选标签栏 刷新
        mBinding.llFilterContent.removeAllViews()
        // The chip row is rebuilt from scratch on each call. With no tags, both the scroll
        // container and its margin view are hidden.
        if (mCurrentFilterList.isNotEmpty()) {
            mBinding.hsvFilterContainer.visibility = View.VISIBLE
            mBinding.vFilterContainerMargin.visibility = View.VISIBLE
            val smallMargin = dp(5).toInt()
            val bigMargin = dp(10).toInt()
            val firstLastMargin = dp(15).toInt()
            mCurrentFilterList.forEachIndexed { index, filterTagEntity ->
                val iconFlag = "\u2715"
                val text = "${filterTagEntity.name} $iconFlag"
                val ssb = SpannableString(text)
                // The grey span starts at the last space, so " ✕" is grey and the name keeps the
                // darker text color.
                ssb.setSpan(ForegroundColorSpan(0xff666666.toInt()), text.lastIndexOf(" "), text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                TextView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(30).toInt()).apply {
                        // For three tags, the first chip gets margins of 15/5 dp, the middle one
                        // 5/5 and the last one 5/15. This gives 10 dp between chips and 15 dp at
                        // the row edges. A single tag gets 15 dp on both sides.
                        if (mCurrentFilterList.size == 1) {
                            setMargins(firstLastMargin, 0, firstLastMargin, 0)
                        } else if (index == 0) {
                            setMargins(firstLastMargin, 0, smallMargin, 0)
                        } else if (index == mCurrentFilterList.size - 1) {
                            setMargins(smallMargin, 0, firstLastMargin, 0)
                        } else {
                            setMargins(smallMargin, 0, smallMargin, 0)
                        }
                    }
                    setText(ssb)
                    textSize = 14f
                    setTextColor(0xff333333.toInt())
                    setPadding(bigMargin, smallMargin, bigMargin, smallMargin)
                    setBackgroundResource(R.drawable.bg_filter_def)
                    // The handler drops the tag from the local list, deselects it in the filter
                    // view, and then redraws the row and reloads inside postDelay.
                    setOnClickListener {
                        // 浅拷贝不要被修改
                        val unSelectFilterTag = FilterTagEntity(filterTagEntity.id, filterTagEntity.name, filterTagEntity.type_id, filterTagEntity.type_name, filterTagEntity.tag)
                        // The tag is removed by value, because the index captured when this chip
                        // was built is only valid until the row is rebuilt.
                        mCurrentFilterList.remove(filterTagEntity)
                        mBinding.fvFilter.unSelectFilter(unSelectFilterTag)
                        postDelay({
                            updateFilterTextUI()
                            onRefresh()
                        }, 100)
                    }
                }.also(mBinding.llFilterContent::addView)
            }
        } else {
            mBinding.hsvFilterContainer.visibility = View.GONE
            mBinding.vFilterContainerMargin.visibility = View.GONE
        }

    }

    private fun setRefresh() {
        mBinding.apply {
            srlRefresh.setOnRefreshListener(this@MyStuListActivity)

            // Swipe-to-refresh is enabled only while the offset is at least 0, that is, while the
            // app bar is fully expanded. A collapsing bar reports a negative offset.
            ablAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
                srlRefresh.isEnabled = offset >= 0
            })
        }
    }

    private fun setContent() {
        mAdapter = StudentListAdapter(R.layout.item_student_by_service, mDataList).apply {
            setOnLoadMoreListener(this@MyStuListActivity, mBinding.rvContent)
            disableLoadMoreIfNotFullPage()
            // The detail screen gets the student id, the whole entity, and "from" = "stu". Putting
            // the entity in an extra requires it to be Parcelable or Serializable.
            setOnItemClickListener { studentItem ->
                startActivity(Intent(this@MyStuListActivity, StuDetailActivity::class.java).apply {
                    // Person 学员
                    putExtra("student_id", studentItem.student_id)
                    putExtra("stu_entity", studentItem)
                    // 区分进入学员详情场景
                    putExtra("from", "stu")
                })
            }
        }
        mBinding.rvContent.apply {
            layoutManager = LinearLayoutManager(this@MyStuListActivity)
            adapter = mAdapter
        }
    }

    /**
     * this activity 预先选中某个tag filtertagentity
     */
    private fun preSetFilter(){
        // Only a non-null parcelable tag is added. The tag is added locally, shown as a chip and
        // also selected in the filter view so both stay in step.
        if (intent.hasExtra("filter_entity")) {
            val intentFilterEntity = intent.getParcelableExtra<FilterTagEntity>("filter_entity")
            intentFilterEntity?.let {
                mCurrentFilterList.add(it)
                updateFilterTextUI()
                mBinding.fvFilter.selectFilter(it)
            }
        }
    }

    override fun onRefresh() {
        // This sets the spinner even when the refresh comes from code (onCreate or a filter
        // change) instead of a swipe. The guard leaves it alone when the swipe has already set it.
        if (!mBinding.srlRefresh.isRefreshing) mBinding.srlRefresh.isRefreshing = true

        // Resetting to 1 makes the next result count as a first page when the observer merges it.
        mCurrentPageIndex = 1
        httpGetNewData()
    }

    override fun onLoadMoreRequested() {
        // The page is incremented before the request, so the first load-more asks for page 2.
        mCurrentPageIndex++
        httpGetNewData()
    }

    /**
     * 基于【FilterEntity】数组 初始化其他三项参数，并通过ViewModel进行网络请求
     */
    private fun httpGetNewData() {
        // The arrays are rebuilt for every request. Each tag id goes into exactly one array chosen
        // by its type_name, and a tag whose type_name matches none of the three labels is not
        // sent. For example, two tags of the first label put two ids into training.
        val certificate = JSONArray()
        val training = JSONArray()
        val year = JSONArray()
        mCurrentFilterList.forEach {
            when (it.type_name) {
                "缴费状态" -> training.put(it.id)
                "考试年份" -> year.put(it.id)
                "考试结果" -> certificate.put(it.id)
            }
        }

        // Each intent extra falls back to an empty string when absent. The third argument to
        // getStudentListByService is always an empty string.
        val serviceId = intent.getStringExtra("project_id") ?: ""
        val schoolId = intent.getStringExtra("start_date") ?: ""
        val coachId = intent.getStringExtra("end_date") ?: ""
        mViewModel.getStudentListByService(
            mCurrentPageIndex,
            serviceId,
            "",
            year,
            training,
            certificate,
            schoolId,
            coachId,
        )
    }

}
