/*
 * A LinearLayout that inflates a panel holding a RecyclerView and lists string menu items
 * vertically through a MenuAdapter. setMenuData refills the list object handed to the adapter and
 * notifies it, toggle reveals the panel only once that list has items, and click handling is
 * passed through to the adapter.
 */
package com.garlalia.merchant.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalia.base_core.adapter.listener.OnItemClickListener;
import com.garlalia.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:     阴影面板菜单
 */
public class ShadowMenuView extends LinearLayout {

    private RecyclerView mContent;
    private List<String> mMenuList;
    private MenuAdapter mMenuAdapter;

    public ShadowMenuView(Context context) {
        super(context);
        init();
    }

    public ShadowMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init(){
        // Inflating with this view as the root attaches the children, so the findViewById call
        // below can find the RecyclerView.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow_menu, this);
        mContent = findViewById(R.id.sml_rv_content);
        mMenuList = new ArrayList<>();
        mMenuAdapter = new MenuAdapter(getContext(), R.layout.item_shadow_menu, mMenuList);
        mContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mContent.setAdapter(mMenuAdapter);
    }

    public void toggle(){
        if (getVisibility() ==GONE){
            // An empty menu keeps the panel gone, while a panel that is VISIBLE or INVISIBLE is
            // hidden instead.
            if (mMenuList.size()>0){
                show();
            }
        } else {
            hide();
        }
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void setMenuData(List<String> menuData){
        if (menuData!=null && menuData.size()>0){
            // Null or empty input is ignored, so the previous items stay shown.
            mMenuList.clear();
            mMenuList.addAll(menuData);
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        // A null listener is ignored, so any earlier listener remains set on the adapter.
        if (listener!=null){
            mMenuAdapter.setOnItemClickListener(listener);
        }
    }

}
