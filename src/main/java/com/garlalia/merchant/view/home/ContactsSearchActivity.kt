/*
 * Searches employees through ContactsSearchVM on top of CommonSearchActivity. realSearch passes
 * only the typed text to the view model and ignores pageIndex. Each searchEmployeeListLD result
 * replaces mDataSource, which is the list the adapter from loadAdapter shares. The activity then
 * notifies the adapter and shows the empty view when nothing matched. loadTabs supplies no tab
 * titles.
 */
package com.garlalia.merchant.view.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.viewadapter.home.ContactsAdapter
import com.garlalia.merchant.viewmodel.home.ContactsSearchVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonSearchActivity

@AndroidEntryPoint(CommonSearchActivity::class)
class ContactsSearchActivity : Hilt_ContactsSearchActivity() {
    private val mViewModel: ContactsSearchVM by lazy { ViewModelProvider(this).get(ContactsSearchVM::class.java) }
    /**
     * Shared with the adapter, so results are copied into it rather than assigned.
     */
    private val mDataSource by lazy { mutableListOf<EmployeeEntity>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the view model's loading state to the base class.
        initLiveData(mViewModel.loadingLD)
        mViewModel.searchEmployeeListLD.observe(this, {
            mDataSource.clear()
            mDataSource.addAll(it)
            notifyDataSetChanged()
            updateEmptyVisible(mDataSource.isEmpty())
        })
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val contactsAdapter = ContactsAdapter(this, R.layout.item_contacts, mDataSource)
        // Switches the shared contacts adapter into its search-page mode.
        contactsAdapter.setIsSearchPage(true)
        contactsAdapter.setOnContactClickListener { employee ->
            startActivity(Intent(this, ContactsDetailActivity::class.java).apply {
                // Uses the same "employee" extra key as the contacts page, so
                // ContactsDetailActivity is opened the same way from both screens.
                putExtra("employee", employee)
            })
        }
        return contactsAdapter
    }

    override fun loadTabs(): List<String>? = null

    override fun realSearch(input: String, pageIndex: Int) {
        mViewModel.searchEmployeeList(input)
    }
}
