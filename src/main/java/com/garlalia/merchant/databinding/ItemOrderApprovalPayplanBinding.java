/*
 * Binds the item_order_approval_payplan layout, whose LinearLayout root holds three TextViews
 * exposed as tvP1, tvP2 and tvP3. Callers inflate through the overloads or pass an existing view
 * to bind. Either way, bind finds all three views before any binding object exists.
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

public final class ItemOrderApprovalPayplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  /**
   * Reachable only from bind, so the three public fields are never null.
   */
  private ItemOrderApprovalPayplanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvP1,
      @NonNull TextView tvP2, @NonNull TextView tvP3) {
    this.rootView = rootView;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderApprovalPayplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderApprovalPayplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, so bind still gets the
    // item's own root.
    View root = inflater.inflate(R.layout.item_order_approval_payplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderApprovalPayplanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The views are checked in the order p1, p2, p3. If tvP2 is missing, id is left at R.id.tv_p2,
    // and only that name appears in the exception.
    missingId: {
      id = R.id.tv_p1;
      TextView tvP1 = rootView.findViewById(id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_p2;
      TextView tvP2 = rootView.findViewById(id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tv_p3;
      TextView tvP3 = rootView.findViewById(id);
      if (tvP3 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemOrderApprovalPayplanBinding((LinearLayout) rootView, tvP1, tvP2, tvP3);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
