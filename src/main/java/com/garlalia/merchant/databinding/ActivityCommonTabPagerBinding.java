/*
 * Binds a screen laid out as a LinearLayout root with a title bar, a tab strip and a pager, and
 * keeps each as a final field. Both inflate overloads end in bind. bind looks the three children
 * up by ID and builds an instance only when all are found, so holders of a binding can use every
 * field without null checks.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.NoScrollViewPager;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.tab.MyTabLayout;

/**
 * 普通下tab标题+ vp
 */
public final class ActivityCommonTabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final MyTabLayout tlTab;

  @NonNull
  public final NoScrollViewPager vpPager;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private ActivityCommonTabPagerBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTitleView stvTitle, @NonNull MyTabLayout tlTab,
      @NonNull NoScrollViewPager vpPager) {
    this.rootView = rootView;
    this.stvTitle = stvTitle;
    this.tlTab = tlTab;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller must supply
    // them or accept defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_common_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTabPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // if tl_tab is absent, stv_title passes and the exception reports tl_tab.
    missingId: {
      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(R.id.stv_title);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      MyTabLayout tlTab = rootView.findViewById(R.id.tl_tab);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      NoScrollViewPager vpPager = rootView.findViewById(R.id.vp_pager);
      if (vpPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommonTabPagerBinding((LinearLayout) rootView, stvTitle, tlTab, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
