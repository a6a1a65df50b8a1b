/*
 * Binds the activity_transfer_student layout: it finds a title, a reason input form, a name text
 * form and a submit TextView by id and keeps them as final fields beside the root LinearLayout.
 * Both inflate overloads delegate to bind, so lookups happen in one place, in a fixed order. Any
 * missing id stops binding with a NullPointerException that names it.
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

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView;
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView;

public final class ActivityTransferStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final SimpleInputFormView tsaSifReason;

  @NonNull
  public final SimpleTextFormView tsaStfName;

  @NonNull
  public final TextView tsaTvSubmit;

  private ActivityTransferStudentBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTitleView stvTitle, @NonNull SimpleInputFormView tsaSifReason,
      @NonNull SimpleTextFormView tsaStfName, @NonNull TextView tsaTvSubmit) {
    this.rootView = rootView;
    this.stvTitle = stvTitle;
    this.tsaSifReason = tsaSifReason;
    this.tsaStfName = tsaStfName;
    this.tsaTvSubmit = tsaTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false so that the call returns the layout root rather than the
    // parent. The parent is still used for LayoutParams.
    View root = inflater.inflate(R.layout.activity_transfer_student, parent, false);
    // If parent is null while attachToParent is true, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferStudentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if stv_title is found but tsa_sif_reason is not, the break leaves id at
    // R.id.tsa_sif_reason, and the message after the block names that entry.
    missingId: {
      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tsa_sif_reason;
      SimpleInputFormView tsaSifReason = rootView.findViewById(id);
      if (tsaSifReason == null) {
        break missingId;
      }

      id = R.id.tsa_stf_name;
      SimpleTextFormView tsaStfName = rootView.findViewById(id);
      if (tsaStfName == null) {
        break missingId;
      }

      id = R.id.tsa_tv_submit;
      TextView tsaTvSubmit = rootView.findViewById(id);
      if (tsaTvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // views were found.
      return new ActivityTransferStudentBinding((LinearLayout) rootView, stvTitle, tsaSifReason,
          tsaStfName, tsaTvSubmit);
    }
    // The id is converted to its package:type/entry name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
