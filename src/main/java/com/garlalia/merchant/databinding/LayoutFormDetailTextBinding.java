/*
 * Binds layout_form_detail_text, whose LinearLayout root has one required TextView, fdtTvText.
 * inflate creates the tree and calls bind, and bind can also be handed a root already in the
 * hierarchy. In both cases it fails with NullPointerException when fdt_tv_text cannot be found.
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

public final class LayoutFormDetailTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fdtTvText;

  private LayoutFormDetailTextBinding(@NonNull LinearLayout rootView, @NonNull TextView fdtTvText) {
    this.rootView = rootView;
    this.fdtTvText = fdtTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and no attachment, the returned root has no LayoutParams from a parent
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   * @param parent for inflated layout parameters; must be non-null if
   *         {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutFormDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_form_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormDetailTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fdt_tv_text;
      // findViewById searches rootView and its descendants, so the TextView may sit at any depth
      // inside the root.
      TextView fdtTvText = rootView.findViewById(id);
      if (fdtTvText == null) {
        break missingId;
      }

      return new LayoutFormDetailTextBinding((LinearLayout) rootView, fdtTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
