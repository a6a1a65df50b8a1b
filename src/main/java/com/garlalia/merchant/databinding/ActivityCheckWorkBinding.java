/*
 * Inflates the check work layout and binds five child views: a SimpleInputFormView, two
 * SimpleTextFormViews, a SimpleTitleView and a TextView, all under a LinearLayout root. Callers
 * get the binding from inflate, which inflates the layout and hands its root to bind, or call bind
 * on an existing root. bind finds each view by id in a set order, and the first missing one aborts
 * with a NullPointerException naming it, so a binding only exists when all five views were found.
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

/**
 * Holds non-null references to the views of one inflated tree; the fields are final, so a binding
 * stays tied to that tree.
 */
public final class ActivityCheckWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView sifRemark;

  @NonNull
  public final SimpleTextFormView stfClassNum;

  @NonNull
  public final SimpleTextFormView stfClassState;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityCheckWorkBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView sifRemark, @NonNull SimpleTextFormView stfClassNum,
      @NonNull SimpleTextFormView stfClassState, @NonNull SimpleTitleView stvTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.sifRemark = sifRemark;
    this.stfClassNum = stfClassNum;
    this.stfClassState = stfClassState;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the result is detached and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing attachToParent false to the inflater makes
    // it return the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_check_work, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating; a null parent here throws, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups are scoped to rootView's subtree, so ids such as stv_title or tv_submit that other
    // layouts also use cannot match views outside this tree.
    missingId: {
      // Checked first, so when several views are absent the message names sif_remark; the reported
      // id is always the earliest missing one in this sequence.
      SimpleInputFormView sifRemark = rootView.findViewById(R.id.sif_remark);
      if (sifRemark == null) {
        id = R.id.sif_remark;
        break missingId;
      }
      SimpleTextFormView stfClassNum = rootView.findViewById(R.id.stf_class_num);
      if (stfClassNum == null) {
        id = R.id.stf_class_num;
        break missingId;
      }
      SimpleTextFormView stfClassState = rootView.findViewById(R.id.stf_class_state);
      if (stfClassState == null) {
        id = R.id.stf_class_state;
        break missingId;
      }
      SimpleTitleView stvTitle = rootView.findViewById(R.id.stv_title);
      if (stvTitle == null) {
        id = R.id.stv_title;
        break missingId;
      }
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        id = R.id.tv_submit;
        break missingId;
      }
      // Reached only when all five lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityCheckWorkBinding((LinearLayout) rootView, sifRemark, stfClassNum,
          stfClassState, stvTitle, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any absent id, in place of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
