/*
 * Holds the three TextViews of the dialog_privacy layout together with its LinearLayout root.
 * Either inflate entry point ends in bind, which finds each view by id and returns the holder, or
 * throws naming the first id not found.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pdTvCancel;

  @NonNull
  public final TextView pdTvConfirm;

  @NonNull
  public final TextView pdTvContent;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView pdTvCancel,
      @NonNull TextView pdTvConfirm, @NonNull TextView pdTvContent) {
    this.rootView = rootView;
    this.pdTvCancel = pdTvCancel;
    this.pdTvConfirm = pdTvConfirm;
    this.pdTvContent = pdTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutInflater ignores the root's layout_ attributes and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to that
    // lookup's id. Control never falls off the end of the block, because it ends in return.
    missingId: {
      id = R.id.pd_tv_cancel;
      TextView pdTvCancel = rootView.findViewById(id);
      if (pdTvCancel == null) {
        break missingId;
      }

      id = R.id.pd_tv_confirm;
      TextView pdTvConfirm = rootView.findViewById(id);
      if (pdTvConfirm == null) {
        break missingId;
      }

      id = R.id.pd_tv_content;
      TextView pdTvContent = rootView.findViewById(id);
      if (pdTvContent == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout. A different root type throws
      // ClassCastException here rather than the NullPointerException used for missing views.
      return new DialogPrivacyBinding((LinearLayout) rootView, pdTvCancel, pdTvConfirm, pdTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
