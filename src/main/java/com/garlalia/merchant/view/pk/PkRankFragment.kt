/*
 * Shows a vertical ranking list. initView binds a RecyclerView to an adapter over mRankDataList.
 * lazyLoadData later fills that same list with blank UserEntity rows and refreshes the adapter.
 */
package com.garlalia.merchant.view.pk

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.viewadapter.pk.PkRankAdapter

/**
 * 排行
 */
class PkRankFragment : BaseLazyFragment() {

    private lateinit var mRvContent: RecyclerView
    private lateinit var mPkRankAdapter: PkRankAdapter
    /**
     * Passed by reference to the adapter, so rows appear by mutating this list and then notifying.
     */
    private val mRankDataList = mutableListOf<UserEntity>()

    override fun getLayoutResId() = R.layout.fragment_pk_rank

    override fun initView(view: View) {
        mRvContent = view.findViewById(R.id.pkrf_rv_content)

        mPkRankAdapter = PkRankAdapter(context, R.layout.item_home_page_rank, mRankDataList)

        mRvContent.apply {
            layoutManager = LinearLayoutManager(this@PkRankFragment.context)
            adapter = mPkRankAdapter
        }
    }

    override fun lazyLoadData() {
        // Each row is added before the check, so index values 0 through 20 give 21 entries. A
        // repeated call appends another 21.
        var index = 0
        while (true) {
            mRankDataList.add(UserEntity())
            if (++index > 20) { break }
        }
        mPkRankAdapter.notifyDataSetChanged()
    }
}
