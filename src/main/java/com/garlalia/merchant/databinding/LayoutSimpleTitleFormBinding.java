/*
 * Looks up the ImageView and TextView of layout_simple_title_form under its FrameLayout root and
 * keeps them in final fields. inflate creates the views, optionally adds them to a parent, and
 * defers to bind, which throws if either id is absent.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutSimpleTitleFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stfvIvDelete;

  @NonNull
  public final TextView stfvTvTitle;

  private LayoutSimpleTitleFormBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView stfvIvDelete, @NonNull TextView stfvTvTitle) {
    this.rootView = rootView;
    this.stfvIvDelete = stfvIvDelete;
    this.stfvTvTitle = stfvTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type rather than View, narrowing the interface's return type.
    return rootView;
  }

  @NonNull
  public static LayoutSimpleTitleFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the returned root is not in
    // any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleTitleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_title_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleTitleFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only two lookups run here. If stfv_iv_delete is missing, the stfv_tv_title lookup never
    // runs, and the message reports stfv_iv_delete even if stfv_tv_title is also absent.
    missingId: {
      id = R.id.stfv_iv_delete;
      ImageView stfvIvDelete = rootView.findViewById(id);
      if (stfvIvDelete == null) {
        break missingId;
      }

      id = R.id.stfv_tv_title;
      TextView stfvTvTitle = rootView.findViewById(id);
      if (stfvTvTitle == null) {
        break missingId;
      }

      return new LayoutSimpleTitleFormBinding((FrameLayout) rootView, stfvIvDelete, stfvTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
