/*
 * Binds each CityPickerInfo row in a list adapter: it fills the title and latter text from the
 * entry's city and shows a selection mark only for picked entries.
 */
package com.garlalia.merchant.widget.citypicker

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.merchant.R

class CityPickerAdapter(
    context: Context?,
    layoutId: Int,
    list: MutableList<CityPickerDialog.CityPickerInfo>
) : CommonAdapter<CityPickerDialog.CityPickerInfo>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, entity: CityPickerDialog.CityPickerInfo, position: Int) {
        holder.setText(R.id.pci_tv_title, entity.city.name)
            .setText(R.id.pci_tv_latter, entity.city.latter)

        val ivSelected = holder.getView<ImageView>(R.id.pci_iv_selected)
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift when
        // isPick changes.
        if (entity.isPick) {
            ivSelected.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.INVISIBLE
        }
    }

}
