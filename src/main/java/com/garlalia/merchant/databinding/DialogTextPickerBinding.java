/*
 * Binds the dialog_text_picker layout: three TextViews and a WheelView from the
 * com.contrarywind.view package, beneath a FrameLayout root. inflate turns the layout into views
 * and passes the root to bind. bind finds each view in a fixed order and returns a holder, or
 * throws a NullPointerException carrying the resource name of the first view not found.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.garlalia.merchant.R;

public final class DialogTextPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tpdTvCancel;

  @NonNull
  public final TextView tpdTvDone;

  @NonNull
  public final TextView tpdTvTitle;

  /**
   * Declared with the library's WheelView type, so the view under tpd_wv_content must be that
   * class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final WheelView tpdWvContent;

  private DialogTextPickerBinding(@NonNull FrameLayout rootView, @NonNull TextView tpdTvCancel,
      @NonNull TextView tpdTvDone, @NonNull TextView tpdTvTitle, @NonNull WheelView tpdWvContent) {
    this.rootView = rootView;
    this.tpdTvCancel = tpdTvCancel;
    this.tpdTvDone = tpdTvDone;
    this.tpdTvTitle = tpdTvTitle;
    this.tpdWvContent = tpdWvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tpd_tv_cancel;
      TextView tpdTvCancel = rootView.findViewById(id);
      if (tpdTvCancel == null) {
        break missingId;
      }

      id = R.id.tpd_tv_done;
      TextView tpdTvDone = rootView.findViewById(id);
      if (tpdTvDone == null) {
        break missingId;
      }

      id = R.id.tpd_tv_title;
      TextView tpdTvTitle = rootView.findViewById(id);
      if (tpdTvTitle == null) {
        break missingId;
      }

      id = R.id.tpd_wv_content;
      WheelView tpdWvContent = rootView.findViewById(id);
      if (tpdWvContent == null) {
        break missingId;
      }

      return new DialogTextPickerBinding((FrameLayout) rootView, tpdTvCancel, tpdTvDone,
          tpdTvTitle, tpdWvContent);
    }
    // Only the first missing id is reported: if tpd_tv_title and tpd_wv_content are both absent,
    // id stops at R.id.tpd_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
