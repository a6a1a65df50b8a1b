/*
 * Wraps the dialog_date_picker layout in a typed holder of four child views, one of them a
 * DatePickerView, plus the FrameLayout root. inflate builds the view tree and passes its root to
 * bind. bind checks the views in a fixed order and either constructs the holder or throws a
 * NullPointerException naming the first missing id.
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

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.datepicker.DatePickerView;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DatePickerView dsdPvDatePicker;

  @NonNull
  public final TextView dsdTvCancel;

  @NonNull
  public final TextView dsdTvDone;

  @NonNull
  public final TextView dsdTvTitle;

  /**
   * Private, so a holder exists only after bind has found all four views, which keeps each public
   * field non-null.
   */
  private DialogDatePickerBinding(@NonNull FrameLayout rootView,
      @NonNull DatePickerView dsdPvDatePicker, @NonNull TextView dsdTvCancel,
      @NonNull TextView dsdTvDone, @NonNull TextView dsdTvTitle) {
    this.rootView = rootView;
    this.dsdPvDatePicker = dsdPvDatePicker;
    this.dsdTvCancel = dsdTvCancel;
    this.dsdTvDone = dsdTvDone;
    this.dsdTvTitle = dsdTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets parent supply layout parameters, while
   * adding stays under this method's control. attachToParent true needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dsd_pv_date_picker;
      DatePickerView dsdPvDatePicker = rootView.findViewById(id);
      if (dsdPvDatePicker == null) {
        break missingId;
      }

      id = R.id.dsd_tv_cancel;
      TextView dsdTvCancel = rootView.findViewById(id);
      if (dsdTvCancel == null) {
        break missingId;
      }

      id = R.id.dsd_tv_done;
      TextView dsdTvDone = rootView.findViewById(id);
      if (dsdTvDone == null) {
        break missingId;
      }

      id = R.id.dsd_tv_title;
      TextView dsdTvTitle = rootView.findViewById(id);
      if (dsdTvTitle == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((FrameLayout) rootView, dsdPvDatePicker, dsdTvCancel,
          dsdTvDone, dsdTvTitle);
    }
    // id was last set by the failing lookup, for example R.id.dsd_tv_done when the done view is
    // absent. getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
