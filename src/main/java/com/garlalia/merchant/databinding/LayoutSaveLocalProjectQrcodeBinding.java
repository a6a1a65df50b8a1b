/*
 * Binds the layout holding a project QR code image and its title: an ImageView and a TextView
 * under a LinearLayout root, found by id in bind and kept as final fields.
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

public final class LayoutSaveLocalProjectQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qcgaIvQrCode;

  @NonNull
  public final TextView qcgaTvTitle;

  private LayoutSaveLocalProjectQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qcgaIvQrCode, @NonNull TextView qcgaTvTitle) {
    this.rootView = rootView;
    this.qcgaIvQrCode = qcgaIvQrCode;
    this.qcgaTvTitle = qcgaTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveLocalProjectQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveLocalProjectQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done separately by
    // addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_save_local_project_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveLocalProjectQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // qcga_iv_qr_code is checked before qcga_tv_title, so when both are missing the message names
    // the image.
    missingId: {
      id = R.id.qcga_iv_qr_code;
      ImageView qcgaIvQrCode = rootView.findViewById(id);
      if (qcgaIvQrCode == null) {
        break missingId;
      }

      id = R.id.qcga_tv_title;
      TextView qcgaTvTitle = rootView.findViewById(id);
      if (qcgaTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new LayoutSaveLocalProjectQrcodeBinding((LinearLayout) rootView, qcgaIvQrCode,
          qcgaTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
