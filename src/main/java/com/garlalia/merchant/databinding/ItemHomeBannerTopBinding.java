/*
 * Binds the item_home_banner_top layout, a LinearLayout root with a single required image view.
 * inflate creates the layout, optionally attaches it, and passes the root to bind, which finds the
 * image by id or throws with its id.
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

public final class ItemHomeBannerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hbtiIvImg;

  private ItemHomeBannerTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView hbtiIvImg) {
    this.rootView = rootView;
    this.hbtiIvImg = hbtiIvImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root itself. Attaching is done after, with a non-null
    // parent needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_banner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerTopBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any failure reports hbti_iv_img.
    missingId: {
      id = R.id.hbti_iv_img;
      ImageView hbtiIvImg = rootView.findViewById(id);
      if (hbtiIvImg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ItemHomeBannerTopBinding((LinearLayout) rootView, hbtiIvImg);
    }
    // Only reached by the break, and converts the id to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
