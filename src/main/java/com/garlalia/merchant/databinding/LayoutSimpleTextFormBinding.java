/*
 * Binds the ConstraintLayout root of layout_simple_text_form to five child views: an ImageView,
 * three TextViews and a plain View. Construction only goes through bind, called directly for a
 * tree that already exists or through inflate for a new one; the private constructor just stores
 * what bind found. Every field is assigned once and is non-null, so code using the binding need
 * not test them.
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

public final class LayoutSimpleTextFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stfvIvArrow;

  @NonNull
  public final TextView stfvTvKey;

  @NonNull
  public final TextView stfvTvValue;

  @NonNull
  public final TextView stfvTvValueMultiple;

  @NonNull
  public final View stfvVSplitLine;

  private LayoutSimpleTextFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stfvIvArrow, @NonNull TextView stfvTvKey, @NonNull TextView stfvTvValue,
      @NonNull TextView stfvTvValueMultiple, @NonNull View stfvVSplitLine) {
    this.rootView = rootView;
    this.stfvIvArrow = stfvIvArrow;
    this.stfvTvKey = stfvTvKey;
    this.stfvTvValue = stfvTvValue;
    this.stfvTvValueMultiple = stfvTvValueMultiple;
    this.stfvVSplitLine = stfvVSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when attachToParent is false lets the inflater give the root layout
    // parameters of the parent's type. The root is then added at most once, by the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_simple_text_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout whose subtree contains all five ids. findViewById
   * checks rootView itself, then searches its descendants.
   */
  @NonNull
  public static LayoutSimpleTextFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.stfv_iv_arrow;
      ImageView stfvIvArrow = rootView.findViewById(id);
      if (stfvIvArrow == null) {
        break missingId;
      }

      id = R.id.stfv_tv_key;
      TextView stfvTvKey = rootView.findViewById(id);
      if (stfvTvKey == null) {
        break missingId;
      }

      id = R.id.stfv_tv_value;
      TextView stfvTvValue = rootView.findViewById(id);
      if (stfvTvValue == null) {
        break missingId;
      }

      id = R.id.stfv_tv_value_multiple;
      TextView stfvTvValueMultiple = rootView.findViewById(id);
      if (stfvTvValueMultiple == null) {
        break missingId;
      }

      id = R.id.stfv_v_split_line;
      View stfvVSplitLine = rootView.findViewById(id);
      if (stfvVSplitLine == null) {
        break missingId;
      }

      return new LayoutSimpleTextFormBinding((ConstraintLayout) rootView, stfvIvArrow, stfvTvKey,
          stfvTvValue, stfvTvValueMultiple, stfvVSplitLine);
    }
    // Reached only by a break, never by falling through, because the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
