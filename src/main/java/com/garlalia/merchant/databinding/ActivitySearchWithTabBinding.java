/*
 * Wraps the activity_search_with_tab layout, exposing its empty view, RecyclerView, search title
 * view and tab layout as typed final fields. inflate creates the view tree and hands the root to
 * bind. bind looks up the four IDs in a fixed order and throws a NullPointerException naming the
 * first one that is absent; otherwise it returns a holder whose fields are all set. getRoot
 * returns the LinearLayout root.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleSearchTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;
import com.garlalia.merchant.widget.tab.MyTabLayout;

public final class ActivitySearchWithTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Other layouts in this package use the stv_title ID for a SimpleTitleView, but in this layout
   * the view under that ID is typed as SimpleSearchTitleView.
   */
  @NonNull
  public final SimpleSearchTitleView stvTitle;

  @NonNull
  public final MyTabLayout tlTab;

  private ActivitySearchWithTabBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvContent,
      @NonNull SimpleSearchTitleView stvTitle, @NonNull MyTabLayout tlTab) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvContent = rvContent;
    this.stvTitle = stvTitle;
    this.tlTab = tlTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchWithTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchWithTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach as false, so the parent, when given, only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_search_with_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchWithTabBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.stv_title;
      // findViewById returns a generic type, so if the view under stv_title is not a
      // SimpleSearchTitleView, this assignment fails with ClassCastException rather than reaching
      // the missing-view error.
      SimpleSearchTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      MyTabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null.
      return new ActivitySearchWithTabBinding((LinearLayout) rootView, emptyView, rvContent,
          stvTitle, tlTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
