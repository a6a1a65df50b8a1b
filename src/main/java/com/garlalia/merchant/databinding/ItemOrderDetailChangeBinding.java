/*
 * Binds the item_order_detail_change layout, exposing an inner LinearLayout container and a title
 * TextView under a LinearLayout root. inflate creates the layout and hands it to bind. bind
 * resolves both children and throws a NullPointerException naming the first one not found.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemOrderDetailChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate container inside the root, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout odciLlContent;

  @NonNull
  public final TextView odciTvTitle;

  private ItemOrderDetailChangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout odciLlContent, @NonNull TextView odciTvTitle) {
    this.rootView = rootView;
    this.odciLlContent = odciLlContent;
    this.odciTvTitle = odciTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching below keeps bind working on the inflated
    // item root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_order_detail_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The content container is checked before the title. If both are missing, only odci_ll_content
    // is reported, because the first break skips the title lookup.
    missingId: {
      id = R.id.odci_ll_content;
      LinearLayout odciLlContent = rootView.findViewById(id);
      if (odciLlContent == null) {
        break missingId;
      }

      id = R.id.odci_tv_title;
      TextView odciTvTitle = rootView.findViewById(id);
      if (odciTvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemOrderDetailChangeBinding((LinearLayout) rootView, odciLlContent, odciTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
