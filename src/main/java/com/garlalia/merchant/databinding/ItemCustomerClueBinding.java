/*
 * Binds the item_customer_clue layout, whose root is a ConstraintLayout, to one image view and two
 * text views. inflate builds the layout, optionally adds it to a parent, and hands the root to
 * bind. bind checks each child by id in field order and stops at the first missing one with an
 * exception naming it.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemCustomerClueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cciIvBg;

  @NonNull
  public final TextView cciTvTitle;

  @NonNull
  public final TextView cciTvValue;

  private ItemCustomerClueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cciIvBg,
      @NonNull TextView cciTvTitle, @NonNull TextView cciTvValue) {
    this.rootView = rootView;
    this.cciIvBg = cciIvBg;
    this.cciTvTitle = cciTvTitle;
    this.cciTvValue = cciTvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching happens only
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerClueBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the view just searched for, which the code
    // after the block reports.
    missingId: {
      id = R.id.cci_iv_bg;
      ImageView cciIvBg = rootView.findViewById(id);
      if (cciIvBg == null) {
        break missingId;
      }

      id = R.id.cci_tv_title;
      TextView cciTvTitle = rootView.findViewById(id);
      if (cciTvTitle == null) {
        break missingId;
      }

      id = R.id.cci_tv_value;
      TextView cciTvValue = rootView.findViewById(id);
      if (cciTvValue == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast assumes the root is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemCustomerClueBinding((ConstraintLayout) rootView, cciIvBg, cciTvTitle,
          cciTvValue);
    }
    // Only runs after a break, where id names the first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
