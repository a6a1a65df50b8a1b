/*
 * Binds the fragment_pk_info layout. The binding holds only the LinearLayout root and exposes no
 * child views. inflate builds the tree and passes it to bind, which does no ID lookups and only
 * casts the root.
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

public final class FragmentPkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPkInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkInfoBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation. A null root
    // throws NullPointerException naming the parameter, and a root that is not a LinearLayout
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPkInfoBinding((LinearLayout) rootView);
  }
}
