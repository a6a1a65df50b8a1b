/*
 * Binds the item_quick_clue_list layout but exposes only its LinearLayout root, since no child
 * views are looked up. inflate creates the view, and bind checks it and wraps it.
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

public final class ItemQuickClueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemQuickClueListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickClueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickClueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_quick_clue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickClueListBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null root at runtime, so this check rejects one with
    // a NullPointerException. A root that is not a LinearLayout fails instead at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemQuickClueListBinding((LinearLayout) rootView);
  }
}
