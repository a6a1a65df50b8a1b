/*
 * Fills a clue row with a place-and-project title, labelled name, source and phone texts, and a
 * next follow-up line built from next_seller_date. Nothing is kept between binds: every text is
 * rebuilt from the item each time.
 */
package com.garlalia.merchant.viewadapter.clue

import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.nullOrDefValue

class ClueMyAdapter(
        layoutId: Int,
        list: MutableList<ClueStuEntity>)
    : BaseQuickAdapter<ClueStuEntity, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder?, item: ClueStuEntity?, position: Int) {
        // A null holder or item returns early without touching the row.
        helper ?: return
        item ?: return

        // 市辖区时用省份名代替城市名
        val strTitle = if("市辖区" == item.city_id_name) {
            "${item.province_id_name} ${item.project_id_name}"
        } else {
            "${item.city_id_name} ${item.project_id_name}"
        }

        helper.setText(R.id.cmi_tv_title, strTitle)
                .setText(R.id.cmi_tv_name, "姓名：${item.realname}")
                .setText(R.id.cmi_tv_from, "数据来源：${item.source_id_name}")
                .setText(R.id.cmi_tv_phone, "联系电话：${item.phone.nullOrDefValue()}")

        if(item.next_seller_date.isNotEmptyy()) {
            // A value of 10 or more characters keeps only characters 0 to 9, so a 19-character
            // value is cut to its first 10. The length check stops substring from throwing on
            // shorter values, which are shown whole.
            if(item.next_seller_date!!.length >= 10) {
                helper.setText(R.id.cmi_tv_next, "下次跟进时间："
                        + item.next_seller_date!!.substring(0, 10))
            } else {
                helper.setText(R.id.cmi_tv_next, "下次跟进时间：${item.next_seller_date}")
            }
        } else {
            // When isNotEmptyy is false, "--" stands in for the date.
            helper.setText(R.id.cmi_tv_next, "下次跟进时间：--")
        }
    }

}
