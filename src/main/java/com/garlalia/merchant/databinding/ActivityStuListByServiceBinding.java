/*
 * Holds direct references to the children of the activity_stu_list_by_service layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each required child by id, stops at the first one it cannot find,
 * and otherwise hands all eleven views to the private constructor. Because the constructor is
 * reached only after every lookup succeeded, no public field of a constructed binding is null.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;
import com.garlalia.merchant.widget.filter.FilterView;

public final class ActivityStuListByServiceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  @NonNull
  public final CoordinatorLayout clCoordinator;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FilterView fvFilter;

  @NonNull
  public final HorizontalScrollView hsvFilterContainer;

  @NonNull
  public final LinearLayout llFilterContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final View vFilterContainerMargin;

  private ActivityStuListByServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull CoordinatorLayout clCoordinator,
      @NonNull EmptyView emptyView, @NonNull FrameLayout flSearch, @NonNull FilterView fvFilter,
      @NonNull HorizontalScrollView hsvFilterContainer, @NonNull LinearLayout llFilterContent,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull SimpleTitleView stvTitle, @NonNull View vFilterContainerMargin) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.clCoordinator = clCoordinator;
    this.emptyView = emptyView;
    this.flSearch = flSearch;
    this.fvFilter = fvFilter;
    this.hsvFilterContainer = hsvFilterContainer;
    this.llFilterContent = llFilterContent;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.stvTitle = stvTitle;
    this.vFilterContainerMargin = vFilterContainerMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityStuListByServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuListByServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent is still passed so the inflater can
    // build layout parameters for that container. Attaching by hand below keeps the inflated root,
    // not the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.activity_stu_list_by_service, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStuListByServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps out of this labeled block to the error path. id always holds the id
    // of the lookup in progress, so after a break it names the view that was missing.
    missingId: {
      // Lookups run in alphabetical order of id and stop at the first missing view, so when
      // several are absent only the first in this order is reported.
      id = R.id.abl_appbar;
      AppBarLayout ablAppbar = rootView.findViewById(id);
      if (ablAppbar == null) {
        break missingId;
      }

      id = R.id.cl_coordinator;
      CoordinatorLayout clCoordinator = rootView.findViewById(id);
      if (clCoordinator == null) {
        break missingId;
      }

      id = R.id.empty_view;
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

      id = R.id.ll_filter_content;
      LinearLayout llFilterContent = rootView.findViewById(id);
      if (llFilterContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.v_filter_container_margin;
      View vFilterContainerMargin = rootView.findViewById(id);
      if (vFilterContainerMargin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityStuListByServiceBinding((ConstraintLayout) rootView, ablAppbar,
          clCoordinator, emptyView, flSearch, fvFilter, hsvFilterContainer, llFilterContent,
          rvContent, srlRefresh, stvTitle, vFilterContainerMargin);
    }
    // Example: if abl_appbar is found but cl_coordinator is not, id still equals
    // R.id.cl_coordinator here. getResourceName turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
