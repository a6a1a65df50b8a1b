package com.garlalia.base_core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garlalia.base_core.R;

/**
 * A full-width dialog at the bottom of the screen. The layout is inflated and initView runs in the
 * constructor, so a subclass may touch its views before the first show().
 */
public abstract class BaseBottomDialog {

    private final Dialog mDialog;

    public BaseBottomDialog(Context context) {
        mDialog = new Dialog(context, R.style.base_core_BottomDialog);
        View view = LayoutInflater.from(context).inflate(getDialogRes(), null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView(view);
    }

    protected abstract int getDialogRes();

    protected abstract void initView(View view);

    public void show() {
        mDialog.show();
    }

    public void hide() {
        mDialog.dismiss();
    }
}
