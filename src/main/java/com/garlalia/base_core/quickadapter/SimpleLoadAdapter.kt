package com.garlalia.base_core.quickadapter

/**
 * A BaseQuickAdapter whose rows are filled by the lambda given at construction.
 */
class SimpleLoadAdapter<T>(
    layoutResId: Int,
    data: MutableList<T>,
    private val converter: (BaseViewHolder, T, Int) -> Unit
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: T, position: Int) {
        converter(helper, item, position)
    }
}
