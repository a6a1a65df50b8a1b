/*
 * Binds the item_sign_service_basic_info layout, exposing a key TextView and a value TextView
 * under a LinearLayout root. The inflate overloads create the item, and bind resolves both views
 * before building the binding. Callers then set both texts through ssbiTvKey and ssbiTvValue.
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

public final class ItemSignServiceBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ssbiTvKey;

  @NonNull
  public final TextView ssbiTvValue;

  /**
   * Reachable only from bind, so neither field can hold null.
   */
  private ItemSignServiceBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ssbiTvKey, @NonNull TextView ssbiTvValue) {
    this.rootView = rootView;
    this.ssbiTvKey = ssbiTvKey;
    this.ssbiTvValue = ssbiTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignServiceBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignServiceBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so bind receives the item
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_sign_service_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignServiceBasicInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The key is looked up before the value. If the key is missing, the break leaves id at
    // R.id.ssbi_tv_key and the value lookup is skipped.
    missingId: {
      id = R.id.ssbi_tv_key;
      TextView ssbiTvKey = rootView.findViewById(id);
      if (ssbiTvKey == null) {
        break missingId;
      }

      id = R.id.ssbi_tv_value;
      TextView ssbiTvValue = rootView.findViewById(id);
      if (ssbiTvValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemSignServiceBasicInfoBinding((LinearLayout) rootView, ssbiTvKey, ssbiTvValue);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
