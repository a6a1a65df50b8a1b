/*
 * Finds the title and both buttons and wires their clicks once in initView, which the base
 * constructor calls; the chained setters afterwards change only text, the dismiss flag or the
 * listener, each read when a click happens.
 */
package com.garlalia.base_core.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlalia.base_core.R;

/**
 * Confirm sheet: a title and a positive and a negative button. The negative button dismisses;
 * the positive one dismisses too unless setPositiveClickedAutoDismiss(false), then calls its
 * listener.
 */
public class SimpleBottomDialog extends BaseBottomDialog {

    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    /**
     * Assigned by initView during super(); these three views must not get a field initializer,
     * which would run after it and overwrite them.
     */
    private TextView mTvTitle;
    private TextView mTvPositive;
    private TextView mTvNegative;
    private boolean mPositiveClickedAutoDismiss = true;
    private OnPositiveClickListener mOnPositiveClickListener;

    public SimpleBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogRes() {
        return R.layout.base_core_dialog_simple_bottom;
    }

    @Override
    protected void initView(View view) {
        mTvTitle = view.findViewById(R.id.base_core_sbd_tv_title);
        mTvPositive = view.findViewById(R.id.base_core_sbd_tv_positive);
        mTvNegative = view.findViewById(R.id.base_core_sbd_tv_negative);
        // The negative button has no listener hook; it only dismisses.
        mTvNegative.setOnClickListener(v -> hide());
        mTvPositive.setOnClickListener(v -> {
            // With auto-dismiss off, the sheet stays open and the listener must call hide() to
            // close it.
            if (mPositiveClickedAutoDismiss) {
                hide();
            }
            if (mOnPositiveClickListener != null) {
                mOnPositiveClickListener.onPositiveClick();
            }
        });
    }

    public SimpleBottomDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public SimpleBottomDialog setPositiveText(String text) {
        mTvPositive.setText(text);
        return this;
    }

    public SimpleBottomDialog setNegativeText(String text) {
        mTvNegative.setText(text);
        return this;
    }

    public SimpleBottomDialog setPositiveClickedAutoDismiss(boolean autoDismiss) {
        mPositiveClickedAutoDismiss = autoDismiss;
        return this;
    }

    public SimpleBottomDialog setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
        return this;
    }
}
