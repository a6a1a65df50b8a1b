/*
 * Supplies the fragment_pk_info layout to its lazy-loading base; the view setup and data-loading
 * hooks are empty.
 */
package com.garlalia.merchant.view.pk

import android.view.View
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R

/**
 * 活动情况
 */
class PkInfoFragment : BaseLazyFragment() {

    override fun getLayoutResId() = R.layout.fragment_pk_info

    override fun initView(view: View) {

    }

    override fun lazyLoadData() {

    }
}
