/*
 * Robolectric test of FilterView with two groups, year and pay, of two tags each. Confirm must
 * report only the selected tags, grouped by type, and reset must clear old picks before new ones
 * show.
 */
package com.garlalia.merchant.widget.filter

import android.view.View
import android.view.ViewGroup
import com.garlalia.merchant.R
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FilterViewSelectionTest {

    /**
     * Builds a new tag on each call, so the checks rest on equal values, not identity.
     */
    private fun tag(type: String, id: String) = FilterTagEntity(id, "n$id", type, "t$type", "$type-$id")

    @Test
    fun confirmReportsOnlySelectedTagsGroupedByType() {
        val view = FilterView(RuntimeEnvironment.getApplication())
        val year = FilterEntity("year", "tyear", listOf(tag("year", "1"), tag("year", "2")))
        val pay = FilterEntity("pay", "tpay", listOf(tag("pay", "1"), tag("pay", "2")))
        view.setFilterData(listOf(year, pay))
        var result: List<FilterEntity>? = null
        view.setOnSelectListener { result = it }

        // pay-2 stays picked while year-1 is picked and then dropped, so the year group is left
        // out of the result.
        view.selectFilter(tag("pay", "2"))
        view.selectFilter(tag("year", "1"))
        view.unSelectFilter(tag("year", "1"))
        view.findViewById<View>(R.id.fvl_tv_confirm).performClick()
        assertEquals(listOf(FilterEntity("pay", "tpay", listOf(tag("pay", "2")))), result)

        view.findViewById<View>(R.id.fvl_tv_reset).performClick()
        view.selectFilter(tag("year", "2"))
        view.selectFilter(tag("year", "1"))
        val groups = view.findViewById<ViewGroup>(R.id.fvl_ll_filter_content)
        fun selected(i: Int) = groups.getChildAt(i).findViewById<TagFlowLayout>(R.id.fvi_tfl_tag).selectedList
        // year-2 and year-1 select positions 0 and 1 of the first group; the pay group is empty
        // because reset cleared pay-2.
        assertEquals(setOf(0, 1), selected(0))
        assertEquals(emptySet<Int>(), selected(1))
    }
}
