/*
 * Shows id/name choices read from a JSON array in a DialogPlus dialog and reports picks to an
 * OnItemPickedListener. In single mode a tap marks only that item, and 150 ms later the list
 * redraws, the listener gets it with PickerType.Single and the dialog closes. In multiple mode
 * taps only toggle items, and the confirm button sends every picked item with PickerType.Multiple
 * and closes. The same entity list is handed to SimplePickerAdapter at construction, so picks are
 * stored on the entities and a refresh redraws them. Callers set the listener, data and title,
 * then call show.
 */
package com.garlalia.merchant.widget.form.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalia.base_core.adapter.listener.OnItemClickListener;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.form.entity.PickerType;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc：简单的选择器
 */

public class SimplePicker implements OnItemClickListener, IPickerView {

    //多选
    private FrameLayout mSplFlMultiple;
    private TextView mSplTvMultipleCancel;
    private TextView mSplTvMultipleTitle;
    private TextView mSplTvMultipleConfirm;
    //单选
    private FrameLayout mSplFlSingle;
    private TextView mSplTvSingleTitle;
    private ImageView mSplTvSingleCancel;
    //public
    private RecyclerView mSplRvContent;
    private SimplePickerAdapter mSimplePickerAdapter;
    private DialogPlus mDialogPlus;
    /**
     * Backs the adapter and is only changed in place, never reassigned.
     */
    private List<PickerEntity> mPickerEntityList;
    /**
     * Chooses the branch taken in onItemClick.
     */
    private boolean mIsMultiple;
    /**
     * Until this is set, onItemClick ignores taps, so nothing can be picked.
     */
    private OnItemPickedListener mOnItemPickedListener;

    public SimplePicker(Context context, boolean isMultiple) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_simple_picker, null);
        mSplTvMultipleCancel = view.findViewById(R.id.spl_tv_multiple_cancel);
        mSplTvMultipleTitle = view.findViewById(R.id.spl_tv_multiple_title);
        mSplTvMultipleConfirm = view.findViewById(R.id.spl_tv_multiple_confirm);
        mSplTvSingleTitle = view.findViewById(R.id.spl_tv_single_title);
        mSplTvSingleCancel = view.findViewById(R.id.spl_tv_single_cancel);
        mSplRvContent = view.findViewById(R.id.spl_rv_content);

        // Must follow the findViewById calls, since it changes those views' visibility.
        setIsMultipleSelect(isMultiple);

        mPickerEntityList = new ArrayList<>();
        // The adapter receives this very list, which later code only clears and refills.
        mSimplePickerAdapter = new SimplePickerAdapter(context, R.layout.item_picker_content, mPickerEntityList);
        mSplRvContent.setLayoutManager(new LinearLayoutManager(context));
        mSplRvContent.setAdapter(mSimplePickerAdapter);
        mSimplePickerAdapter.setOnItemClickListener(this);
        mDialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setContentBackgroundResource(R.color.color_dialog_plus_bg)
                .create();
        // Both cancel controls only dismiss; picks already toggled stay on the entities.
        mSplTvMultipleCancel.setOnClickListener(i -> mDialogPlus.dismiss());
        mSplTvSingleCancel.setOnClickListener(i -> mDialogPlus.dismiss());
        mSplTvMultipleConfirm.setOnClickListener(i -> onClickConfirm());
    }

    /**
     * 设置显示方式
     */
    public void setIsMultipleSelect(boolean isMultiple) {
        mIsMultiple = isMultiple;
        // Switching mode swaps the header controls only; existing picks are kept.
        mSplTvMultipleCancel.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        mSplTvMultipleTitle.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        mSplTvMultipleConfirm.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        mSplTvSingleTitle.setVisibility(isMultiple ? View.GONE : View.VISIBLE);
        mSplTvSingleCancel.setVisibility(isMultiple ? View.GONE : View.VISIBLE);
    }

    /**
     * 点击确认
     */
    private void onClickConfirm() {
        List<PickerEntity> selectedValues = new ArrayList<>();
        for (PickerEntity pickerEntity : mPickerEntityList) {
            if (pickerEntity.isPicked()) {
                selectedValues.add(pickerEntity);
            }
        }
        // With nothing picked, confirm does nothing and the dialog stays open; with A, B, C where
        // B and C are picked, the listener gets [B, C].
        if (selectedValues.size() > 0) {
            mOnItemPickedListener.onItemPicked(PickerType.Multiple, selectedValues);
            hide();
        }
    }

    //设置信息
    public void setPickerData(JSONArray datas) {
        // A null or empty array leaves the previous choices in place; otherwise they are replaced,
        // with a missing id or name read as an empty string and every pick cleared.
        if (datas != null && datas.length() > 0) {
            List<PickerEntity> result = new ArrayList<>();
            for (int i = 0; i < datas.length(); i++) {
                JSONObject jsonObject = datas.optJSONObject(i);
                PickerEntity entity = new PickerEntity();
                entity.setId(jsonObject.optString("id"));
                entity.setName(jsonObject.optString("name"));
                entity.setPicked(false);
                result.add(entity);
            }
            mPickerEntityList.clear();
            mPickerEntityList.addAll(result);
            mSimplePickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Both headers get the text, so it still shows after a later mode switch.
        mSplTvMultipleTitle.setText(title);
        mSplTvSingleTitle.setText(title);
    }

    //隐藏
    public void hide() {
        mDialogPlus.dismiss();
    }

    //show
    public void show() {
        mDialogPlus.show();
    }

    //选中后回调
    public void setOnItemPickedListener(OnItemPickedListener listener) {
        mOnItemPickedListener = listener;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Taps are ignored while no listener is set.
        if (mOnItemPickedListener != null) {
            if (mIsMultiple) {
                boolean picked = mPickerEntityList.get(position).isPicked();
                mPickerEntityList.get(position).setPicked(!picked);
                post2Notify();
            } else {
                List<PickerEntity> selectedValues = new ArrayList<>();
                // Only the tapped position stays picked: tapping 1 of three items leaves picks
                // false, true, false and sends that one item.
                for (int i = 0; i < mPickerEntityList.size(); i++) {
                    mPickerEntityList.get(i).setPicked(i == position);
                    if (i == position) {
                        selectedValues.add(mPickerEntityList.get(i));
                    }
                }
                post2NotifyAndHide(selectedValues);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returns false so long presses are not consumed.
        return false;
    }

    //更新数据,不关闭
    private void post2Notify() {
        // The redraw runs 150 ms later on the RecyclerView's queue, and the dialog stays open for
        // more toggles.
        mSplRvContent.postDelayed(() -> mSimplePickerAdapter.notifyDataSetChanged(), 150);
    }

    //更新数据,并隐藏
    private void post2NotifyAndHide(final List<PickerEntity> selectedValues) {
        // Redraw, callback and dismiss all run together after 150 ms, in that order.
        mSplRvContent.postDelayed(() -> {
            mSimplePickerAdapter.notifyDataSetChanged();
            mOnItemPickedListener.onItemPicked(PickerType.Single, selectedValues);
            hide();
        }, 150);
    }
}
