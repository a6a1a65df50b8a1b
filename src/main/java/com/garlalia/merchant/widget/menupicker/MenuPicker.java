/*
 * Drop-down menu picker: a RecyclerView list slides down from above while a background view fades
 * in behind it, and both reverse on hide. Callers fill the list with setPickerData, then call
 * show; row taps go through onItemClick, which flips the selection flags stored on the data
 * objects themselves. In single mode a tap also closes the picker. hide reports the rows still
 * marked selected to OnMenuPickerListener, but only if at least one row was tapped since the last
 * show.
 */
package com.garlalia.merchant.widget.menupicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalia.base_core.adapter.listener.OnItemClickListener;
import com.garlalia.base_core.util.Utils;
import com.garlalia.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class MenuPicker extends LinearLayout implements OnItemClickListener {

    private static final int MAX_LIST_ITEM_VISIBLE = 6;
    /**
     * Offset for the hidden list: one row taller than the largest list height, e.g. 44dp * (6 + 1)
     * = 308dp, so the list sits fully above its resting place.
     */
    private final int TRANS_Y = Utils.dp2px(44) * (MAX_LIST_ITEM_VISIBLE + 1);
    private static final int ANIM_TIME = 400;

    private boolean mIsMultiplePicker;

    private RecyclerView mMplRvContent;
    private View mMplVBg;

    private List<IMenuPickerData> mMenuPickerDataList;
    private MenuPickerAdapter mMenuPickerAdapter;
    /**
     * Cleared by show and set by any row tap; hide fires the listener only when it is true, so
     * dismissing by tapping the background without touching a row reports nothing.
     */
    private boolean mClickItem;

    /**
     * Kept as one instance so show can cancel a hide that is still pending.
     */
    private final Runnable mHideBgRunnable = () -> mMplVBg.setVisibility(GONE);

    private OnMenuPickerListener mOnMenuPickerListener;

    private final int mListItemDp44 = Utils.dp2px(44);


    public MenuPicker(Context context) {
        super(context);
        init();
    }

    public MenuPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_menu_picker, this);
        mMplRvContent = findViewById(R.id.mpl_rv_content);
        mMplVBg = findViewById(R.id.mpl_v_bg);
        mMplVBg.setOnClickListener((view) -> {
            hide();
        });

        mIsMultiplePicker = false;
        mMenuPickerDataList = new ArrayList<>();
        mMenuPickerAdapter = new MenuPickerAdapter(getContext(), R.layout.item_cascade_picker, mMenuPickerDataList);
        mMenuPickerAdapter.setOnItemClickListener(this);
        mMplRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mMplRvContent.setAdapter(mMenuPickerAdapter);

        // Start in the hidden state, which makes the first show animate in.
        mMplRvContent.setTranslationY(-TRANS_Y);
        mMplVBg.setAlpha(0f);
    }

    /**
     * Appends to the rows already held rather than replacing them, and refreshes the whole
     * adapter.
     */
    public void setPickerData(List<IMenuPickerData> menuPickerDataList, boolean isMultiple) {
        mIsMultiplePicker = isMultiple;
        // The mode is still applied when the new list is null or empty.
        if (menuPickerDataList == null || menuPickerDataList.size() <= 0) {
            return;
        }
        // The height is capped once the combined count passes six rows, e.g. 3 held plus 4 new = 7
        // gives 6 * 44dp = 264dp with scrolling; 3 plus 2 = 5 wraps to fit.
        if (mMenuPickerDataList.size() + menuPickerDataList.size() > MAX_LIST_ITEM_VISIBLE) {
            ViewGroup.LayoutParams layoutParams = mMplRvContent.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = mListItemDp44 * MAX_LIST_ITEM_VISIBLE;
        } else {
            ViewGroup.LayoutParams layoutParams = mMplRvContent.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mMenuPickerDataList.addAll(menuPickerDataList);
        mMenuPickerAdapter.notifyDataSetChanged();
    }

    public void setOnMenuPickerListener(OnMenuPickerListener onMenuPickerListener) {
        mOnMenuPickerListener = onMenuPickerListener;
    }

    public boolean hasPickerData() {
        return mMenuPickerDataList.size() > 0;
    }

    public void show() {
        mMplRvContent.animate().translationY(0f)
                .setDuration(ANIM_TIME)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // Cancels the pending GONE from a recent hide; without this a quick hide-then-show would
        // blank the background right after it reappears.
        mMplVBg.removeCallbacks(mHideBgRunnable);
        mMplVBg.setVisibility(VISIBLE);
        mMplVBg.animate().alpha(1f)
                .setDuration(ANIM_TIME)
                .start();

        // Background taps stay off until the slide-in ends, because hide disables the view and
        // only this re-enables it.
        mMplVBg.postDelayed(() -> {
            mMplVBg.setEnabled(true);
        }, ANIM_TIME);

        mClickItem = false;
    }

    public void hide() {
        // Disabled at once so repeated background taps during the slide-out cannot call hide
        // again.
        mMplVBg.setEnabled(false);
        mMplRvContent.animate().translationY(-TRANS_Y)
                .setDuration(ANIM_TIME)
                .setInterpolator(new AccelerateInterpolator())
                .start();

        mMplVBg.animate().alpha(0f)
                .setDuration(ANIM_TIME)
                .start();

        // The background becomes GONE only after its fade-out, so it stops catching touches when
        // the picker is closed.
        mMplVBg.postDelayed(mHideBgRunnable, ANIM_TIME);

        // The selection is read from the data objects as they stand, so in multiple mode it holds
        // every row toggled on, and in single mode at most the one tapped row.
        if (mOnMenuPickerListener != null && mClickItem) {
            List<IMenuPickerData> selectedDataList = new ArrayList<>();
            for (IMenuPickerData pickerData : mMenuPickerDataList) {
                if (pickerData.isSelect()) {
                    selectedDataList.add(pickerData);
                }
            }
            mOnMenuPickerListener.onMenuPicker(selectedDataList);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        mClickItem = true;
        if (mIsMultiplePicker) {
            // Multiple mode toggles only the tapped row and leaves the picker open.
            mMenuPickerDataList.get(position).setSelect(!mMenuPickerDataList.get(position).isSelect());
            // The refresh waits 200 ms, which lets the tap feedback show before the rows rebind.
            postDelayed(() -> {
                mMenuPickerAdapter.notifyDataSetChanged();
            }, 200);
        } else {
            // Single mode clears every other row so exactly the tapped position stays selected.
            for (int i = 0; i < mMenuPickerDataList.size(); i++) {
                mMenuPickerDataList.get(i).setSelect(i == position);
            }
            // Closes 200 ms after the tap, after the tick has moved to the new row, and hide then
            // reports the choice because mClickItem is true.
            postDelayed(() -> {
                mMenuPickerAdapter.notifyDataSetChanged();
                hide();
            }, 200);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
