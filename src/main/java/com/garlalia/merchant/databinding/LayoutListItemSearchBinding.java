/*
 * Wraps the list item search layout, whose FrameLayout root is the only view it keeps; it exposes
 * no child views.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutListItemSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutListItemSearchBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemSearchBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is bind's only validation; the message carries
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than FrameLayout throws ClassCastException.
    return new LayoutListItemSearchBinding((FrameLayout) rootView);
  }
}
