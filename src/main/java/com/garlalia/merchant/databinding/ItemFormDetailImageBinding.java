/*
 * Binds the item_form_detail_image layout, a LinearLayout root with one required image view.
 * inflate builds the layout and passes the root to bind, which finds the image by id or throws an
 * exception naming the missing id.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemFormDetailImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fdiiIvImg;

  private ItemFormDetailImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView fdiiIvImg) {
    this.rootView = rootView;
    this.fdiiIvImg = fdiiIvImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root view itself. When attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_form_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormDetailImageBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so a failure always reports fdii_iv_img.
    missingId: {
      id = R.id.fdii_iv_img;
      ImageView fdiiIvImg = rootView.findViewById(id);
      if (fdiiIvImg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else it throws ClassCastException.
      return new ItemFormDetailImageBinding((LinearLayout) rootView, fdiiIvImg);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
