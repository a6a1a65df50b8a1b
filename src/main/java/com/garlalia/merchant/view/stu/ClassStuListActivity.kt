/*
 * Shows a paged student list for one class with filters, a class picker and a multi-select action
 * bar. onCreate wires the title bar and action buttons, then runs setObserve, setFilter,
 * setRefresh and setContent before the first onRefresh. Every reload goes through httpGetNewData,
 * which turns the current filter tags and class id into a view-model request. The results come
 * back through studentListLD into mDataList, which the adapter also renders. The page index,
 * filter list and class id are shared between the refresh, load-more and filter paths.
 */
package com.garlalia.merchant.view.stu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.app.ConstantValue
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.databinding.ActivityStuListByClassBinding
import com.garlalia.merchant.view.stu.action.CheckWorkActivity
import com.garlalia.merchant.view.stu.action.ExamChangeActivity
import com.garlalia.merchant.viewadapter.stu.StudentListAdapter
import com.garlalia.merchant.viewmodel.stu.ClassStuListVM
import com.garlalia.merchant.widget.filter.FilterTagEntity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import org.json.JSONArray
import com.garlalia.base_core.view.BaseBindingActivity

@AndroidEntryPoint(BaseBindingActivity::class)
class ClassStuListActivity :
    Hilt_ClassStuListActivity<ActivityStuListByClassBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created lazily on first use, so the view model exists only once setObserve or a request
     * touches it.
     */
    private val mViewModel by lazy { initViewModel(ClassStuListVM::class.java) }
    lateinit var mAdapter: StudentListAdapter

    /**
     * Passed to the adapter as its data at construction, so the adapter and the selection scans in
     * the bottom actions read the same list.
     */
    private val mDataList = mutableListOf<StuByOrderEntity>()

    /**
     * Flattened tags from every filter group; the chip row and the request arrays are both rebuilt
     * from this list.
     */
    private val mCurrentFilterList = mutableListOf<FilterTagEntity>()

    /**
     * Starts at 1 and is reset to 1 by onRefresh. onLoadMoreRequested raises it, and the list
     * observer reads it when a page arrives.
     */
    private var mCurrentPageIndex = 1

    /**
     * Stays empty unless the launching intent or the class picker supplies an id; it is sent to
     * the view model unchanged.
     */
    private var mCurrentSelectClassId = ""


    /**
     * Registered in a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. A result is applied only if it is RESULT_OK and carries
     * both class_id and class_name.
     */
    private val mSelectClassLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null && it.data!!.hasExtra("class_id") && it.data!!.hasExtra("class_name")) {
                    mCurrentSelectClassId = it.data!!.getStringExtra("class_id") ?: ""
                    mBinding.tvTitleText.text = it.data!!.getStringExtra("class_name") ?: ""

                    // Reloads from page 1 so the list shows only the newly chosen class.
                    onRefresh()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each extra is read on its own, so a missing name leaves the title as the layout default
        // while the id is still used.
        if (intent.hasExtra("class_id")) {
            mCurrentSelectClassId = intent.getStringExtra("class_id") ?: ""
        }
        if (intent.hasExtra("class_name")) {
            mBinding.tvTitleText.text = intent.getStringExtra("class_name") ?: ""
        }
        mBinding.run {
            resetStatusBarHeight(vTitleStatus)
            ivTitleBack.onClick {
                finish()
            }
            tvTitleText.onClick {
                mSelectClassLauncher.launch(
                    Intent(
                        this@ClassStuListActivity,
                        SelectClassActivity::class.java
                    )
                )
                // Runs right after launch so the picker slides up instead of using the default
                // transition.
                overridePendingTransition(R.anim.picture_anim_up_in, R.anim.picture_anim_fade_none)

            }
            ivTitleFilter.onClick {
                fvFilter.show()
            }

            ivTitleEdit.onClick {
                // The holder's visibility is the only record of edit mode; toggling it also
                // switches the adapter's select mode and redraws every row.
                if (vBottomActionHolder.visibility == View.VISIBLE) {
                    // 隐藏
                    vBottomActionHolder.visibility = View.GONE
                    slBottomAction.visibility = View.GONE
                    mAdapter.setSelectMode(false)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // 显示
                    vBottomActionHolder.visibility = View.VISIBLE
                    slBottomAction.visibility = View.VISIBLE
                    mAdapter.setSelectMode(true)
                    mAdapter.notifyDataSetChanged()
                }
            }

            flSearch.onClick {
                startActivity(Intent(this@ClassStuListActivity, StuSearchActivity::class.java))
            }
            tvActionUpdateTime.onClick {
                // Counts the selected rows and keeps the last one seen, which is used only when
                // exactly one row is selected.
                var selectNum = 0
                var selectItem: StuByOrderEntity? = null
                mDataList.forEachIndexed { index, stuByOrderEntity ->
                    if (stuByOrderEntity.isSelected) {
                        selectItem = stuByOrderEntity
                        selectNum += 1
                    }
                }
                // With two rows selected, selectNum is 2 and the else branch shows a toast instead
                // of opening the editor.
                if (selectNum == 0) {
                    showToast("请先选择一条记录")
                } else if (selectNum == 1) {
                    selectItem?.run {
                        val intent = Intent(this@ClassStuListActivity, ExamChangeActivity::class.java)
                        intent.putExtra("entity", this)
                        startActivity(intent)
                    }
                } else {
                    showToast("只能选择一条记录")

                }
            }
            tvActionRestudy.onClick {

            }
            tvActionCheckWork.onClick {
                // Collects the ids of selected rows and the largest total_lesson among them; for
                // rows with 8 and 12 lessons, 12 is passed.
                var maxLessonNum = 0
                val orderList = arrayListOf<String>()
                mDataList.forEachIndexed { index, stuByOrderEntity ->
                    if (stuByOrderEntity.isSelected) {
                        orderList.add(stuByOrderEntity.id)
                        maxLessonNum = max(stuByOrderEntity.total_lesson, maxLessonNum)
                    }
                }
                if (orderList.isNotEmpty()) {
                    val intent = Intent(this@ClassStuListActivity, CheckWorkActivity::class.java)
                    intent.putExtra("total_lesson", maxLessonNum)
                    intent.putStringArrayListExtra("order_list", orderList)
                    startActivity(intent)
                }else{
                    showToast("请先选择一条记录")
                }
            }
        }
        // setContent must run before onRefresh, because the observer reads the lateinit mAdapter
        // when data arrives.
        setObserve()
        setFilter()
        setRefresh()
        setContent()

        onRefresh()
    }

    /**
     * loadingLD drives the swipe spinner, so it turns off when the view model reports that loading
     * has finished.
     */
    private fun setObserve() {
        mViewModel.run {
            loadingLD.observe(this@ClassStuListActivity) {
                mBinding.srlRefresh.isRefreshing = it
            }
            studentListLD.observe(this@ClassStuListActivity) {
                // Passes the page index as it stands when the data arrives, together with a page
                // size of 20.
                quickSetNewData(mCurrentPageIndex, 20, it, mDataList, mAdapter)
                // Checked after the merge, so the empty view reflects the whole list and not only
                // the last page.
                mBinding.emptyView.setVisible(mDataList.isEmpty())
            }
        }
    }


    private fun setFilter() {
        mBinding.fvFilter.run {
            setStatusBarHeight(this@ClassStuListActivity.statusBarHeight)
            setFilterData(ConstantValue.getStuListFilterList())
            // Replaces the selection each time: every group's tags are merged into one flat list,
            // and groups with no tags add nothing.
            setOnSelectListener {
                mCurrentFilterList.clear()
                if (it.isNotEmpty()) {
                    for (index in it.indices) {
                        if (it[index].filterTag.isNotEmpty()) {
                            mCurrentFilterList.addAll(it[index].filterTag)
                        }
                    }
                }
                updateFilterTextUI()
                onRefresh()
            }
        }
    }

    private fun updateFilterTextUI() {
        // Tells the adapter whether the first row needs a top margin, since the chip row is shown
        // only when at least one filter is active.
        mAdapter.setShowFirstTopMargin(mCurrentFilterList.isNotEmpty())
        mAdapter.notifyDataSetChanged()
        // Old chips are removed first, so each call rebuilds the row entirely from
        // mCurrentFilterList.
        mBinding.llFilterContent.removeAllViews()
        if (mCurrentFilterList.isNotEmpty()) {
            mBinding.hsvFilterContainer.visibility = View.VISIBLE
            mBinding.vFilterContainerMargin.visibility = View.VISIBLE
            val commonMargin = dp(5).toInt()
            val commonPadding = dp(10).toInt()
            val firstEndMargin = dp(15).toInt()
            for (index in mCurrentFilterList.indices) {
                val entity = mCurrentFilterList[index]
                // The span runs from the last space to the end, so " ✕" is drawn gray; e.g. "A ✕"
                // colors characters 1 to 3.
                val str = "${entity.name} ✕"
                val spannable = SpannableString(str)
                spannable.setSpan(
                    ForegroundColorSpan(0xFF666666.toInt()),
                    str.lastIndexOf(" "),
                    str.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val filterItem = TextView(this)
                val filterItemLp =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(30).toInt())
                // Outer chips get 15dp on their outside edge and 5dp elsewhere; with three chips
                // the first gets 15/5, the middle 5/5 and the last 5/15.
                if (mCurrentFilterList.size == 1) {
                    filterItemLp.setMargins(firstEndMargin, 0, firstEndMargin, 0)
                } else if (index == 0) {
                    filterItemLp.setMargins(firstEndMargin, 0, commonMargin, 0)
                } else if (index == mCurrentFilterList.size - 1) {
                    filterItemLp.setMargins(commonMargin, 0, firstEndMargin, 0)
                } else {
                    filterItemLp.setMargins(commonMargin, 0, commonMargin, 0)
                }
                filterItem.layoutParams = filterItemLp
                filterItem.text = spannable
                filterItem.textSize = 14f
                filterItem.setTextColor(0xFF333333.toInt())
                filterItem.setPadding(commonPadding, commonMargin, commonPadding, commonMargin)
                filterItem.setBackgroundResource(R.drawable.bg_filter_def)
                filterItem.setOnClickListener {
                    // The copy is made from the chip's captured entity before removal, so
                    // unSelectFilter gets the same id, name and type.
                    val selectItem = FilterTagEntity(
                        entity.id,
                        entity.name,
                        entity.type_id,
                        entity.type_name,
                        entity.tag
                    )
                    // The chip's own entity is removed, so taps made before the chip row is
                    // rebuilt still remove the tag that was tapped.
                    if (!mCurrentFilterList.remove(entity)) return@setOnClickListener
                    mBinding.fvFilter.unSelectFilter(selectItem)
                    // The rebuild and reload wait 100 ms after unSelectFilter, and they read the
                    // list as it is after the removal.
                    postDelay({
                        updateFilterTextUI()
                        onRefresh()
                    }, 100)
                }
                mBinding.llFilterContent.addView(filterItem)
            }
        } else {
            mBinding.hsvFilterContainer.visibility = View.GONE
            mBinding.vFilterContainerMargin.visibility = View.GONE
        }
    }

    private fun setRefresh() {
        mBinding.run {
            srlRefresh.setOnRefreshListener(this@ClassStuListActivity)
            // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so
            // collapsing the bar does not trigger a refresh.
            ablAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                srlRefresh.isEnabled = verticalOffset >= 0
            })
        }
    }

    private fun setContent() {
        // The run block returns the configured adapter itself, so mAdapter is set only after its
        // listeners are attached.
        mAdapter = StudentListAdapter(R.layout.item_student_by_service, mDataList).run {
            setOnLoadMoreListener(
                this@ClassStuListActivity,
                mBinding.rvContent
            )
            // Load-more stays off while the first page does not fill the screen.
            disableLoadMoreIfNotFullPage()
            // Sends the tapped row both as student_id and as the whole entity, with "stu" as the
            // from value.
            setOnItemClickListener {
                val intent = Intent(this@ClassStuListActivity, StuDetailActivity::class.java)
                intent.putExtra("student_id", it.student_id)
                intent.putExtra("stu_entity", it)
                intent.putExtra("from", "stu")
                startActivity(intent)
            }
            this
        }
        mBinding.rvContent.run {
            layoutManager = LinearLayoutManager(this@ClassStuListActivity)
            adapter = mAdapter
        }
    }

    override fun onRefresh() {
        // Shows the spinner even when the refresh comes from code (filter change or class pick)
        // and not from a swipe.
        if (!mBinding.srlRefresh.isRefreshing) {
            mBinding.srlRefresh.isRefreshing = true
        }
        mCurrentPageIndex = 1
        httpGetNewData()
    }

    /**
     * The page index is raised before the request, so the request asks for the next page.
     */
    override fun onLoadMoreRequested() {
        mCurrentPageIndex += 1
        httpGetNewData()
    }

    private fun httpGetNewData() {
        // Built anew on every request; a tag goes into one array based on its type_name, and tags
        // with any other type name are dropped.
        val examYearList = JSONArray()
        val feeStateList = JSONArray()
        val examResultList = JSONArray()
        if (mCurrentFilterList.isNotEmpty()) {
            for (index in mCurrentFilterList.indices) {
                val entity = mCurrentFilterList[index]
                when (entity.type_name) {
                    "考试年份" -> {
                        examYearList.put(entity.id)
                    }
                    "缴费状态" -> {
                        feeStateList.put(entity.id)
                    }
                    "考试结果" -> {
                        examResultList.put(entity.id)
                    }
                    else -> {}
                }
            }
        }
        // The page, an empty second argument, the class id and the three id arrays are passed in
        // this fixed order.
        mViewModel.getStudentListByService(
            mCurrentPageIndex,
            "",
            mCurrentSelectClassId,
            examYearList,
            feeStateList,
            examResultList
        )

    }
}
