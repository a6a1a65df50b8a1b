/*
 * Binds a contract detail screen whose root is a ConstraintLayout holding header texts for name,
 * number and state, a tab strip, a non-scrolling pager and a title bar. inflate creates the layout
 * and hands the root to bind. bind resolves the six children by ID and only then constructs the
 * binding. A missing child stops binding with an exception that names its ID.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.NoScrollViewPager;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.tab.MyTabLayout;

/**
 * 合同详情 tab+vp
 */
public final class ActivityContractDetailBinding implements ViewBinding {
  /**
   * The root type here is ConstraintLayout, unlike the LinearLayout root of the plain tab-pager
   * binding, so getRoot returns a different static type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTabLayout cdaTlTab;

  @NonNull
  public final TextView cdaTvName;

  @NonNull
  public final TextView cdaTvNo;

  @NonNull
  public final TextView cdaTvState;

  @NonNull
  public final NoScrollViewPager cdaVpPager;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Receives views already null-checked by bind; nothing else can create an instance.
   */
  private ActivityContractDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTabLayout cdaTlTab, @NonNull TextView cdaTvName, @NonNull TextView cdaTvNo,
      @NonNull TextView cdaTvState, @NonNull NoScrollViewPager cdaVpPager,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.cdaTlTab = cdaTlTab;
    this.cdaTvName = cdaTvName;
    this.cdaTvNo = cdaTvNo;
    this.cdaTvState = cdaTvState;
    this.cdaVpPager = cdaVpPager;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps
    // attachment under the control of the check below.
    View root = inflater.inflate(R.layout.activity_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup so the failure message names the exact view.
    // stv_title is checked last, so it is reported only when all five cda views were found.
    missingId: {
      id = R.id.cda_tl_tab;
      MyTabLayout cdaTlTab = rootView.findViewById(R.id.cda_tl_tab);
      if (cdaTlTab == null) {
        break missingId;
      }

      id = R.id.cda_tv_name;
      TextView cdaTvName = rootView.findViewById(R.id.cda_tv_name);
      if (cdaTvName == null) {
        break missingId;
      }

      id = R.id.cda_tv_no;
      TextView cdaTvNo = rootView.findViewById(R.id.cda_tv_no);
      if (cdaTvNo == null) {
        break missingId;
      }

      id = R.id.cda_tv_state;
      TextView cdaTvState = rootView.findViewById(R.id.cda_tv_state);
      if (cdaTvState == null) {
        break missingId;
      }

      id = R.id.cda_vp_pager;
      NoScrollViewPager cdaVpPager = rootView.findViewById(R.id.cda_vp_pager);
      if (cdaVpPager == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(R.id.stv_title);
      if (stvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout root is changed
      // to another container type.
      return new ActivityContractDetailBinding((ConstraintLayout) rootView, cdaTlTab, cdaTvName,
          cdaTvNo, cdaTvState, cdaVpPager, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a layout missing any child fails
    // when binding rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
