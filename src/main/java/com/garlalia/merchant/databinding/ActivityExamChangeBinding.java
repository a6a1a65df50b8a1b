/*
 * Inflates or binds the activity_exam_change layout and keeps typed references to its LinearLayout
 * root and six child views. Both inflate overloads end in bind. bind looks each view up once by
 * id, in a fixed order, and stops at the first one that is absent. Callers then read the public
 * final fields instead of calling findViewById again.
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

public final class ActivityExamChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView sifRemark;

  @NonNull
  public final SimpleTextFormView stfLastExam;

  @NonNull
  public final SimpleTextFormView stfNewExam;

  @NonNull
  public final SimpleTextFormView stfProject;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityExamChangeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView sifRemark, @NonNull SimpleTextFormView stfLastExam,
      @NonNull SimpleTextFormView stfNewExam, @NonNull SimpleTextFormView stfProject,
      @NonNull SimpleTitleView stvTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.sifRemark = sifRemark;
    this.stfLastExam = stfLastExam;
    this.stfNewExam = stfNewExam;
    this.stfProject = stfProject;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view handed to bind, which is the freshly inflated layout when created
    // through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityExamChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_* attributes are not applied; use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and never lets the inflater attach. attachToParent=true
    // with a null parent therefore throws NullPointerException at addView instead of being
    // ignored.
    View root = inflater.inflate(R.layout.activity_exam_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamChangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id just tried. For example, if stf_new_exam is absent, the lookups for
    // stf_project, stv_title and tv_submit never run.
    missingId: {
      id = R.id.sif_remark;
      SimpleInputFormView sifRemark = rootView.findViewById(id);
      if (sifRemark == null) {
        break missingId;
      }

      id = R.id.stf_last_exam;
      SimpleTextFormView stfLastExam = rootView.findViewById(id);
      if (stfLastExam == null) {
        break missingId;
      }

      id = R.id.stf_new_exam;
      SimpleTextFormView stfNewExam = rootView.findViewById(id);
      if (stfNewExam == null) {
        break missingId;
      }

      id = R.id.stf_project;
      SimpleTextFormView stfProject = rootView.findViewById(id);
      if (stfProject == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a LinearLayout
      // therefore shows up as ClassCastException, not as the missing-view message.
      return new ActivityExamChangeBinding((LinearLayout) rootView, sifRemark, stfLastExam,
          stfNewExam, stfProject, stvTitle, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
