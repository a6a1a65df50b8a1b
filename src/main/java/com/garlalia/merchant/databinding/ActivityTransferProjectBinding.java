/*
 * Binds the activity_transfer_project layout: it finds a title, one input form view, two text form
 * views and a submit TextView by id and keeps them in final fields beside the root LinearLayout.
 * Both inflate overloads end in bind, so the lookups and the missing-view check live in one place.
 * A missing id raises a NullPointerException that names it, instead of producing a partial
 * binding.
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

public final class ActivityTransferProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final SimpleInputFormView tpaSifReason;

  @NonNull
  public final SimpleTextFormView tpaStfClass;

  @NonNull
  public final SimpleTextFormView tpaStfProject;

  @NonNull
  public final TextView tpaTvSubmit;

  private ActivityTransferProjectBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTitleView stvTitle, @NonNull SimpleInputFormView tpaSifReason,
      @NonNull SimpleTextFormView tpaStfClass, @NonNull SimpleTextFormView tpaStfProject,
      @NonNull TextView tpaTvSubmit) {
    this.rootView = rootView;
    this.stvTitle = stvTitle;
    this.tpaSifReason = tpaSifReason;
    this.tpaStfClass = tpaStfClass;
    this.tpaStfProject = tpaStfProject;
    this.tpaTvSubmit = tpaTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false so that inflate returns the layout root, not the parent, while
    // the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_transfer_project, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferProjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id set to the view that failed, which is what the error message after the
    // block reports.
    missingId: {
      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tpa_sif_reason;
      SimpleInputFormView tpaSifReason = rootView.findViewById(id);
      if (tpaSifReason == null) {
        break missingId;
      }

      // tpa_stf_class and tpa_stf_project share the SimpleTextFormView type, so only a missing
      // view is detected here, not which of the two form rows an id belongs to.
      id = R.id.tpa_stf_class;
      SimpleTextFormView tpaStfClass = rootView.findViewById(id);
      if (tpaStfClass == null) {
        break missingId;
      }

      id = R.id.tpa_stf_project;
      SimpleTextFormView tpaStfProject = rootView.findViewById(id);
      if (tpaStfProject == null) {
        break missingId;
      }

      id = R.id.tpa_tv_submit;
      TextView tpaTvSubmit = rootView.findViewById(id);
      if (tpaTvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTransferProjectBinding((LinearLayout) rootView, stvTitle, tpaSifReason,
          tpaStfClass, tpaStfProject, tpaTvSubmit);
    }
    // The numeric id is turned into its resource name only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
