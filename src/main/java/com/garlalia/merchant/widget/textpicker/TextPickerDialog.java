/*
 * Bottom-sheet dialog with a single non-cyclic wheel of strings. After initView wires the views,
 * setup loads a list and moves to the first entry, and removeAll clears it. The count of loaded
 * entries is tracked here for isDataSourceEmpty. Done closes the dialog and passes the wheel's
 * current index to OnItemPickedListener; Cancel only closes.
 */
package com.garlalia.merchant.widget.textpicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.garlalia.base_core.widget.BaseBottomDialog;
import com.garlalia.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class TextPickerDialog extends BaseBottomDialog {

    private TextView mTitleText;
    private WheelView mWheelView;
    /**
     * Mirrors the size of the list last given to the wheel; setup and removeAll are the only
     * places that change it.
     */
    private int mCurrentDataSourceSize = 0;

    private OnItemPickedListener mOnItemPickedListener;

    public TextPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogRes() {
        return R.layout.dialog_text_picker;
    }

    @Override
    protected void initView(View view) {
        mWheelView = view.findViewById(R.id.tpd_wv_content);
        mTitleText = view.findViewById(R.id.tpd_tv_title);
        view.findViewById(R.id.tpd_tv_cancel).setOnClickListener((v) -> {
            hide();
        });
        view.findViewById(R.id.tpd_tv_done).setOnClickListener((v) -> {
            // Hides first and then reports the index, so the listener sees an already-closed
            // dialog; the index is a position in the list passed to setup.
            hide();
            if (mOnItemPickedListener != null) {
                mOnItemPickedListener.onItemPicked(mWheelView.getCurrentItem());
            }
        });

        mWheelView.setCyclic(false);
        mWheelView.setItemsVisibleCount(5);
        mWheelView.setDividerColor(0xffdddddd);
        mWheelView.setTextColorOut(0xffa6a8ab);
        mWheelView.setTextColorCenter(0xff000000);
        mWheelView.setLineSpacingMultiplier(3f);
        mWheelView.setTextSize(16);
    }

    public void setup(List<String> dataList) {
        mCurrentDataSourceSize = dataList.size();
        mWheelView.setAdapter(new ArrayWheelAdapter<String>(dataList));
        // Each load starts at index 0, so a stale position from an earlier, longer list cannot
        // carry over.
        mWheelView.setCurrentItem(0);
    }

    public void removeAll() {
        mCurrentDataSourceSize = 0;
        // An empty adapter takes the place of the old one, so the wheel drops all entries and the
        // count returns to zero.
        mWheelView.setAdapter(new ArrayWheelAdapter<String>(new ArrayList<String>()));
    }

    public boolean isDataSourceEmpty() {
        return mCurrentDataSourceSize == 0;
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, leaving the current title text in place.
        if (!TextUtils.isEmpty(title)) {
            mTitleText.setText(title);
        }
    }

    public void setOnItemPickedListener(OnItemPickedListener onItemPickedListener) {
        mOnItemPickedListener = onItemPickedListener;
    }

    public interface OnItemPickedListener {
        void onItemPicked(int index);
    }
}
