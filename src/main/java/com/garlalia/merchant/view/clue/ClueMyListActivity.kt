/*
 * Shows a paged, filterable list of clue students, either the user's own or subordinates'
 * depending on the "is_my" extra. Tapping a row opens the detail screen, or, when "select_return"
 * is set, hands the student back to the caller. The project filter and date range live in activity
 * fields and go to ClueMyVM.getClueList on every request. getNewClueList restarts at page 1 and
 * onLoadMoreRequested asks for the next page. The clueList observer merges each response into
 * mClueStuEntityList, which the adapter shares, and uses the page size to decide whether more
 * pages remain.
 */
package com.garlalia.merchant.view.clue

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.util.onDoubleClick
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.MenuPickerEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.clue.add.ClueAddActivity
import com.garlalia.merchant.viewadapter.clue.ClueMyAdapter
import com.garlalia.merchant.viewmodel.clue.ClueMyVM
import com.garlalia.merchant.widget.content.EmptyView
import com.garlalia.merchant.widget.menupicker.IMenuPickerData
import com.garlalia.merchant.widget.menupicker.MenuPicker
import com.garlalia.merchant.widget.rangepicker.DateRangePickActivity
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import com.garlalia.base_core.view.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class ClueMyListActivity : Hilt_ClueMyListActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in init(); the clueList observer touches it, so init() has to run before any list
     * response is delivered.
     */
    private lateinit var mAdapter: ClueMyAdapter

    /**
     * Read once from the launching intent; it defaults to the user's own clues and selects both
     * the title and the scope passed to the view model.
     */
    private val mCurrentIsMyClue: Boolean by lazy {
        intent.getBooleanExtra("is_my", true)
    }
    /**
     * When true, a picked row or search result is returned to the caller with RESULT_OK instead of
     * opening a detail screen.
     */
    private val mCurrentIsSelectReturn: Boolean by lazy {
        intent.getBooleanExtra("select_return", false)
    }

    /**
     * Each view is looked up on first access, which happens only after super.onCreate has run.
     */
    private val mCmaFlMenuProject: FrameLayout by lazy { findViewById(R.id.cma_fl_menu_project) }
    private val mCmaTvMenuProjectText: TextView by lazy { findViewById(R.id.cma_tv_menu_project) }
    private val mCmaFlMenuTime: FrameLayout by lazy { findViewById(R.id.cma_fl_menu_time) }
    private val mCmaTvMenuTimeRange: TextView by lazy { findViewById(R.id.cma_tv_menu_time_range) }
    private val mCmaSrlRefresh: SwipeRefreshLayout by lazy { findViewById(R.id.cma_srl_refresh) }
    private val mCmaRvContent: RecyclerView by lazy { findViewById(R.id.cma_rv_content) }
    private val mCmaMpPicker: MenuPicker by lazy { findViewById(R.id.cma_mp_picker) }
    private val mEmptyView: EmptyView by lazy { findViewById(R.id.empty_view) }

    /**
     * Handed to the adapter as its backing list, so it is changed in place and never replaced.
     */
    private val mClueStuEntityList: MutableList<ClueStuEntity> = mutableListOf()
    /**
     * One-based page number: reset to 1 by getNewClueList, raised by onLoadMoreRequested, and
     * lowered again when a later page fails.
     */
    private var mCurrentPageIndex = 1

    private val vm: ClueMyVM by lazy { initViewModel(ClueMyVM::class.java) }
    /**
     * Holds at most one project id; an empty array means no project filter.
     */
    private var mListConditionProject = JSONArray()
    /**
     * An empty string means no date filter; the start and end dates are always set or cleared
     * together.
     */
    private var mListConditionStartDate: String = ""
    private var mListConditionEndDate: String = ""

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(
            R.layout.activity_clue_my,
            BaseConfig.StatusBarMode.DARK
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val simpleTitleView = findViewById<SimpleTitleView>(R.id.stv_title)
        simpleTitleView.setOnActionClickListener {
            onSearchClue()
        }
        simpleTitleView.onDoubleClick {
            mCmaRvContent.smoothScrollToPosition(0)
        }
        setupSimpleTitleView(simpleTitleView)

        if (mCurrentIsMyClue) {
            simpleTitleView.setTitleText("我的线索")
        } else
            simpleTitleView.setTitleText("下属线索")

        // Set before the first getNewClueList call so that the very first request already uses the
        // right scope.
        vm.setIsMyClue(mCurrentIsMyClue)

        init()
        setVm()

        // The spinner is switched on before the first load; the clueList observer switches it off
        // whether the response succeeds or fails.
        mCmaSrlRefresh.isRefreshing = true
        vm.loadBusinessProject()
        getNewClueList()
    }

    private fun init() {

        findViewById<View>(R.id.cma_iv_add).onClick {
            startActivity(Intent(this@ClueMyListActivity, ClueAddActivity::class.java))
        }

        mCmaFlMenuTime.onClick {

            val intent =
                Intent(this@ClueMyListActivity, DateRangePickActivity::class.java)
            // An existing range is passed on only when both ends are set, so the picker never
            // receives half a range.
            if (mListConditionStartDate.isNotEmptyy() && mListConditionEndDate.isNotEmptyy()) {
                intent.putExtra("start", mListConditionStartDate)
                intent.putExtra("end", mListConditionEndDate)
            }

            mSelectDateLauncher.launch(intent)
        }

        mCmaFlMenuProject.onClick {
            mCmaMpPicker.show()
        }
        // Only the first picked entry is used, and an empty pick is ignored. The filter array is
        // rebuilt each time, so a pick replaces the earlier project rather than adding to it.
        mCmaMpPicker.setOnMenuPickerListener { list ->
            if (list.isNotEmpty()) {
                mListConditionProject = JSONArray()
                // Matches the synthetic first entry added in the businessProject observer. It has
                // an empty id, so it leaves the filter empty and shows the label in bold.
                if (list[0].name == "全部项目") {
                    mCmaTvMenuProjectText.typeface = Typeface.DEFAULT_BOLD
                    mCmaTvMenuProjectText.textSize = 14f
                    mCmaTvMenuProjectText.text = list[0].name
                } else {
                    mCmaTvMenuProjectText.typeface = Typeface.DEFAULT
                    mCmaTvMenuProjectText.textSize = 13f
                    mCmaTvMenuProjectText.text = list[0].name
                    mListConditionProject.put(list[0].id)
                }
                getNewClueList()
            }
        }

        mCmaSrlRefresh.setOnRefreshListener {
            getNewClueList()
        }

        mAdapter = ClueMyAdapter(R.layout.item_clue_my, mClueStuEntityList)
        // The position indexes mClueStuEntityList directly, which is valid because the adapter
        // shares that list.
        mAdapter.setOnItemClickListener { _, _, position ->

            val clueStuEntity: ClueStuEntity = mClueStuEntityList[position]
            if (mCurrentIsSelectReturn) {
                val intent = Intent()
                intent.putExtra("student_id", clueStuEntity.id)
                intent.putExtra("student_name", clueStuEntity.realname)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                val intent = Intent(
                    this@ClueMyListActivity,
                    ClueDetailActivity::class.java
                )
                intent.putExtra("student_id", clueStuEntity.id)
                startActivity(intent)
            }
        }
        mAdapter.setOnLoadMoreListener(this, mCmaRvContent)
        mAdapter.disableLoadMoreIfNotFullPage()

        mCmaRvContent.layoutManager = LinearLayoutManager(this)
        mCmaRvContent.adapter = mAdapter
    }

    private fun setVm() {
        // Page 1 clears the list first; later pages append. Fewer than 20 items means no further
        // page. For example, a first page of 12 turns load-more off, while a third page of 20
        // calls loadMoreComplete so another request can follow.
        vm.clueList.observe(
            this
        ) { clueStuEntityResponseApiResponse ->
            mCmaSrlRefresh.isRefreshing = false
            if (clueStuEntityResponseApiResponse != null && clueStuEntityResponseApiResponse.isSuccess) {
                if (clueStuEntityResponseApiResponse.data?.data != null) {
                    val ctList =
                        clueStuEntityResponseApiResponse.data?.data
                    if (mCurrentPageIndex == 1) {
                        mClueStuEntityList.clear()
                        // The adapter is passed the same list object it already holds, so clearing
                        // it empties the shown rows before the new items are added.
                        mAdapter.setNewData(mClueStuEntityList)
                        if (ctList!!.size < 20) {
                            mAdapter.setEnableLoadMore(false)
                        } else {
                            mAdapter.setEnableLoadMore(true)
                        }
                    } else {
                        if (ctList!!.size < 20) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                    }
                    clueStuEntityResponseApiResponse.data?.data?.let { mClueStuEntityList.addAll(it) }
                    mAdapter.notifyDataSetChanged()
                }
            }
            // A failed page 1 leaves the current rows and load-more state unchanged; only
            // follow-on pages are rolled back.
            if (mCurrentPageIndex > 1 && (clueStuEntityResponseApiResponse == null || !clueStuEntityResponseApiResponse.isSuccess || clueStuEntityResponseApiResponse.data?.data == null)) {
                // A failed follow-on page is requested again on retry.
                mCurrentPageIndex--
                mAdapter.loadMoreFail()
            }
            // Runs after every response, so the empty view follows whatever the list holds,
            // including after a failed first load.
            mEmptyView.setVisible(mClueStuEntityList.isEmpty())
        }

        // An empty project list is ignored, so the picker keeps whatever data it had. Otherwise a
        // selected "all" entry with an empty id is put in front of the server projects.
        vm.businessProject.observe(this, Observer { classList: MutableList<MenuPickerEntity> ->
            if (classList.isNotEmpty()) {
                val menuPickerData: MutableList<IMenuPickerData> = ArrayList()
                menuPickerData.add(MenuPickerEntity("", "全部项目", true))
                menuPickerData.addAll(classList)
                mCmaMpPicker.setPickerData(menuPickerData, false)
            }
        })
    }

    /**
     * Type 0 searches the user's own clues and 1 searches subordinates'; the select-return flag is
     * forwarded so the search screen can return a pick too.
     */
    private fun onSearchClue() {
        val intent = Intent(this@ClueMyListActivity, ClueSearchActivity::class.java)
        intent.putExtra("select_return", mCurrentIsSelectReturn)
        if (mCurrentIsMyClue) {
            intent.putExtra("type", 0)
        } else {
            intent.putExtra("type", 1)
        }
        mSearchSelectLauncher.launch(intent)
    }

    /**
     * Registered as a field initializer, which satisfies the rule that launchers be registered
     * before the activity starts. A successful search result is passed straight through to this
     * screen's caller, but only in select-return mode.
     */
    private val mSearchSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (mCurrentIsSelectReturn) {
                    setResult(RESULT_OK, it.data)
                    finish()
                }
            }
        }

    /**
     * "is_all" clears the range and restores the bold default label. Otherwise both extras must be
     * present; dashes are shown as slashes while the stored dates keep their raw form.
     */
    private val mSelectDateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                if (it.data!!.hasExtra("is_all")) {
                    mCmaTvMenuTimeRange.typeface = Typeface.DEFAULT_BOLD
                    mCmaTvMenuTimeRange.text = "跟进时间"
                    mCmaTvMenuTimeRange.textSize = 14f
                    mListConditionStartDate = ""
                    mListConditionEndDate = ""
                    getNewClueList()
                } else if (it.data!!.hasExtra("start") && it.data!!.hasExtra("end")) {
                    val start = it.data!!.getStringExtra("start")
                    val end = it.data!!.getStringExtra("end")
                    mCmaTvMenuTimeRange.text = "$start~$end".replace("-", "/")
                    mCmaTvMenuTimeRange.typeface = Typeface.DEFAULT
                    mCmaTvMenuTimeRange.textSize = 13f
                    mListConditionStartDate = start.toString()
                    mListConditionEndDate = end.toString()
                    getNewClueList()
                }
            }
        }

    /**
     * Every filter change and pull-to-refresh comes through here, so the results always restart
     * from the first page.
     */
    private fun getNewClueList() {
        mCmaSrlRefresh.isRefreshing = true
        mCurrentPageIndex = 1
        vm.getClueList(
            mCurrentPageIndex,
            mListConditionStartDate,
            mListConditionEndDate,
            mListConditionProject
        )
    }

    /**
     * Advances the page before requesting it; the observer rolls it back if the response fails, so
     * a retry asks for the same page.
     */
    override fun onLoadMoreRequested() {
        mCurrentPageIndex++
        vm.getClueList(
            mCurrentPageIndex,
            mListConditionStartDate,
            mListConditionEndDate,
            mListConditionProject
        )
    }
}
