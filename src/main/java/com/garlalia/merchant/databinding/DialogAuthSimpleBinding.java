/*
 * Binds the simple auth dialog layout: bind resolves an ImageView, a CustomStatusView and a
 * TextView under a LinearLayout root into final fields, and inflate creates the tree before
 * delegating to bind. A binding is returned only when all three are found; otherwise a
 * NullPointerException names the first missing id.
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
import com.garlalia.merchant.widget.auth.CustomStatusView;

public final class DialogAuthSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sadIvImg;

  @NonNull
  public final CustomStatusView sadSvLoading;

  @NonNull
  public final TextView sadTvText;

  private DialogAuthSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView sadIvImg,
      @NonNull CustomStatusView sadSvLoading, @NonNull TextView sadTvText) {
    this.rootView = rootView;
    this.sadIvImg = sadIvImg;
    this.sadSvLoading = sadSvLoading;
    this.sadTvText = sadTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so this call returns the layout root; addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auth_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order sad_iv_img, sad_sv_loading, sad_tv_text; with the last two both
      // absent, sad_sv_loading is reported.
      id = R.id.sad_iv_img;
      ImageView sadIvImg = rootView.findViewById(id);
      if (sadIvImg == null) {
        break missingId;
      }

      id = R.id.sad_sv_loading;
      CustomStatusView sadSvLoading = rootView.findViewById(id);
      if (sadSvLoading == null) {
        break missingId;
      }

      id = R.id.sad_tv_text;
      TextView sadTvText = rootView.findViewById(id);
      if (sadTvText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root view is not a LinearLayout.
      return new DialogAuthSimpleBinding((LinearLayout) rootView, sadIvImg, sadSvLoading,
          sadTvText);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
