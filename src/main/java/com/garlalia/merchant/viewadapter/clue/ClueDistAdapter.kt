/*
 * Binds each clue entity to a selectable row: an icon chosen from the item's isSelected flag, a
 * title of place and project names, and labelled name, source and phone texts. The adapter keeps
 * no selection state of its own.
 */
package com.garlalia.merchant.viewadapter.clue

import android.widget.ImageView
import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.util.nullOrDefValue

class ClueDistAdapter(layoutId: Int, list: MutableList<ClueStuEntity>)
    : BaseQuickAdapter<ClueStuEntity, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder?, item: ClueStuEntity?, position: Int) {
        // A null holder or item ends the bind early, leaving that row's views unchanged.
        helper ?: return
        item ?: return

        val ivSelect = helper.getView<ImageView>(R.id.cdi_iv_select) as ImageView

        if(item.isSelected) {
            ivSelect.setImageResource(R.mipmap.ic_clue_select)
        } else {
            ivSelect.setImageResource(R.mipmap.ic_clue_unselect)
        }

        // 市辖区时用省份名代替城市名
        val strTitle = if("市辖区" == item.city_id_name) {
            "${item.province_id_name} ${item.project_id_name}"
        } else {
            "${item.city_id_name} ${item.project_id_name}"
        }

        // The two title parts are joined by one space, and the phone goes through nullOrDefValue
        // before its label is added.
        helper.setText(R.id.cdi_tv_title, strTitle)
                .setText(R.id.cdi_tv_name, "姓名：${item.realname}")
                .setText(R.id.cdi_tv_from, "数据来源：${item.source_id_name}")
                .setText(R.id.cdi_tv_phone, "联系电话：${item.phone.nullOrDefValue()}")
    }
}
