/*
 * Shows a student statistics dashboard for the chosen project: a top row of totals, cards for exam
 * year, exam result and payment status built from filter tags, and a card of per-class counts.
 * onCreate wires clicks and observers, draws every card with empty placeholders, then calls
 * onRefresh, which asks StuHomeVM for the statistics and the class list. The observers repaint the
 * cards when the LiveData values arrive. Picking a project through the launcher updates the shared
 * project id and name, then refreshes. Card clicks open student list screens with the project, an
 * optional date range and the matching filter entity.
 */
package com.garlalia.merchant.view.stu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.app.ConstantValue
import com.garlalia.merchant.data.entity.api.CommonKvEntity
import com.garlalia.merchant.databinding.ActivityStudentHomeBinding
import com.garlalia.merchant.util.nullOrDefValue
import com.garlalia.merchant.viewmodel.stu.StuHomeVM
import com.garlalia.merchant.widget.filter.FilterTagEntity
import com.garlalia.merchant.widget.staticard.StatiDataEntity
import com.garlalia.merchant.widget.staticard.StatisticsCardView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Objects
import com.garlalia.base_core.view.BaseBindingActivity

@AndroidEntryPoint(BaseBindingActivity::class)
class StudentHomeActivity : Hilt_StudentHomeActivity<ActivityStudentHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private val mViewModel: StuHomeVM by lazy {
        ViewModelProvider(this)[StuHomeVM::class.java]
    }
    /**
     * Empty until a project is picked; onRefresh and navi2StuList still pass it along unchanged.
     */
    private var mCurrentSelectProjectId: String = ""
    private var mCurrentSelectProjectName: String = ""
    /**
     * Shared by the today and month clicks, so both send dates in the same day-only form.
     */
    private val mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    //选择项目页面的相关启动和回调
    private val mSelectProjectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && Objects.nonNull(result.data)) {
                // The result is used only when both extras are present; otherwise the current
                // project is kept. An extra that is present but null becomes an empty string.
                if (result.data!!.hasExtra("project_id")) {
                    if (result.data!!.hasExtra("project_name")) {
                        mCurrentSelectProjectId = result.data!!.getStringExtra("project_id") ?: ""
                        mCurrentSelectProjectName = result.data!!.getStringExtra("project_name") ?: ""
                        mBinding.tvProjName.text = mCurrentSelectProjectName
                        // Reloads both requests for the new project id.
                        onRefresh()
                    }
                }
            }
        }

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(BaseConfig.StatusBarMode.DARK, -723724)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetStatusBarHeight(mBinding.vStatus)

        mBinding.ivBack.onClick {
            finish()
        }
        mBinding.llProjContainer.onClick {
            dealOnClick("project")
        }
        // The activity is the listener, so a pull-to-refresh gesture runs onRefresh.
        mBinding.srlRefresh.setOnRefreshListener(this)

        //设置点击监听
        mBinding.tvAllStuNum.onClick { dealOnClick("allStudent") }
        mBinding.llAllStuAction.onClick { dealOnClick("allStudent") }
        mBinding.tvTodayAddNum.onClick { dealOnClick("todayStudent") }
        mBinding.llTodayAddAction.onClick { dealOnClick("todayStudent") }
        mBinding.tvMonthAddNum.onClick { dealOnClick("monthStudent") }
        mBinding.llMonthAddAction.onClick { dealOnClick("monthStudent") }

        // Cards are drawn first with placeholder values so they appear before data arrives;
        // onRefresh comes last to start the load.
        setObserve()
        setTopData()
        setExamYear()
        setExamResult()
        setReturnMoney()
        setClassStudent(null)
        onRefresh()
    }

    override fun onRefresh() {
        // Each request feeds its own LiveData, observed in setObserve.
        mViewModel.getStuStaData(mCurrentSelectProjectId)
        mViewModel.getClassList(mCurrentSelectProjectId)
    }

    private fun setObserve() {
        mViewModel.loadingLD.observe(this) {
            // The refresh spinner follows loadingLD, so it stops whenever the view model reports
            // loading done.
            mBinding.srlRefresh.isRefreshing = it
        }
        mViewModel.stuHomeStaLD.observe(this) {
            // A null value leaves the cards as they were drawn before.
            it?.let {
                setTopData(it.total, it.today, it.this_month)
                setExamYear(it.exam_year)
                setExamResult(it.exam_result)
                setReturnMoney(it.payment_status)
            }
        }
        mViewModel.classListLD.observe(this) {
            val classStuList = mutableListOf<StatiDataEntity>()
            // An empty list gives an empty classStuList, which makes setClassStudent clear the
            // card.
            if (it.isNotEmpty()) {
                it.forEach { st ->
                    val classStu = StatiDataEntity(st.class_name ?: "", st.student_nums)
                    // The class id is kept so a click on this row can pass it to
                    // navi2ClassStuList.
                    classStu.id = st.class_id
                    classStuList.add(classStu)
                }
            }
            setClassStudent(classStuList)
        }
    }

    /**
     * 处理各个卡片的点击方法
     */
    private fun dealOnClick(action: String) {
        when (action) {
            "todayStudent" -> {
                // Start and end are the same formatted current day, so the list covers only today.
                val todayStr = mSimpleDateFormat.format(Calendar.getInstance().time)
                navi2StuList(startDate = todayStr, endDate = todayStr)
            }
            "allStudent" -> {
                navi2StuList()
            }
            "project" -> {
                mSelectProjectLauncher.launch(Intent(this, SelectProjectActivity::class.java))
                overridePendingTransition(R.anim.picture_anim_up_in, R.anim.picture_anim_fade_none)
            }
            "monthStudent" -> {
                //计算本月的起始和截至时间
                val calendar = Calendar.getInstance()
                // apply changes calendar in place, so startTime is that same object set to day 1
                // of this month, time of day kept.
                val startTime = calendar.apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                }
                // Gives the last day of the current month. From January 31, adding a month clamps
                // to the end of February, setting day 1 gives February 1, and stepping back a day
                // gives January 31.
                val endTime = Calendar.getInstance().run {
                    add(Calendar.MONTH, 1)
                    set(Calendar.DAY_OF_MONTH, 1)
                    add(Calendar.DAY_OF_MONTH, -1)
                    this
                }

                val startTimeStr = mSimpleDateFormat.format(startTime.time)
                val endTimeStr = mSimpleDateFormat.format(endTime.time)
                navi2StuList(startDate = startTimeStr, endDate = endTimeStr)
            }
            else -> {

            }
        }
    }

    /**
     * 设置顶部数据
     */
    private fun setTopData(all: String = "", today: String = "", month: String = "") {
        mBinding.tvAllStuNum.text = all.nullOrDefValue()
        mBinding.tvTodayAddNum.text = today.nullOrDefValue()
        mBinding.tvMonthAddNum.text = month.nullOrDefValue()
    }


    private fun setExamYear(list: List<CommonKvEntity>? = null) {
        // The filter tags fix which rows appear and in what order; server values are matched to
        // them by name.
        val filterTagEntityList = ConstantValue.getStuListFilterExamYearList()
        val kvDataMap = mutableMapOf<String, String>()
        if (Objects.nonNull(list) && list!!.isNotEmpty()) {
            list.forEach {
                // A key gains the 年 suffix before lookup, so it matches only a tag whose name ends
                // that way.
                kvDataMap[it.key + "年"] = it.value
            }
        }
        setFilterStatiCardView(mBinding.scvExamYear, "考试年份", filterTagEntityList, getStatiDataEntityList(filterTagEntityList, kvDataMap))
    }

    private fun setExamResult(list: List<CommonKvEntity>? = null) {
        val filterTagEntityList = ConstantValue.getStuListFilterExamResultList()
        val kvDataMap = mutableMapOf<String, String>()
        if (Objects.nonNull(list) && list!!.isNotEmpty()) {
            list.forEach {
                // Two server labels are renamed to the tag names; any other key is used as is.
                val getKey = when (it.key) {
                    "考试通过" -> "通过"
                    "考试不通过" -> "不通过"
                    else -> it.key
                }
                kvDataMap[getKey] = it.value
            }
        }
        setFilterStatiCardView(mBinding.scvExamResult, "考试结果", filterTagEntityList, getStatiDataEntityList(filterTagEntityList, kvDataMap))
    }

    private fun setReturnMoney(list: List<CommonKvEntity>? = null) {
        val filterTagEntityList = ConstantValue.getStuListFilterPayStatusList()
        val kvDataMap = mutableMapOf<String, String>()
        if (Objects.nonNull(list) && list!!.isNotEmpty()) {
            list.forEach {
                kvDataMap[it.key] = it.value
            }
        }
        // Rows come from filterTagEntityList while clicks look up a fresh list from the same call;
        // matching is by id.
        setFilterStatiCardView(
            mBinding.scvReturnMoney,
            "缴费状态",
            ConstantValue.getStuListFilterPayStatusList(),
            getStatiDataEntityList(filterTagEntityList, kvDataMap)
        )
    }

    private fun setClassStudent(list: MutableList<StatiDataEntity>?) {
        mBinding.scvClassStu.setTitle("班级学员统计")
        // Null or empty clears the card, which is what the first call from onCreate does.
        if (Objects.nonNull(list) && list!!.isNotEmpty()) {
            mBinding.scvClassStu.setStatisticsData(list)
            // The click listener is set only when there is data to click.
            mBinding.scvClassStu.setOnItemClickListener {
                navi2ClassStuList(it.id, it.title)
            }
        } else {
            mBinding.scvClassStu.removeAll()
        }
    }

    /**
     * 设置统计卡片布局点击方法
     */
    private fun setFilterStatiCardView(
        cardView: StatisticsCardView,
        cardTitle: String, filterList: List<FilterTagEntity>, statiList: MutableList<StatiDataEntity>
    ) {
        cardView.setTitle("${cardTitle}统计")
        cardView.setStatisticsData(statiList)
        cardView.setOnItemClickListener {
            // The clicked item's id is matched back to its filter tag; an id with no match does
            // nothing.
            filterList.find { f -> f.id == it.id }?.let { filter ->
                navi2StuList(filter)
            }
        }
    }

    /**
     * 跳转到全部学员或按钮类型
     * 那这里就需要有一个标识位了，需要知道是哪个过来的
     */
    private fun navi2StuList(
        filterTagEntity: FilterTagEntity? = null,
        startDate: String = "",
        endDate: String = ""
    ) {
        val intent = Intent(this, MyStuListActivity::class.java)
        // Unset project or dates are still sent, as empty strings.
        intent.putExtra("project_id", mCurrentSelectProjectId)
        intent.putExtra("project_name", mCurrentSelectProjectName)
        intent.putExtra("start_date", startDate)
        intent.putExtra("end_date", endDate)
        // Only filter card clicks pass an entity; the top counters pass none.
        filterTagEntity?.let {
            intent.putExtra("filter_entity", it)
        }
        startActivity(intent)
    }

    private fun navi2ClassStuList(id: String?, name: String?) {
        val intent = Intent(this, ClassStuListActivity::class.java)
        intent.putExtra("class_id", id)
        intent.putExtra("class_name", name)
        startActivity(intent)
    }

    /**
     * Builds one entry per filter tag, in tag order, with the tag's id. The count comes from kvMap
     * by tag name, or the form_value_null string when missing, so a tag with no server value still
     * shows a row. Map keys that match no tag are dropped.
     */
    private fun getStatiDataEntityList(
        filterList: List<FilterTagEntity>,
        kvMap: MutableMap<String, String>
    ): MutableList<StatiDataEntity> {
        return mutableListOf<StatiDataEntity>().apply {
            filterList.forEach { filterTag ->
                val count = kvMap[filterTag.name] ?: getString(R.string.form_value_null)
                val statiData = StatiDataEntity(filterTag.name, count)
                statiData.id = filterTag.id
                this.add(statiData)
            }
        }
    }
}
