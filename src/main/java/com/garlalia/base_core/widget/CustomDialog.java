package com.garlalia.base_core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garlalia.base_core.R;

/**
 * A centred dialog showing the subclass's layout on a transparent window. initView runs in the
 * constructor, so a subclass may touch its views before the first show().
 */
public abstract class CustomDialog {

    protected AlertDialog alertDialog;

    public CustomDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(getCustomLayoutId(), null);
        alertDialog = new AlertDialog.Builder(context, R.style.base_core_Dialog).setView(view).create();
        initView(view);
    }

    protected abstract int getCustomLayoutId();

    protected abstract void initView(View view);

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }
}
