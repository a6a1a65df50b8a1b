/*
 * Binds PickerEntity items to list rows: each row shows the entity's name, and when the adapter
 * was built with isMutable true it also shows a selected or unselected icon chosen by isPicked.
 */
package com.garlalia.merchant.widget.form.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garlalia.base_core.adapter.CommonAdapter;
import com.garlalia.base_core.adapter.base.ViewHolder;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.form.picker.PickerEntity;

import java.util.List;

public class PickerAdapter extends CommonAdapter<PickerEntity> {

    private boolean mIsMutable;

    public PickerAdapter(Context context, int layoutId, List<PickerEntity> datas, boolean isMutable) {
        super(context, layoutId, datas);
        this.mIsMutable = isMutable;
    }

    @Override
    protected void convert(ViewHolder holder, PickerEntity data, int position) {
        holder.setText(R.id.pci_tv_title, data.getName());

        ImageView pickSelected = holder.getView(R.id.pci_iv_selected);
        // With isMutable false the icon is GONE, so rows show the name only.
        if (mIsMutable) {
            pickSelected.setVisibility(View.VISIBLE);

            if (data.isPicked()) {
                pickSelected.setImageResource(R.mipmap.ic_picker_select);
            } else {
                pickSelected.setImageResource(R.mipmap.ic_picker_unselect);
            }
        } else {
            pickSelected.setVisibility(View.GONE);
        }
    }
}
