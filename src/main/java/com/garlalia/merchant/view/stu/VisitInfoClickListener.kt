/*
 * Click handler whose invoke ignores the view and does nothing.
 */
package com.garlalia.merchant.view.stu

import android.view.View

private object VisitInfoClickListener : (View) -> Unit {

    override fun invoke(it: View) {
    }
}
