/*
 * Runs a keyword search over clue records and shows the results in a paged list. The "type" extra
 * picks one of two adapters and is sent with every request, and "select_return" decides whether
 * tapping a row returns that record to the caller or opens its detail screen. Submitting from the
 * button or the keyboard resets to page 1 and asks the view model for results. Scrolling to the
 * end requests the next page. The observer on vm.clueList merges each reply into the shared list
 * and sets the load-more state from the reply's size.
 */
package com.garlalia.merchant.view.clue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.listener.SimpleTextWatcher
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.util.hideKeyboard
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.showKeyboard
import com.garlalia.merchant.viewadapter.clue.ClueMyAdapter
import com.garlalia.merchant.viewadapter.clue.ClueMyStuAdapter
import com.garlalia.merchant.viewmodel.clue.ClueSearchVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * 线索搜索
 */
@AndroidEntryPoint(BaseActivity::class)
class ClueSearchActivity : Hilt_ClueSearchActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Each view is looked up on first access, which happens in onCreate after super.onCreate.
     */
    private val mCsaVStatusBar by lazy { findViewById<View>(R.id.csa_v_status_bar) }
    private val mCsaIvBack by lazy { findViewById<ImageView>(R.id.csa_iv_back) }
    private val mCsaEtInput by lazy { findViewById<EditText>(R.id.csa_et_input) }
    private val mCsaIvClear by lazy { findViewById<ImageView>(R.id.csa_iv_clear) }
    private val mCsaTvConfirm by lazy { findViewById<TextView>(R.id.csa_tv_confirm) }
    private val mCsaTvHint by lazy { findViewById<TextView>(R.id.csa_tv_hint) }
    private val mCsaRvContent by lazy { findViewById<RecyclerView>(R.id.csa_rv_content) }

    // Adapter
    private var mClueMyAdapter: ClueMyAdapter? = null
    /**
     * Only the adapter matching mCurrentSearchType is created and the other stays null, so the
     * paired ?. calls elsewhere reach just the active one.
     */
    private var mClueMyStuAdapter: ClueMyStuAdapter? = null

    // ViewModel
    private val vm: ClueSearchVM by lazy { initViewModel(ClueSearchVM::class.java) }

    /**
     * The observer clears and refills this list, and the item-click handlers index into it by the
     * clicked position.
     */
    private val mClueStuEntityList = arrayListOf<ClueStuEntity>()

    // 分页相关
    private var mCurrentPageIndex: Int = 1

    // 搜索关键字
    private var tempSearchKeyword: String = ""

    // 此页面类型
    private var mCurrentSearchType: Int = 0

    // 选择后返回的跳转
    private var mCurrentSelectReturn: Boolean = false

    /**
     * Supplies the search layout and a dark status bar style to BaseActivity.
     */
    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_common_search, BaseConfig.StatusBarMode.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetStatusBarHeight(mCsaVStatusBar)

        // Both extras are read before setAdapter runs, because the adapter choice and the click
        // behaviour depend on them.
        mCurrentSearchType = intent.getIntExtra("type", 0)
        mCurrentSelectReturn = intent.getBooleanExtra("select_return", false)

        // The order matters: listeners and focus come first, then the adapter that depends on the
        // extras, then the observer that feeds that adapter.
        init()
        setAdapter()
        setVm()
    }

    private fun init() {
        mCsaIvBack.onClick { finish() }

        // Clearing the text triggers afterTextChanged, which hides this clear icon again.
        mCsaIvClear.onClick {
            mCsaEtInput.editableText.clear()
            showKeyboard()
        }

        mCsaTvConfirm.text = "搜索"
        mCsaTvConfirm.onClick {
            onSearchAction()
        }

        // Besides toggling the clear icon, each edit shows the hint again if the list is empty,
        // for example after a search that found nothing.
        mCsaEtInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    mCsaIvClear.visibility = View.VISIBLE
                } else {
                    mCsaIvClear.visibility = View.GONE
                }

                if (mClueStuEntityList.size == 0) {
                    mCsaTvHint.visibility = View.VISIBLE
                } else {
                    mCsaTvHint.visibility = View.GONE
                }
            }
        })

        mCsaTvHint.visibility = View.VISIBLE
        mCsaTvHint.text = "注：按照姓名/联系电话筛选线索数据"
        mCsaEtInput.requestFocus()
        showKeyboard()

        // The DONE and SEARCH actions run the search, and so does a hardware Enter key under any
        // other action. Returning true consumes the event; anything else returns false so the
        // default handling still applies.
        mCsaEtInput.setOnEditorActionListener { _, i, event ->
            when (i) {
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEARCH -> {
                    onSearchAction()
                    return@setOnEditorActionListener true
                }
                else -> {
                    // The KeyEvent is null when the callback comes from an IME action instead of a
                    // key press, hence the safe call.
                    event?.run {
                        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                            onSearchAction()
                            return@setOnEditorActionListener true
                        }
                    }
                }
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * 设置Adapter
     */
    private fun setAdapter() {
        mCsaRvContent.layoutManager = LinearLayoutManager(this)

        // Types 0 and 1 share ClueMyAdapter and type 2 uses ClueMyStuAdapter; any other type sets
        // no adapter.
        when (mCurrentSearchType) {
            0,
            1 -> {
                mClueMyAdapter = ClueMyAdapter(R.layout.item_clue_my, mClueStuEntityList)
                mClueMyAdapter!!.setOnItemClickListener { adapter, view, position ->
                    val entity = mClueStuEntityList[position]
                    // In select mode the id and realname go back to the caller as RESULT_OK and
                    // the screen closes; otherwise only the id is passed to ClueDetailActivity.
                    if (mCurrentSelectReturn) {
                        // 返回数据
                        val intent = Intent()
                        intent.putExtra("student_id", entity.id)
                        intent.putExtra("student_name", entity.realname)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        val intent = Intent(this, ClueDetailActivity::class.java)
                        intent.putExtra("student_id", entity.id)
                        startActivity(intent)
                    }
                }
                // This activity is the load-more listener, so reaching the list's end calls
                // onLoadMoreRequested.
                mClueMyAdapter?.setOnLoadMoreListener(this, mCsaRvContent)
                mClueMyAdapter?.disableLoadMoreIfNotFullPage()
                mCsaRvContent.adapter = mClueMyAdapter
            }
            2 -> {
                mClueMyStuAdapter = ClueMyStuAdapter(R.layout.item_clue_my, mClueStuEntityList)
                mClueMyStuAdapter!!.setOnItemClickListener { adapter, view, position ->
                    val entity = mClueStuEntityList[position]
                    if (mCurrentSelectReturn) {
                        // 返回数据
                        val intent = Intent()
                        intent.putExtra("student_id", entity.id)
                        intent.putExtra("student_name", entity.realname)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        val intent = Intent(this, ClueDetailActivity::class.java)
                        intent.putExtra("student_id", entity.id)
                        startActivity(intent)
                    }
                }
                mClueMyStuAdapter?.setOnLoadMoreListener(this, mCsaRvContent)
                mClueMyStuAdapter?.disableLoadMoreIfNotFullPage()
                mCsaRvContent.adapter = mClueMyStuAdapter
            }
        }
    }

    private fun setVm() {
        vm.clueList.observe(this) { clueListRes ->
            hideLoading()

            // On a failed or empty response the list stays as it was. For a later page the load-more
            // round is marked failed and the page index goes back, so the next scroll retries it.
            if (clueListRes != null && clueListRes.isSuccess()) {
                if (clueListRes.data != null && clueListRes.data?.data != null) {
                    val clueStuEntityList = clueListRes.data?.data

                    when {
                        // A first-page reply replaces the list. Load-more is enabled only when the
                        // page holds at least 20 items: 20 leaves it on, 7 turns it off.
                        mCurrentPageIndex == 1 -> {
                            mClueStuEntityList.clear()
                            mClueMyAdapter?.setNewData(mClueStuEntityList)
                            mClueMyStuAdapter?.setNewData(mClueStuEntityList)

                            if (clueStuEntityList!!.size < 20) {
                                mClueMyAdapter?.setEnableLoadMore(false)
                                mClueMyStuAdapter?.setEnableLoadMore(false)
                            } else {
                                mClueMyAdapter?.setEnableLoadMore(true)
                                mClueMyStuAdapter?.setEnableLoadMore(true)
                            }
                        }
                        else -> {
                            // A later page with fewer than 20 items, for example 12, ends paging
                            // for good; a full page of 20 just finishes this round so more can be
                            // requested.
                            if (clueStuEntityList!!.size < 20) {
                                mClueMyAdapter?.loadMoreEnd()
                                mClueMyStuAdapter?.loadMoreEnd()
                            } else {
                                mClueMyAdapter?.loadMoreComplete()
                                mClueMyStuAdapter?.loadMoreComplete()
                            }
                        }
                    }
                    // The new items are appended after either branch, so on page 1 they fill the
                    // list that was just cleared.
                    mClueStuEntityList.addAll(clueListRes.data?.data!!)
                    mClueMyAdapter?.notifyDataSetChanged()
                    mClueMyStuAdapter?.notifyDataSetChanged()
                    // Returning here skips the failure handling below.
                    return@observe
                }
            }
            // A failed first page leaves the index at 1 and the load-more state unchanged.
            if (mCurrentPageIndex > 1) {
                mCurrentPageIndex--
                mClueMyAdapter?.loadMoreFail()
                mClueMyStuAdapter?.loadMoreFail()
            }
        }
    }

    /**
     * 搜索
     */
    private fun onSearchAction() {
        // The search runs only when isNotEmptyy passes for the typed text; otherwise nothing
        // happens.
        if (mCsaEtInput.text.toString().isNotEmptyy()) {
            // The keyword is stored so later pages query the submitted text, not whatever is in
            // the box when the user scrolls.
            tempSearchKeyword = mCsaEtInput.text.toString()
            mCsaTvHint.visibility = View.GONE
            hideKeyboard()

            showLoading()
            // Resetting to page 1 makes the observer treat the reply as a fresh result set.
            mCurrentPageIndex = 1
            vm.getClueList(mCurrentSearchType, mCurrentPageIndex, tempSearchKeyword)
        }
    }

    override fun onLoadMoreRequested() {
        // The index moves ahead before the request, and the observer moves it back if that page
        // fails.
        mCurrentPageIndex++
        vm.getClueList(mCurrentSearchType, mCurrentPageIndex, tempSearchKeyword)
    }
}
