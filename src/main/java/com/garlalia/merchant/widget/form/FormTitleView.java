/*
 * Shows a form section title with a delete icon and reports clicks on that icon along with the
 * position stored by setPosition. The host supplies title, position, icon visibility and listener;
 * the view keeps no other state.
 */
package com.garlalia.merchant.widget.form;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlalia.merchant.R;

/**
 * 表单Title对应View
 */
public class FormTitleView extends LinearLayout {

    private TextView mFtlTvTitle;
    private ImageView mFtlIvDelete;

    private int mPosition; //当前所在位置
    private OnDelClickListener mOnDelClickListener;

    public FormTitleView(Context context) {
        super(context);
        init();
    }

    public FormTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_form_title, this);

        mFtlTvTitle = findViewById(R.id.ftl_tv_title);
        mFtlIvDelete = findViewById(R.id.ftl_iv_delete);

        // -1 marks that no position was assigned; a click before setPosition passes -1 to the
        // listener.
        mPosition = -1;

        mFtlIvDelete.setOnClickListener(v -> {
            // Clicks with no listener registered are dropped.
            if (mOnDelClickListener != null)
                mOnDelClickListener.onDelClick(mPosition);
        });
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Null or empty titles keep the current text instead of clearing it.
        if (!TextUtils.isEmpty(title))
            mFtlTvTitle.setText(title);
    }

    /**
     * 设置当前所在位置
     *
     * @param position
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * 设置是否显示删除按钮
     *
     * @param visible
     */
    public void setDelVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon takes no space.
        mFtlIvDelete.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 删除点击监听
     *
     * @param listener
     */
    public void setOnDelClickListener(OnDelClickListener listener) {
        this.mOnDelClickListener = listener;
    }

    public interface OnDelClickListener {
        void onDelClick(int position);
    }
}
