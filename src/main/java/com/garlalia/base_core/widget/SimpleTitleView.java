package com.garlalia.base_core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.garlalia.base_core.R;

/**
 * Title bar: back button on the left (shown once a back listener is set), centred title and an
 * action on the right that is either a text or an icon (hidden until one is given). The top
 * padding takes the status bar height for screens drawn under the status bar. In XML the title,
 * action text and action icon can be given with stv_title_text, stv_action_text, stv_action_icon.
 * An action icon carries the word of the string that has the icon's name, where there is one.
 */
public class SimpleTitleView extends LinearLayout {

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnActionClickListener {
        void onActionClick();
    }

    private final ImageView mIvBack;
    private final TextView mTvTitle;
    private final View mFlAction;
    private final TextView mTvAction;
    private final ImageView mIvAction;
    private final TextView mTvActionWord;

    public SimpleTitleView(Context context) {
        this(context, null);
    }

    public SimpleTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.base_core_title_bg));
        }
        LayoutInflater.from(context).inflate(R.layout.base_core_view_simple_title, this, true);
        mIvBack = findViewById(R.id.base_core_stv_iv_back);
        mTvTitle = findViewById(R.id.base_core_stv_tv_title);
        mFlAction = findViewById(R.id.base_core_stv_fl_action);
        mTvAction = findViewById(R.id.base_core_stv_tv_action);
        mIvAction = findViewById(R.id.base_core_stv_iv_action);
        mTvActionWord = findViewById(R.id.base_core_stv_tv_action_word);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.base_core_SimpleTitleView);
        String title = ta.getString(R.styleable.base_core_SimpleTitleView_stv_title_text);
        String actionText = ta.getString(R.styleable.base_core_SimpleTitleView_stv_action_text);
        int actionIcon = ta.getResourceId(R.styleable.base_core_SimpleTitleView_stv_action_icon, 0);
        ta.recycle();
        if (title != null) {
            setTitleText(title);
        }
        if (actionText != null) {
            setActionText(actionText);
        }
        if (actionIcon != 0) {
            setActionIcon(actionIcon);
        }
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    public String getTitleText() {
        return mTvTitle.getText().toString();
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        mIvBack.setVisibility(listener == null ? GONE : VISIBLE);
        mIvBack.setOnClickListener(listener == null ? null : v -> listener.onBackClick());
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        mFlAction.setOnClickListener(listener == null ? null : v -> listener.onActionClick());
    }

    public void setActionText(String text) {
        mTvAction.setText(text);
        mTvAction.setVisibility(VISIBLE);
        mIvAction.setVisibility(GONE);
        mFlAction.setVisibility(VISIBLE);
    }

    public void setActionIcon(@DrawableRes int resId) {
        mIvAction.setImageResource(resId);
        int word = getResources().getIdentifier(getResources().getResourceEntryName(resId), "string", getContext().getPackageName());
        mTvActionWord.setText(word == 0 ? "" : getResources().getText(word));
        mIvAction.setVisibility(VISIBLE);
        mTvAction.setVisibility(GONE);
        mFlAction.setVisibility(VISIBLE);
    }

    public void setActionIconVisible(boolean visible) {
        mIvAction.setVisibility(visible ? VISIBLE : GONE);
        mFlAction.setVisibility(visible || mTvAction.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    public void setActionUnVisible() {
        mFlAction.setVisibility(GONE);
    }

    /**
     * @param statusBarHeight in pixels, put above the bar as top padding
     */
    public void resetStatusBarHeight(int statusBarHeight) {
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }
}
