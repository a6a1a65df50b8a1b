/*
 * Binds the five required children of the activity_stu_new_clue layout, whose root is a
 * LinearLayout, to public fields. inflate builds the tree and hands its root to bind. bind finds
 * each child by id in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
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
 * 新建线索界面
 */
public final class ActivityStuNewClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView sifRemark;

  @NonNull
  public final SimpleTextFormView stfProject;

  @NonNull
  public final SimpleTextFormView stfSeller;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityStuNewClueBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView sifRemark, @NonNull SimpleTextFormView stfProject,
      @NonNull SimpleTextFormView stfSeller, @NonNull SimpleTitleView stvTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.sifRemark = sifRemark;
    this.stfProject = stfProject;
    this.stfSeller = stfSeller;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuNewClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuNewClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. attachToRoot
    // stays false so the returned view is the inflated root that bind expects, and attaching
    // happens separately.
    View root = inflater.inflate(R.layout.activity_stu_new_clue, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStuNewClueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so on a break it holds the id that returned null. The
      // order sif_remark, stf_project, stf_seller, stv_title, tv_submit decides which one is
      // reported when several are missing.
      id = R.id.sif_remark;
      SimpleInputFormView sifRemark = rootView.findViewById(id);
      if (sifRemark == null) {
        break missingId;
      }

      id = R.id.stf_project;
      SimpleTextFormView stfProject = rootView.findViewById(id);
      if (stfProject == null) {
        break missingId;
      }

      id = R.id.stf_seller;
      SimpleTextFormView stfSeller = rootView.findViewById(id);
      if (stfSeller == null) {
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

      // Reached only when all five lookups passed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityStuNewClueBinding((LinearLayout) rootView, sifRemark, stfProject, stfSeller,
          stvTitle, tvSubmit);
    }
    // Example: if tv_submit is the only missing view, the first four lookups pass and id is
    // R.id.tv_submit. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
