/*
 * Checks the load-more cycle of BaseQuickAdapter on a real RecyclerView. A listener counts page
 * requests while the test grows the backing list and reports each page as either complete or the
 * last one. After every change, a layout pass decides whether the end of the list asks for another
 * page.
 */
package com.garlalia.base_core.quickadapter

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseQuickAdapterLoadMoreTest {

    @Test
    fun endOfListAsksForTheNextPageUntilAShortPageEndsIt() {
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        rv.layoutManager = LinearLayoutManager(rv.context)
        val data = mutableListOf("1", "2")
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, data) {
            override fun convert(helper: BaseViewHolder, item: String, position: Int) {
                helper.setText(android.R.id.text1, item)
            }
        }
        var requests = 0
        adapter.setOnLoadMoreListener({ requests++ }, rv)
        rv.adapter = adapter
        // Measures and lays out at a fixed 480 by 2000 pixels, then drains the main looper so
        // anything posted during layout has run before the next assertion.
        fun bindVisibleRows() {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 480, 2000)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Two passes over the same end give one request: while a page is still pending, reaching
        // the end again does not ask again.
        bindVisibleRows()
        bindVisibleRows()
        assertEquals(1, requests)

        // Appending rows and then calling loadMoreComplete reopens loading, so the next pass asks
        // once more.
        data.addAll(listOf("3", "4"))
        adapter.loadMoreComplete()
        bindVisibleRows()
        assertEquals(2, requests)

        // loadMoreEnd marks the last page, so the next pass asks for nothing. The footer sits at
        // adapter position data.size, just after the last row, and shows its end view.
        data.add("5")
        adapter.loadMoreEnd()
        bindVisibleRows()
        assertEquals(2, requests)
        val footer = rv.findViewHolderForAdapterPosition(data.size)!!.itemView
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.base_core_lm_tv_end)!!.visibility)
    }
}
