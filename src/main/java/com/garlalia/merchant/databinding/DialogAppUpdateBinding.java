/*
 * Binds the app-update dialog layout: bind resolves three TextViews and a plain View (tv_close,
 * tv_hint, tv_update, v_center_line) under a LinearLayout root, and inflate delegates to it after
 * creating the tree.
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

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Typed as a plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View vCenterLine;

  private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvHint, @NonNull TextView tvUpdate, @NonNull View vCenterLine) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvHint = tvHint;
    this.tvUpdate = tvUpdate;
    this.vCenterLine = vCenterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view wins: with tv_hint and v_center_line both absent, the exception names
    // tv_hint because it is checked earlier.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      View vCenterLine = rootView.findViewById(id);
      if (vCenterLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogAppUpdateBinding((LinearLayout) rootView, tvClose, tvHint, tvUpdate,
          vCenterLine);
    }
    // Resource name of the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
