/*
 * Binds the student home layout, R.layout.activity_stu_home, whose only bound view is its
 * LinearLayout root, so bind performs no child lookups and just checks and casts the root.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ActivityStuHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityStuHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stu_home, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStuHomeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here
    // explicitly rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws a ClassCastException here.
    return new ActivityStuHomeBinding((LinearLayout) rootView);
  }
}
