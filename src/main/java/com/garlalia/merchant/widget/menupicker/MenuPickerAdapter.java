/*
 * Binds each picker row in a RecyclerView: the name goes into the title text, and the tick shows
 * only when the row is selected.
 */
package com.garlalia.merchant.widget.menupicker;

import android.content.Context;
import android.view.View;

import com.garlalia.base_core.adapter.CommonAdapter;
import com.garlalia.base_core.adapter.base.ViewHolder;
import com.garlalia.merchant.R;

import java.util.List;

public class MenuPickerAdapter extends CommonAdapter<IMenuPickerData> {
    public MenuPickerAdapter(Context context, int layoutId, List<IMenuPickerData> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IMenuPickerData menuPickerData, int position) {
        holder.setText(R.id.pci_tv_title, menuPickerData.getName());
        // INVISIBLE rather than GONE keeps the tick's space, so titles stay aligned whether or not
        // a row is ticked.
        holder.getView(R.id.pci_iv_selected).setVisibility(menuPickerData.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }
}
