/*
 * Binds each PickerEntity's name to the title view and sets the row icon to the selected or
 * unselected image according to its picked flag; SimplePicker triggers a redraw after changing
 * flags.
 */
package com.garlalia.merchant.widget.form.picker;

import android.content.Context;
import android.widget.ImageView;

import com.garlalia.base_core.adapter.CommonAdapter;
import com.garlalia.base_core.adapter.base.ViewHolder;
import com.garlalia.merchant.R;

import java.util.List;

/**
 * @desc：简单的选择器
 */

public class SimplePickerAdapter extends CommonAdapter<PickerEntity> {

    public SimplePickerAdapter(Context context, int layoutId, List<PickerEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PickerEntity entity, int position) {
        holder.setText(R.id.pci_tv_title, entity.getName());
        ImageView imageView = holder.getView(R.id.pci_iv_selected);
        // Both branches set an image, so a recycled row never shows the previous item's icon.
        if (entity.isPicked()) {
            imageView.setImageResource(R.mipmap.ic_picker_select);
        } else {
            imageView.setImageResource(R.mipmap.ic_picker_unselect);
        }
    }
}
