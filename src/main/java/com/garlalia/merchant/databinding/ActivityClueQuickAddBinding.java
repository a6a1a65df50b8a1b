/*
 * Binds the activity_clue_quick_add layout: a LinearLayout root holding a search FrameLayout, a
 * RecyclerView and a SimpleTitleView, each exposed as a final field. The inflate overloads build
 * the layout and pass its root to bind. bind looks up the three children by ID and either
 * constructs the binding or throws, naming the first ID not found.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityClueQuickAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout qcaaFlSearch;

  @NonNull
  public final RecyclerView qcaaRvContent;

  @NonNull
  public final SimpleTitleView stvTitle;

  private ActivityClueQuickAddBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout qcaaFlSearch, @NonNull RecyclerView qcaaRvContent,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.qcaaFlSearch = qcaaFlSearch;
    this.qcaaRvContent = qcaaRvContent;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so bind always gets this layout's
    // LinearLayout root, and the parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_clue_quick_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueQuickAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id keeps that ID so the exception
    // below can name it.
    missingId: {
      id = R.id.qcaa_fl_search;
      FrameLayout qcaaFlSearch = rootView.findViewById(id);
      if (qcaaFlSearch == null) {
        break missingId;
      }

      id = R.id.qcaa_rv_content;
      RecyclerView qcaaRvContent = rootView.findViewById(id);
      if (qcaaRvContent == null) {
        break missingId;
      }

      // stv_title also appears in the other clue layouts, but the search is limited to rootView
      // and its descendants, so only this layout's title view is found.
      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityClueQuickAddBinding((LinearLayout) rootView, qcaaFlSearch, qcaaRvContent,
          stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
