/*
 * Holds typed references to the six views of the activity_pk_main layout, a tab layout, three text
 * views, a pager and a title view, under a LinearLayout root. inflate builds the layout and passes
 * its root to bind. bind resolves each view by ID in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException naming the first ID it could not find. Once
 * built, the instance holds nothing but these final references, and getRoot returns the root so
 * the caller can display it.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.NoScrollViewPager;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.tab.MyTabLayout;

public final class ActivityPkMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTabLayout pmaTlTab;

  @NonNull
  public final TextView pmaTvDate;

  @NonNull
  public final TextView pmaTvMoney;

  @NonNull
  public final TextView pmaTvTitle;

  @NonNull
  public final NoScrollViewPager pmaVpPager;

  @NonNull
  public final SimpleTitleView stvTitle;

  private ActivityPkMainBinding(@NonNull LinearLayout rootView, @NonNull MyTabLayout pmaTlTab,
      @NonNull TextView pmaTvDate, @NonNull TextView pmaTvMoney, @NonNull TextView pmaTvTitle,
      @NonNull NoScrollViewPager pmaVpPager, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.pmaTlTab = pmaTlTab;
    this.pmaTvDate = pmaTvDate;
    this.pmaTvMoney = pmaTvMoney;
    this.pmaTvTitle = pmaTvTitle;
    this.pmaVpPager = pmaVpPager;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pk_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkMainBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // The labelled block lets every failed lookup jump straight to the shared error path below
    // instead of repeating the throw six times.
    missingId: {
      id = R.id.pma_tl_tab;
      MyTabLayout pmaTlTab = rootView.findViewById(id);
      if (pmaTlTab == null) {
        break missingId;
      }

      id = R.id.pma_tv_date;
      TextView pmaTvDate = rootView.findViewById(id);
      if (pmaTvDate == null) {
        break missingId;
      }

      id = R.id.pma_tv_money;
      TextView pmaTvMoney = rootView.findViewById(id);
      if (pmaTvMoney == null) {
        break missingId;
      }

      id = R.id.pma_tv_title;
      TextView pmaTvTitle = rootView.findViewById(id);
      if (pmaTvTitle == null) {
        break missingId;
      }

      id = R.id.pma_vp_pager;
      NoScrollViewPager pmaVpPager = rootView.findViewById(id);
      if (pmaVpPager == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast then requires the layout
      // root itself to be a LinearLayout, or it throws ClassCastException.
      return new ActivityPkMainBinding((LinearLayout) rootView, pmaTlTab, pmaTvDate, pmaTvMoney,
          pmaTvTitle, pmaVpPager, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
