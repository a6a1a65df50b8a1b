/*
 * Shows the employee contact list from MainVM in a pull-to-refresh RecyclerView and opens the
 * search or detail screen on taps. initView wires up the views and the adapter, then observes
 * employeeListLD. Each emission stops the refresh spinner and refills mEmployeeList in place, and
 * the adapter reads from that same list. lazyLoadData registers this fragment with EventBus and
 * starts the first load, and onDestroy unregisters it. A UserInfoChangeEvent reloads the list with
 * forceReq set to true.
 */
package com.garlalia.merchant.view.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlalia.base_core.util.onDoubleClick
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.event.UserInfoChangeEvent
import com.garlalia.merchant.viewadapter.home.ContactsAdapter
import com.garlalia.merchant.viewmodel.home.MainVM
import com.garlalia.merchant.widget.content.EmptyView
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.garlalia.base_core.view.BaseLazyFragment

@AndroidEntryPoint(BaseLazyFragment::class)
class ContactsPageFragment(val mViewModel: MainVM) : Hilt_ContactsPageFragment() {
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place and never
     * reassigned.
     */
    private val mEmployeeList = mutableListOf<EmployeeEntity>()
    private lateinit var mEmptyView: EmptyView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mContactsAdapter: ContactsAdapter

    // Reload the list only when the changed user is one of the shown contacts.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoChangeEvent) {
        var hasContact = false
        // If the list is empty, the range 0..-1 is empty and the loop does not run, so no reload
        // happens.
        for (index in 0..mEmployeeList.size - 1) {
            if (mEmployeeList[index].id == event.id) {
                hasContact = true
                break
            }
        }
        // Passes true as forceReq to getEmployeeList, while a swipe passes the default false.
        if (hasContact) onRefresh(true)
    }

    override fun getLayoutResId() = R.layout.fragment_page_contacts

    override fun initView(view: View) {
        val titleView = view.findViewById<SimpleTitleView>(R.id.cpf_stv_title).apply {
            // A double tap on the title scrolls the list back to the top.
            onDoubleClick { mRecyclerView.smoothScrollToPosition(0) }
            resetStatusBarHeight(statusBarHeight)
        }
        mEmptyView = view.findViewById(R.id.empty_view)
        mRecyclerView = view.findViewById(R.id.cpf_rv_content)
        mSwipeRefreshLayout = view.findViewById(R.id.cpf_srl_refresh)
        mSwipeRefreshLayout.setOnRefreshListener { onRefresh() }

        mContactsAdapter = ContactsAdapter(context, R.layout.item_contacts, mEmployeeList)
        mContactsAdapter.setOnSearchClickListener {
            startActivity(Intent(context, ContactsSearchActivity::class.java))
        }
        mContactsAdapter.setOnContactClickListener { employee ->
            startActivity(Intent(context, ContactsDetailActivity::class.java).apply {
                putExtra("employee", employee)
            })
        }
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = mContactsAdapter

        initObserve()
    }

    private fun initObserve() {
        // Runs on every new list, whether it came from a swipe, the first lazy load or an
        // event-driven reload.
        mViewModel.employeeListLD.observe(this, {
            // This clears the spinner that onRefresh turned on.
            mSwipeRefreshLayout.isRefreshing = false
            mEmployeeList.clear()
            mEmployeeList.addAll(it)
            mContactsAdapter.notifyDataSetChanged()
        })
    }

    override fun lazyLoadData() {
        // Registration happens here, so events are only received after the first lazy load.
        EventBus.getDefault().register(this)
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun onRefresh(forceReq: Boolean = false) {
        // Shows the spinner for loads that were not started by a swipe, which turns it on by
        // itself.
        if (!mSwipeRefreshLayout.isRefreshing) mSwipeRefreshLayout.isRefreshing = true
        mViewModel.getEmployeeList(forceReq)
    }
}
