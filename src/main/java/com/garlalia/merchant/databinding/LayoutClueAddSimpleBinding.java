/*
 * Wraps the view tree inflated from layout_clue_add_simple and exposes its one required child, a
 * LinearLayout, as a typed field. Callers can inflate a new tree through either inflate overload,
 * and both end in bind. They can also pass an existing root straight to bind. bind looks up the
 * child by ID and throws if it is absent, so a returned binding holds non-null views.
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

public final class LayoutClueAddSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout caaLlContent;

  private LayoutClueAddSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caaLlContent) {
    this.rootView = rootView;
    this.caaLlContent = caaLlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClueAddSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   * @param parent for inflated layout parameters; must be non-null if
   *         {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutClueAddSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clue_add_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClueAddSimpleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, while id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.caa_ll_content;
      LinearLayout caaLlContent = rootView.findViewById(id);
      if (caaLlContent == null) {
        break missingId;
      }

      return new LayoutClueAddSimpleBinding((LinearLayout) rootView, caaLlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
