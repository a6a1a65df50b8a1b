/*
 * Click handler that asks the activity to close the content view while it is visible and to open
 * it otherwise, passing the arrow too.
 */
package com.garlalia.merchant.view.stu

import android.view.View

private class ContentToggleClickListener(
    private val content: View, private val activity: StuDetailActivity, private val arrow: View
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Only VISIBLE counts as open, so INVISIBLE and GONE both lead to openDetail.
        if (content.visibility == View.VISIBLE) {
            activity.closeDetail(content, arrow)
        } else {
            activity.openDetail(content, arrow)
        }
    }
}
