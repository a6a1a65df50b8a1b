package com.garlalia.base_core.adapter.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {

    void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

    /**
     * @return true when the long press is consumed
     */
    boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
}
