/*
 * Binds the item_home_page_fun layout, a LinearLayout root with one image and one text view.
 * inflate builds the layout, may add it to a parent, then hands the root to bind. bind looks up
 * both children by id and throws, naming the first missing one.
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

public final class ItemHomePageFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hpfiIvImg;

  @NonNull
  public final TextView hpfiTvText;

  private ItemHomePageFunBinding(@NonNull LinearLayout rootView, @NonNull ImageView hpfiIvImg,
      @NonNull TextView hpfiTvText) {
    this.rootView = rootView;
    this.hpfiIvImg = hpfiIvImg;
    this.hpfiTvText = hpfiTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root. A given parent only supplies
    // layout params until addView attaches it below.
    View root = inflater.inflate(R.layout.item_home_page_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageFunBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first, so if both views are missing, hpfi_iv_img is the id reported.
    missingId: {
      id = R.id.hpfi_iv_img;
      ImageView hpfiIvImg = rootView.findViewById(id);
      if (hpfiIvImg == null) {
        break missingId;
      }

      id = R.id.hpfi_tv_text;
      TextView hpfiTvText = rootView.findViewById(id);
      if (hpfiTvText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, else it throws ClassCastException.
      return new ItemHomePageFunBinding((LinearLayout) rootView, hpfiIvImg, hpfiTvText);
    }
    // Reached only through a break with id set to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
