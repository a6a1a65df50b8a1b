/*
 * Turns a list of strings into tappable rows inside one vertical container and rebuilds it on each
 * setItems call; each row's click handler captures its own index and text. The views are found in
 * initView while the base constructor runs, so the chained setters work as soon as the object
 * exists.
 */
package com.garlalia.base_core.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlalia.base_core.R;

import java.util.List;

/**
 * A list of choices above a cancel button. A tap on a choice gives its position and text to the
 * listener, dismissing the sheet first unless setItemClickedAutoDismiss(false).
 */
public class BottomItemsDialog extends BaseBottomDialog {

    public interface OnBottomItemClickListener {
        void onItemClick(int position, String text);
    }

    /**
     * Set by initView during super(); a field initializer here would run afterwards and wipe it.
     */
    private LinearLayout mLlItems;
    private boolean mItemClickedAutoDismiss = true;
    private OnBottomItemClickListener mOnBottomItemClickListener;

    public BottomItemsDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogRes() {
        return R.layout.base_core_dialog_bottom_items;
    }

    @Override
    protected void initView(View view) {
        mLlItems = view.findViewById(R.id.base_core_bid_ll_items);
        view.findViewById(R.id.base_core_bid_tv_cancel).setOnClickListener(v -> hide());
    }

    public BottomItemsDialog setItems(List<String> items) {
        // Clears earlier rows so a second call replaces the list; an empty list leaves no rows,
        // only cancel.
        mLlItems.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mLlItems.getContext());
        for (int i = 0; i < items.size(); i++) {
            // Dividers sit only between rows: three items give row, divider, row, divider, row.
            if (i > 0) {
                View divider = new View(mLlItems.getContext());
                divider.setBackgroundColor(ContextCompat.getColor(mLlItems.getContext(), R.color.base_core_divider));
                mLlItems.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int position = i;
            final String text = items.get(i);
            TextView item = (TextView) inflater.inflate(R.layout.base_core_item_bottom_items, mLlItems, false);
            item.setText(text);
            item.setOnClickListener(v -> {
                // The sheet closes before the listener runs; the flag is read at tap time, not
                // when the rows are built.
                if (mItemClickedAutoDismiss) {
                    hide();
                }
                if (mOnBottomItemClickListener != null) {
                    mOnBottomItemClickListener.onItemClick(position, text);
                }
            });
            mLlItems.addView(item);
        }
        return this;
    }

    public BottomItemsDialog setItemClickedAutoDismiss(boolean autoDismiss) {
        mItemClickedAutoDismiss = autoDismiss;
        return this;
    }

    public BottomItemsDialog setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        mOnBottomItemClickListener = listener;
        return this;
    }
}
