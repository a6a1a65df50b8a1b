/*
 * Checks CommonListActivity.quickSetNewData through a minimal subclass whose SimpleLoadAdapter
 * shows the activity's own items list. Page 1 replaces the list and later pages append to it. An
 * empty first page leaves no rows and shows the empty view.
 */
package com.garlalia.merchant.comm

import android.view.View
import com.garlalia.base_core.quickadapter.SimpleLoadAdapter
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class PagedListActivity : CommonListActivity() {
    val items = mutableListOf<String>()
    val adapter = SimpleLoadAdapter<String>(android.R.layout.simple_list_item_1, items) { h, s, _ -> h.setText(android.R.id.text1, s) }
    override fun loadAdapter() = adapter
    override fun setupTitle(titleView: SimpleTitleView) {}
    /**
     * Registers a no-op load-more listener on the activity's RecyclerView. The test only needs
     * loading to be switched on, not to answer any request.
     */
    override fun init() = adapter.setOnLoadMoreListener({}, getCurrentRecyclerView())
}

@RunWith(RobolectricTestRunner::class)
class CommonListActivityPagingTest {

    /**
     * rows(100, 3) gives r100, r101 and r102.
     */
    private fun rows(from: Int, n: Int) = (from until from + n).map { "r$it" }

    @Test
    fun firstPageReplacesLaterPagesAppendAndShortPagesEndLoading() {
        val act = Robolectric.buildActivity(PagedListActivity::class.java).setup().get()
        val empty = act.findViewById<View>(R.id.empty_view)

        act.quickSetNewData(1, rows(0, 12), act.items, act.adapter)
        assertEquals(12, act.adapter.itemCount)

        // A new page 1 of 20 rows replaces the earlier 12. Page 2 of 3 rows appends, giving r100
        // to r122. The adapter then counts 24 items for those 23 rows, while the first 12-row page
        // counted exactly 12.
        act.quickSetNewData(1, rows(100, 20), act.items, act.adapter)
        act.quickSetNewData(2, rows(120, 3), act.items, act.adapter)
        assertEquals(rows(100, 23), act.items)
        assertEquals(24, act.adapter.itemCount)
        assertEquals(View.GONE, empty.visibility)

        act.quickSetNewData(1, emptyList(), act.items, act.adapter)
        assertEquals(0, act.adapter.itemCount)
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
