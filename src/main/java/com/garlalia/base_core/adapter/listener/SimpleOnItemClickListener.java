/*
 * Leaves subclasses only onItemClick to write. Returning false lets CommonAdapter report every
 * long press as not handled.
 */
package com.garlalia.base_core.adapter.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An OnItemClickListener that leaves long presses unconsumed.
 */
public abstract class SimpleOnItemClickListener implements OnItemClickListener {

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
