/*
 * Binds each PickerEntity row by writing its name to the title view and showing the check image
 * only while the entity is marked picked.
 */
package com.garlalia.merchant.widget.form.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garlalia.base_core.adapter.CommonAdapter;
import com.garlalia.base_core.adapter.base.ViewHolder;
import com.garlalia.merchant.R;

import java.util.List;

/**
 * @desc：级联选择器
 */

public class CascadePickerAdapter extends CommonAdapter<PickerEntity> {


    public CascadePickerAdapter(Context context, int layoutId, List<PickerEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PickerEntity entity, int index) {
        holder.setText(R.id.pci_tv_title, entity.getName());
        ImageView ivSelected = holder.getView(R.id.pci_iv_selected);
        // Visibility is set in both cases, so a recycled row never keeps the previous item's
        // check; GONE also frees the icon's space.
        ivSelected.setVisibility(entity.isPicked() ? View.VISIBLE : View.GONE);
    }
}
