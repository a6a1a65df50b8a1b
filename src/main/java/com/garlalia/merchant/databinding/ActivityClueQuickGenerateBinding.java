/*
 * Binds the activity_clue_quick_generate layout, whose LinearLayout root contains qcgaIvQrCode,
 * the qcgaLlCodeContainer LinearLayout, two TextViews and a SimpleTitleView. inflate creates the
 * view tree and delegates to bind. bind resolves the five children in a fixed order and builds the
 * binding only when all are present. Callers then read the views through the public final fields
 * and the root through getRoot.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityClueQuickGenerateBinding implements ViewBinding {
  /**
   * Kept private, with getRoot as its only accessor, which returns this same instance on every
   * call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qcgaIvQrCode;

  @NonNull
  public final LinearLayout qcgaLlCodeContainer;

  @NonNull
  public final TextView qcgaTvSaveLocal;

  @NonNull
  public final TextView qcgaTvTitle;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Reached only from bind, after each argument was checked against null.
   */
  private ActivityClueQuickGenerateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qcgaIvQrCode, @NonNull LinearLayout qcgaLlCodeContainer,
      @NonNull TextView qcgaTvSaveLocal, @NonNull TextView qcgaTvTitle,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.qcgaIvQrCode = qcgaIvQrCode;
    this.qcgaLlCodeContainer = qcgaLlCodeContainer;
    this.qcgaTvSaveLocal = qcgaTvSaveLocal;
    this.qcgaTvTitle = qcgaTvTitle;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueQuickGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueQuickGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clue_quick_generate, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueQuickGenerateBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw, and later lookups are then not
    // attempted.
    missingId: {
      id = R.id.qcga_iv_qr_code;
      ImageView qcgaIvQrCode = rootView.findViewById(id);
      if (qcgaIvQrCode == null) {
        break missingId;
      }

      id = R.id.qcga_ll_code_container;
      LinearLayout qcgaLlCodeContainer = rootView.findViewById(id);
      if (qcgaLlCodeContainer == null) {
        break missingId;
      }

      // Example: with the image and container present but no qcga_tv_save_local view, the block
      // breaks here with id set to R.id.qcga_tv_save_local, and getResourceName turns it into the
      // package-qualified name shown in the message.
      id = R.id.qcga_tv_save_local;
      TextView qcgaTvSaveLocal = rootView.findViewById(id);
      if (qcgaTvSaveLocal == null) {
        break missingId;
      }

      id = R.id.qcga_tv_title;
      TextView qcgaTvTitle = rootView.findViewById(id);
      if (qcgaTvTitle == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      return new ActivityClueQuickGenerateBinding((LinearLayout) rootView, qcgaIvQrCode,
          qcgaLlCodeContainer, qcgaTvSaveLocal, qcgaTvTitle, stvTitle);
    }
    // getResourceName needs id to be a defined resource, and it is one here, since id always holds
    // one of the R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
