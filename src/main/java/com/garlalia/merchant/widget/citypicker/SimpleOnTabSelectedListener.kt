/*
 * A TabLayout listener whose every method does nothing, so subclasses override only the callbacks
 * they need.
 */
package com.garlalia.merchant.widget.citypicker

import com.google.android.material.tabs.TabLayout

open class SimpleOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
