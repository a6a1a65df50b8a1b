package com.garlalia.base_core.adapter

import android.content.Context
import com.garlalia.base_core.adapter.base.ViewHolder

/**
 * A CommonAdapter whose rows are filled by the lambda given at construction.
 */
class SimpleCommAdapter<T>(
    context: Context?,
    layoutId: Int,
    datas: MutableList<T>,
    private val converter: (ViewHolder, T, Int) -> Unit
) : CommonAdapter<T>(context, layoutId, datas) {

    override fun convert(holder: ViewHolder, t: T, position: Int) {
        converter(holder, t, position)
    }
}
