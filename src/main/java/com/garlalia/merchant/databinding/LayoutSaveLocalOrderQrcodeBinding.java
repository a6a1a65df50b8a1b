/*
 * Binds a layout with an ImageView with id iv_generate_qr_code and three TextViews for the order
 * amount, method and number ids under a LinearLayout root. inflate and bind resolve all four
 * children by id and return a binding only if each is present. Callers fill the views through the
 * public fields.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutSaveLocalOrderQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView or subclass in the layout; a mismatched type throws ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final ImageView ivGenerateQrCode;

  @NonNull
  public final TextView tvGenerateOrderAmount;

  @NonNull
  public final TextView tvGenerateOrderMethod;

  @NonNull
  public final TextView tvGenerateOrderNo;

  private LayoutSaveLocalOrderQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGenerateQrCode, @NonNull TextView tvGenerateOrderAmount,
      @NonNull TextView tvGenerateOrderMethod, @NonNull TextView tvGenerateOrderNo) {
    this.rootView = rootView;
    this.ivGenerateQrCode = ivGenerateQrCode;
    this.tvGenerateOrderAmount = tvGenerateOrderAmount;
    this.tvGenerateOrderMethod = tvGenerateOrderMethod;
    this.tvGenerateOrderNo = tvGenerateOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveLocalOrderQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveLocalOrderQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even with a parent. addView
    // attaches it only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_save_local_order_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveLocalOrderQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, amount, method, number. For example, a layout missing only
    // tv_generate_order_method fails with that name after the first two succeed.
    missingId: {
      id = R.id.iv_generate_qr_code;
      ImageView ivGenerateQrCode = rootView.findViewById(id);
      if (ivGenerateQrCode == null) {
        break missingId;
      }

      id = R.id.tv_generate_order_amount;
      TextView tvGenerateOrderAmount = rootView.findViewById(id);
      if (tvGenerateOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_generate_order_method;
      TextView tvGenerateOrderMethod = rootView.findViewById(id);
      if (tvGenerateOrderMethod == null) {
        break missingId;
      }

      id = R.id.tv_generate_order_no;
      TextView tvGenerateOrderNo = rootView.findViewById(id);
      if (tvGenerateOrderNo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new LayoutSaveLocalOrderQrcodeBinding((LinearLayout) rootView, ivGenerateQrCode,
          tvGenerateOrderAmount, tvGenerateOrderMethod, tvGenerateOrderNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
