/*
 * Wraps the item_student_by_service layout and keeps its root ConstraintLayout, one ImageView,
 * five TextViews and two plain Views as final fields. Callers either inflate the layout through an
 * inflate overload or pass an already inflated root to bind. Both paths end in bind, which looks
 * up the eight ids in declaration order and throws NullPointerException with the resource name of
 * the first one missing.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemStudentByServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvExamResult;

  @NonNull
  public final TextView tvProjName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBg and vTopMargin are looked up as plain View with no cast, so any view type carrying these
   * ids is accepted.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vTopMargin;

  /**
   * Private, so every instance has had all eight child views confirmed non-null by bind.
   */
  private ItemStudentByServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvClass, @NonNull TextView tvExamResult,
      @NonNull TextView tvProjName, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vBg, @NonNull View vTopMargin) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvClass = tvClass;
    this.tvExamResult = tvExamResult;
    this.tvProjName = tvProjName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vTopMargin = vTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static ItemStudentByServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never attaches during inflation, then calls addView itself when
   * asked, so the result always wraps the inflated root; a null parent with attachToParent true
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ItemStudentByServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_by_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentByServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break,
    // leaving id set to the view that was missing.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = (TextView) rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_exam_result;
      TextView tvExamResult = (TextView) rootView.findViewById(id);
      if (tvExamResult == null) {
        break missingId;
      }

      id = R.id.tv_proj_name;
      TextView tvProjName = (TextView) rootView.findViewById(id);
      if (tvProjName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_top_margin;
      View vTopMargin = rootView.findViewById(id);
      if (vTopMargin == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all eight lookups succeed.
      return new ItemStudentByServiceBinding((ConstraintLayout) rootView, ivSelect, tvClass,
          tvExamResult, tvProjName, tvTime, tvTitle, vBg, vTopMargin);
    }
    // Example: if only v_top_margin is absent, the first seven lookups succeed, id holds
    // R.id.v_top_margin, and the message is the fixed prefix followed by its
    // package:id/v_top_margin name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
