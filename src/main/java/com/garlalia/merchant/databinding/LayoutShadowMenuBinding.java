/*
 * Binds the shadow menu layout, a FrameLayout root holding one RecyclerView, which bind looks up
 * by id and keeps in smlRvContent.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutShadowMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView smlRvContent;

  private LayoutShadowMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView smlRvContent) {
    this.rootView = rootView;
    this.smlRvContent = smlRvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShadowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShadowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root for bind. addView then
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shadow_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShadowMenuBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing sml_rv_content is the only way to reach the exception below.
    missingId: {
      id = R.id.sml_rv_content;
      RecyclerView smlRvContent = rootView.findViewById(id);
      if (smlRvContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new LayoutShadowMenuBinding((FrameLayout) rootView, smlRvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
