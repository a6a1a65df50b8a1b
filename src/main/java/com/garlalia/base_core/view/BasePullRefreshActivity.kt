/*
 * Looks up the title bar, refresh layout and list by id right after super.onCreate, so the layout
 * named in getActivityBaseConfig must be the content view by then; subclasses fill in the title,
 * adapter, optional layout manager and refresh handling through hooks, then drive the spinner and
 * redraws through the public helpers.
 */
package com.garlalia.base_core.view

import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlalia.base_core.R
import com.garlalia.base_core.widget.SimpleTitleView

/**
 * A list screen: title, pull-to-refresh and a RecyclerView. In onCreate the title is set up by
 * setupTitle, the adapter from loadAdapter() is attached, and then init() runs.
 */
abstract class BasePullRefreshActivity : BaseActivity() {

    /**
     * Assigned in onCreate; showRefresh, hideRefresh and notifyDataSetChanged throw if called
     * earlier.
     */
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    private lateinit var mRecyclerView: RecyclerView

    override fun getActivityBaseConfig(): BaseConfig? =
        BaseConfig(R.layout.base_core_activity_pull_refresh, BaseConfig.StatusBarMode.DARK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleView = ActivityCompat.requireViewById<SimpleTitleView>(this, R.id.base_core_stv_title)
        setupTitle(titleView)
        setupSimpleTitleView(titleView)

        mRefreshLayout = ActivityCompat.requireViewById(this, R.id.base_core_srl_refresh)
        // isRefreshEnabled is asked twice, so an override must give the same answer both times;
        // when it is false the pull gesture is off and onRefreshing is never wired.
        mRefreshLayout.isEnabled = isRefreshEnabled()
        if (isRefreshEnabled()) {
            mRefreshLayout.setOnRefreshListener { onRefreshing() }
        }

        mRecyclerView = ActivityCompat.requireViewById(this, R.id.base_core_rv_content)
        mRecyclerView.layoutManager = loadLayoutManager()
        // Attached before init(), so init can start loading and later call notifyDataSetChanged.
        mRecyclerView.adapter = loadAdapter()
        init()
    }

    abstract fun setupTitle(titleView: SimpleTitleView)

    abstract fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>

    abstract fun init()

    open fun isRefreshEnabled(): Boolean = true

    open fun onRefreshing() {}

    open fun loadLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    fun showRefresh() {
        mRefreshLayout.isRefreshing = true
    }

    fun hideRefresh() {
        mRefreshLayout.isRefreshing = false
    }

    fun notifyDataSetChanged() {
        mRecyclerView.adapter?.notifyDataSetChanged()
    }
}
