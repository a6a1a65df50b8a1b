package com.garlalia.merchant.widget.form.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalia.base_core.adapter.listener.OnItemClickListener;
import com.garlalia.merchant.R;
import com.garlalia.merchant.databinding.LayoutCascadePickerBinding;
import com.garlalia.merchant.widget.form.entity.PickerType;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one item per level of a tree of {id, name, subs:[...]} items. A tab per level shows the
 * picked name and goes back to that level; picking an item without subs ends the pick and
 * reports the whole path, top level first.
 */
public class CascadePicker implements OnItemClickListener, IPickerView {

    private final LayoutCascadePickerBinding mBinding;
    private final DialogPlus mDialogPlus;
    private final CascadePickerAdapter mAdapter;
    private final List<PickerEntity> mCurrentList = new ArrayList<>();
    private final List<JSONArray> mLevelSources = new ArrayList<>();
    private final List<PickerEntity> mPickedPath = new ArrayList<>();
    private int mCurrentLevel;
    private boolean mUpdatingTabs;
    private OnItemPickedListener mOnItemPickedListener;

    public CascadePicker(Context context) {
        mBinding = LayoutCascadePickerBinding.inflate(LayoutInflater.from(context));
        mAdapter = new CascadePickerAdapter(context, R.layout.item_cascade_picker, mCurrentList);
        mBinding.cplRvContent.setLayoutManager(new LinearLayoutManager(context));
        mBinding.cplRvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mBinding.cplTyTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!mUpdatingTabs && tab.getPosition() != mCurrentLevel) {
                    showLevel(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mDialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(mBinding.getRoot()))
                .setContentBackgroundResource(R.color.color_dialog_plus_bg)
                .create();
        mBinding.cplIvCancel.setOnClickListener(v -> hide());
    }

    public void setTitle(String title) {
        mBinding.cplTvTitle.setText(title);
    }

    public void setPickerData(JSONArray datas) {
        mLevelSources.clear();
        mPickedPath.clear();
        mLevelSources.add(datas == null ? new JSONArray() : datas);
        showLevel(0);
    }

    public void setOnItemPickedListener(OnItemPickedListener listener) {
        mOnItemPickedListener = listener;
    }

    public void show() {
        mDialogPlus.show();
    }

    public void hide() {
        mDialogPlus.dismiss();
    }

    private void showLevel(int level) {
        mCurrentLevel = level;
        JSONArray source = mLevelSources.get(level);
        String pickedId = level < mPickedPath.size() ? mPickedPath.get(level).getId() : null;
        mCurrentList.clear();
        for (int i = 0; i < source.length(); i++) {
            JSONObject item = source.optJSONObject(i);
            PickerEntity entity = new PickerEntity();
            entity.setId(item.optString("id"));
            entity.setName(item.optString("name"));
            entity.setPicked(entity.getId().equals(pickedId));
            mCurrentList.add(entity);
        }
        mAdapter.notifyDataSetChanged();
        updateTabs();
    }

    private void updateTabs() {
        mUpdatingTabs = true;
        TabLayout tabs = mBinding.cplTyTab;
        tabs.removeAllTabs();
        for (int i = 0; i < mLevelSources.size(); i++) {
            String text = i < mPickedPath.size() ? mPickedPath.get(i).getName() : "请选择";
            tabs.addTab(tabs.newTab().setText(text), i == mCurrentLevel);
        }
        mUpdatingTabs = false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        JSONObject item = mLevelSources.get(mCurrentLevel).optJSONObject(position);
        PickerEntity picked = mCurrentList.get(position);
        picked.setPicked(true);
        while (mPickedPath.size() > mCurrentLevel) {
            mPickedPath.remove(mPickedPath.size() - 1);
        }
        while (mLevelSources.size() > mCurrentLevel + 1) {
            mLevelSources.remove(mLevelSources.size() - 1);
        }
        mPickedPath.add(picked);
        JSONArray subs = item == null ? null : item.optJSONArray("subs");
        if (subs != null && subs.length() > 0) {
            mLevelSources.add(subs);
            showLevel(mCurrentLevel + 1);
        } else {
            showLevel(mCurrentLevel);
            if (mOnItemPickedListener != null) {
                mOnItemPickedListener.onItemPicked(PickerType.Cascade, new ArrayList<>(mPickedPath));
            }
            hide();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
