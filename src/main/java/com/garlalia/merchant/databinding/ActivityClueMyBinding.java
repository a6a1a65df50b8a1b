/*
 * Binds the views of the activity_clue_my layout to typed, final fields so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree from that layout and
 * hands its root to bind. bind resolves eleven child views by ID and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. An instance therefore exists only once
 * every listed view was found, and getRoot returns the same root view that was bound.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;
import com.garlalia.merchant.widget.menupicker.MenuPicker;

public final class ActivityClueMyBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cmaFlMenuProject;

  @NonNull
  public final FrameLayout cmaFlMenuTime;

  @NonNull
  public final ImageView cmaIvAdd;

  @NonNull
  public final LinearLayout cmaLlMenu;

  @NonNull
  public final MenuPicker cmaMpPicker;

  @NonNull
  public final RecyclerView cmaRvContent;

  @NonNull
  public final SwipeRefreshLayout cmaSrlRefresh;

  @NonNull
  public final TextView cmaTvMenuProject;

  @NonNull
  public final TextView cmaTvMenuTimeRange;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view found under rootView.
   */
  private ActivityClueMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cmaFlMenuProject, @NonNull FrameLayout cmaFlMenuTime,
      @NonNull ImageView cmaIvAdd, @NonNull LinearLayout cmaLlMenu,
      @NonNull MenuPicker cmaMpPicker, @NonNull RecyclerView cmaRvContent,
      @NonNull SwipeRefreshLayout cmaSrlRefresh, @NonNull TextView cmaTvMenuProject,
      @NonNull TextView cmaTvMenuTimeRange, @NonNull EmptyView emptyView,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.cmaFlMenuProject = cmaFlMenuProject;
    this.cmaFlMenuTime = cmaFlMenuTime;
    this.cmaIvAdd = cmaIvAdd;
    this.cmaLlMenu = cmaLlMenu;
    this.cmaMpPicker = cmaMpPicker;
    this.cmaRvContent = cmaRvContent;
    this.cmaSrlRefresh = cmaSrlRefresh;
    this.cmaTvMenuProject = cmaTvMenuProject;
    this.cmaTvMenuTimeRange = cmaTvMenuTimeRange;
    this.emptyView = emptyView;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container, and the caller
   * must place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityClueMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies the layout params
    // for the new root. Attaching happens below so that bind receives the inflated layout's own
    // root rather than the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_clue_my, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueMyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first view that could
    // not be found.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the constructor call
    // and falling through to the exception below, so lookups stop at the first missing view.
    missingId: {
      // findViewById searches rootView and all its descendants, so a matching view may sit at any
      // depth of the layout.
      id = R.id.cma_fl_menu_project;
      FrameLayout cmaFlMenuProject = rootView.findViewById(id);
      if (cmaFlMenuProject == null) {
        break missingId;
      }

      // Example: if the project FrameLayout is found but no view has cma_fl_menu_time, id still
      // holds R.id.cma_fl_menu_time at the break, and the exception names that ID.
      id = R.id.cma_fl_menu_time;
      FrameLayout cmaFlMenuTime = rootView.findViewById(id);
      if (cmaFlMenuTime == null) {
        break missingId;
      }

      id = R.id.cma_iv_add;
      ImageView cmaIvAdd = rootView.findViewById(id);
      if (cmaIvAdd == null) {
        break missingId;
      }

      id = R.id.cma_ll_menu;
      LinearLayout cmaLlMenu = rootView.findViewById(id);
      if (cmaLlMenu == null) {
        break missingId;
      }

      id = R.id.cma_mp_picker;
      MenuPicker cmaMpPicker = rootView.findViewById(id);
      if (cmaMpPicker == null) {
        break missingId;
      }

      id = R.id.cma_rv_content;
      RecyclerView cmaRvContent = rootView.findViewById(id);
      if (cmaRvContent == null) {
        break missingId;
      }

      id = R.id.cma_srl_refresh;
      SwipeRefreshLayout cmaSrlRefresh = rootView.findViewById(id);
      if (cmaSrlRefresh == null) {
        break missingId;
      }

      id = R.id.cma_tv_menu_project;
      TextView cmaTvMenuProject = rootView.findViewById(id);
      if (cmaTvMenuProject == null) {
        break missingId;
      }

      id = R.id.cma_tv_menu_time_range;
      TextView cmaTvMenuTimeRange = rootView.findViewById(id);
      if (cmaTvMenuTimeRange == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout, and binding a view of
      // another type throws ClassCastException here.
      return new ActivityClueMyBinding((ConstraintLayout) rootView, cmaFlMenuProject, cmaFlMenuTime,
          cmaIvAdd, cmaLlMenu, cmaMpPicker, cmaRvContent, cmaSrlRefresh, cmaTvMenuProject,
          cmaTvMenuTimeRange, emptyView, stvTitle);
    }
    // Reached only through a break. The resource name, such as
    // "com.garlalia.merchant:id/cma_rv_content", identifies the view absent from the hierarchy.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports failure as an exception, which keeps the @NonNull contract that bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
