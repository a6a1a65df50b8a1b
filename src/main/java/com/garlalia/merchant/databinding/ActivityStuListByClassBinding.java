/*
 * Provides typed access to the twenty-two child views of the student list by class layout,
 * R.layout.activity_stu_list_by_class, whose root is a ConstraintLayout. inflate builds the
 * layout, optionally adds it to a parent, and passes the root to bind; bind can also be used on a
 * view inflated elsewhere. bind looks up each id in a fixed order and returns an instance only
 * when every view is found, stopping at the first missing id with a NullPointerException that
 * names it. The instance keeps only final references set once in the private constructor, so
 * callers can use any field without null checks.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;
import com.garlalia.merchant.widget.filter.FilterView;
import com.lihang.ShadowLayout;

public final class ActivityStuListByClassBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  @NonNull
  public final CoordinatorLayout clCoordinator;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FilterView fvFilter;

  @NonNull
  public final HorizontalScrollView hsvFilterContainer;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleEdit;

  @NonNull
  public final ImageView ivTitleFilter;

  @NonNull
  public final LinearLayout llFilterContent;

  @NonNull
  public final LinearLayout llTitleText;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShadowLayout slBottomAction;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvActionCheckWork;

  @NonNull
  public final TextView tvActionRestudy;

  @NonNull
  public final TextView tvActionUpdateTime;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final View vBottomActionHolder;

  @NonNull
  public final View vFilterContainerMargin;

  @NonNull
  public final View vTitleStatus;

  /**
   * Private, so instances come only from bind, where all twenty-two child views have already been
   * found.
   */
  private ActivityStuListByClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull CoordinatorLayout clCoordinator,
      @NonNull ConstraintLayout clTitle, @NonNull EmptyView emptyView,
      @NonNull FrameLayout flSearch, @NonNull FilterView fvFilter,
      @NonNull HorizontalScrollView hsvFilterContainer, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivTitleEdit, @NonNull ImageView ivTitleFilter,
      @NonNull LinearLayout llFilterContent, @NonNull LinearLayout llTitleText,
      @NonNull RecyclerView rvContent, @NonNull ShadowLayout slBottomAction,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvActionCheckWork,
      @NonNull TextView tvActionRestudy, @NonNull TextView tvActionUpdateTime,
      @NonNull TextView tvTitleText, @NonNull View vBottomActionHolder,
      @NonNull View vFilterContainerMargin, @NonNull View vTitleStatus) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.clCoordinator = clCoordinator;
    this.clTitle = clTitle;
    this.emptyView = emptyView;
    this.flSearch = flSearch;
    this.fvFilter = fvFilter;
    this.hsvFilterContainer = hsvFilterContainer;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleEdit = ivTitleEdit;
    this.ivTitleFilter = ivTitleFilter;
    this.llFilterContent = llFilterContent;
    this.llTitleText = llTitleText;
    this.rvContent = rvContent;
    this.slBottomAction = slBottomAction;
    this.srlRefresh = srlRefresh;
    this.tvActionCheckWork = tvActionCheckWork;
    this.tvActionRestudy = tvActionRestudy;
    this.tvActionUpdateTime = tvActionUpdateTime;
    this.tvTitleText = tvTitleText;
    this.vBottomActionHolder = vBottomActionHolder;
    this.vFilterContainerMargin = vFilterContainerMargin;
    this.vTitleStatus = vTitleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuListByClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuListByClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching while still letting a non-null parent supply
    // layout params; attaching is done below only if asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stu_list_by_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws only once the root may already
    // be in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStuListByClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order fixes which id is reported: if both rv_content and tv_title_text are
    // absent, rv_content is checked first and is the one named.
    missingId: {
      id = R.id.abl_appbar;
      // findViewById searches rootView and its whole subtree, so views nested inside the
      // coordinator or app bar are found as well as direct children.
      AppBarLayout ablAppbar = rootView.findViewById(id);
      if (ablAppbar == null) {
        break missingId;
      }

      id = R.id.cl_coordinator;
      CoordinatorLayout clCoordinator = rootView.findViewById(id);
      if (clCoordinator == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // A view with this id of a different class throws a ClassCastException on assignment instead
      // of reaching the null check.
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.fv_filter;
      FilterView fvFilter = rootView.findViewById(id);
      if (fvFilter == null) {
        break missingId;
      }

      id = R.id.hsv_filter_container;
      HorizontalScrollView hsvFilterContainer = rootView.findViewById(id);
      if (hsvFilterContainer == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_title_edit;
      ImageView ivTitleEdit = rootView.findViewById(id);
      if (ivTitleEdit == null) {
        break missingId;
      }

      id = R.id.iv_title_filter;
      ImageView ivTitleFilter = rootView.findViewById(id);
      if (ivTitleFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_content;
      LinearLayout llFilterContent = rootView.findViewById(id);
      if (llFilterContent == null) {
        break missingId;
      }

      id = R.id.ll_title_text;
      LinearLayout llTitleText = rootView.findViewById(id);
      if (llTitleText == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // Each step overwrites id before looking up, so after a break id holds exactly the failed
      // lookup.
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sl_bottom_action;
      ShadowLayout slBottomAction = rootView.findViewById(id);
      if (slBottomAction == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_action_check_work;
      TextView tvActionCheckWork = rootView.findViewById(id);
      if (tvActionCheckWork == null) {
        break missingId;
      }

      id = R.id.tv_action_restudy;
      TextView tvActionRestudy = rootView.findViewById(id);
      if (tvActionRestudy == null) {
        break missingId;
      }

      id = R.id.tv_action_update_time;
      TextView tvActionUpdateTime = rootView.findViewById(id);
      if (tvActionUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.v_bottom_action_holder;
      // Declared as plain View, so this lookup accepts any view class; only absence fails it.
      View vBottomActionHolder = rootView.findViewById(id);
      if (vBottomActionHolder == null) {
        break missingId;
      }

      id = R.id.v_filter_container_margin;
      View vFilterContainerMargin = rootView.findViewById(id);
      if (vFilterContainerMargin == null) {
        break missingId;
      }

      id = R.id.v_title_status;
      View vTitleStatus = rootView.findViewById(id);
      if (vTitleStatus == null) {
        break missingId;
      }

      // Constructed only once all twenty-two lookups have returned non-null; a root that is not a
      // ConstraintLayout fails the cast here.
      return new ActivityStuListByClassBinding((ConstraintLayout) rootView, ablAppbar,
          clCoordinator, clTitle, emptyView, flSearch, fvFilter, hsvFilterContainer, ivTitleBack,
          ivTitleEdit, ivTitleFilter, llFilterContent, llTitleText, rvContent, slBottomAction,
          srlRefresh, tvActionCheckWork, tvActionRestudy, tvActionUpdateTime, tvTitleText,
          vBottomActionHolder, vFilterContainerMargin, vTitleStatus);
    }
    // The resource name has the form package:id/entry, for example ending in id/v_title_status if
    // that last lookup failed; an id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
