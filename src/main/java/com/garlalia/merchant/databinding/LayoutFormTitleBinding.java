/*
 * Binds the form title layout, an ImageView and a TextView under a FrameLayout root, resolving
 * both by id in bind and keeping them as final fields for callers.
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

/**
 * 表单公共标题组件
 */
public final class LayoutFormTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ftlIvDelete;

  @NonNull
  public final TextView ftlTvTitle;

  private LayoutFormTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ftlIvDelete,
      @NonNull TextView ftlTvTitle) {
    this.rootView = rootView;
    this.ftlIvDelete = ftlIvDelete;
    this.ftlTvTitle = ftlTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_form_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ftl_iv_delete then ftl_tv_title. Whichever is first found missing is the id
    // reported, and nothing is constructed.
    missingId: {
      id = R.id.ftl_iv_delete;
      ImageView ftlIvDelete = rootView.findViewById(id);
      if (ftlIvDelete == null) {
        break missingId;
      }

      // The textarea layout also uses ftl_tv_title. Lookups search only rootView's subtree, so
      // this binding picks up the first match within its own inflated tree.
      id = R.id.ftl_tv_title;
      TextView ftlTvTitle = rootView.findViewById(id);
      if (ftlTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutFormTitleBinding((FrameLayout) rootView, ftlIvDelete, ftlTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
