/*
 * Wraps the item_statistics_card layout, whose root is a LinearLayout, and keeps references to its
 * two inner LinearLayouts and four TextViews. Instances come only from bind, which both inflate
 * overloads call after inflating. bind looks up the six ids in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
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

public final class ItemStatisticsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six public fields is set once in the constructor and was already checked non-null
   * by bind.
   */
  @NonNull
  public final LinearLayout scliLlLeft;

  @NonNull
  public final LinearLayout scliLlRight;

  @NonNull
  public final TextView scliTvLeftKey;

  @NonNull
  public final TextView scliTvLeftValue;

  @NonNull
  public final TextView scliTvRightKey;

  @NonNull
  public final TextView scliTvRightValue;

  private ItemStatisticsCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scliLlLeft, @NonNull LinearLayout scliLlRight,
      @NonNull TextView scliTvLeftKey, @NonNull TextView scliTvLeftValue,
      @NonNull TextView scliTvRightKey, @NonNull TextView scliTvRightValue) {
    this.rootView = rootView;
    this.scliLlLeft = scliLlLeft;
    this.scliLlRight = scliLlRight;
    this.scliTvLeftKey = scliTvLeftKey;
    this.scliTvLeftValue = scliTvLeftValue;
    this.scliTvRightKey = scliTvRightKey;
    this.scliTvRightValue = scliTvRightValue;
  }

  /**
   * Returns the same view that was passed to bind, which bind had already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout
   * width and height attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ItemStatisticsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, which keeps the return value wrapped around the card root;
   * with attachToParent true, a null parent ends in NullPointerException from addView.
   */
  @NonNull
  public static ItemStatisticsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_statistics_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A rootView that is not a LinearLayout can still pass all six lookups and then fails the final
   * cast with ClassCastException.
   */
  @NonNull
  public static ItemStatisticsCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.scli_ll_left;
      LinearLayout scliLlLeft = (LinearLayout) rootView.findViewById(id);
      if (scliLlLeft == null) {
        break missingId;
      }

      id = R.id.scli_ll_right;
      LinearLayout scliLlRight = (LinearLayout) rootView.findViewById(id);
      if (scliLlRight == null) {
        break missingId;
      }

      id = R.id.scli_tv_left_key;
      TextView scliTvLeftKey = (TextView) rootView.findViewById(id);
      if (scliTvLeftKey == null) {
        break missingId;
      }

      id = R.id.scli_tv_left_value;
      TextView scliTvLeftValue = (TextView) rootView.findViewById(id);
      if (scliTvLeftValue == null) {
        break missingId;
      }

      id = R.id.scli_tv_right_key;
      TextView scliTvRightKey = (TextView) rootView.findViewById(id);
      if (scliTvRightKey == null) {
        break missingId;
      }

      id = R.id.scli_tv_right_value;
      TextView scliTvRightValue = (TextView) rootView.findViewById(id);
      if (scliTvRightValue == null) {
        break missingId;
      }

      return new ItemStatisticsCardBinding((LinearLayout) rootView, scliLlLeft, scliLlRight,
          scliTvLeftKey, scliTvLeftValue, scliTvRightKey, scliTvRightValue);
    }
    // Example: a layout holding the first four ids but lacking scli_tv_right_key reaches here with
    // id equal to R.id.scli_tv_right_key, and getResourceName turns that int into the readable
    // package:id/scli_tv_right_key name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
