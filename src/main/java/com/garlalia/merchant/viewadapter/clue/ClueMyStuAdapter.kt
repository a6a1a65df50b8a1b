/*
 * Fills a student clue row with the place-and-project title, name, phone, class or major, and next
 * follow-up date, reusing the cmi_ view ids. Here convert takes a non-null holder and item, so no
 * early return guards the bind.
 */
package com.garlalia.merchant.viewadapter.clue

import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.quickadapter.BaseViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.nullOrDefValue

class ClueMyStuAdapter(
        layoutId: Int,
        list: MutableList<ClueStuEntity>)
    : BaseQuickAdapter<ClueStuEntity, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder, item: ClueStuEntity, position: Int) {
        // 市辖区时用省份名代替城市名
        val strTitle = if("市辖区" == item.city_id_name) {
            "${item.province_id_name} ${item.project_id_name}"
        } else {
            "${item.city_id_name} ${item.project_id_name}"
        }

        helper.setText(R.id.cmi_tv_title, strTitle)
                .setText(R.id.cmi_tv_name, "姓名：${item.realname}")
                .setText(R.id.cmi_tv_phone, "联系电话：${item.phone.nullOrDefValue()}")
                .setText(R.id.cmi_tv_from, "班级/专业：${item.class_name.nullOrDefValue()}")

        if(item.next_seller_date.isNotEmptyy()) {
            // A value of 10 or more characters is trimmed to characters 0 to 9, and shorter values
            // are shown as they are, so substring never runs past the end.
            if(item.next_seller_date!!.length >= 10) {
                helper.setText(R.id.cmi_tv_next, "下次跟进时间："
                        + item.next_seller_date!!.substring(0, 10))
            } else {
                helper.setText(R.id.cmi_tv_next, "下次跟进时间：${item.next_seller_date}")
            }
        } else {
            helper.setText(R.id.cmi_tv_next, "下次跟进时间：--")
        }
    }

}
