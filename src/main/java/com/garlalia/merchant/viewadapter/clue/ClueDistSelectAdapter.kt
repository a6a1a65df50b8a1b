/*
 * Binds each employee to a row showing its realname and a select or unselect icon; which icon
 * shows depends only on the item's isSelect flag at bind time.
 */
package com.garlalia.merchant.viewadapter.clue

import android.content.Context
import android.widget.ImageView
import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.EmployeeEntity

class ClueDistSelectAdapter(context: Context,
                            layoutId: Int,
                            list: MutableList<EmployeeEntity>)
    : CommonAdapter<EmployeeEntity>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, employee: EmployeeEntity, position: Int) {
        val ivSelect = holder.getView<ImageView>(R.id.cdsi_iv_select) as ImageView

        // Both branches set an image, so the icon matches isSelect and not whatever the view
        // showed before.
        if(employee.isSelect) {
            ivSelect.setImageResource(R.mipmap.ic_clue_select)
        } else {
            ivSelect.setImageResource(R.mipmap.ic_picker_unselect)
        }

        holder.setText(R.id.cdsi_tv_name, employee.realname)
    }

}
