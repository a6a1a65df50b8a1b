/*
 * Binds the activity_transfer_stu_to_new_service layout: it finds a remark input form, a service
 * text form, a title and a submit TextView by id and keeps them as final fields beside the root
 * LinearLayout. Both inflate overloads funnel into bind, which performs the lookups in a fixed
 * order. The first id that is absent ends the lookup with a NullPointerException naming that id.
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

public final class ActivityTransferStuToNewServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView sifRemark;

  @NonNull
  public final SimpleTextFormView stfService;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityTransferStuToNewServiceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView sifRemark, @NonNull SimpleTextFormView stfService,
      @NonNull SimpleTitleView stvTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.sifRemark = sifRemark;
    this.stfService = stfService;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferStuToNewServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferStuToNewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching is forced to false so that inflate
    // returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_transfer_stu_to_new_service, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferStuToNewServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order decides which id is reported. For example, if both stf_service and
    // tv_submit are absent, the break after stf_service fires first, so the message names
    // stf_service.
    missingId: {
      id = R.id.sif_remark;
      SimpleInputFormView sifRemark = rootView.findViewById(id);
      if (sifRemark == null) {
        break missingId;
      }

      id = R.id.stf_service;
      SimpleTextFormView stfService = rootView.findViewById(id);
      if (stfService == null) {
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

      // Reached only when all four lookups succeed, and it requires the root to be a LinearLayout.
      return new ActivityTransferStuToNewServiceBinding((LinearLayout) rootView, sifRemark,
          stfService, stvTitle, tvSubmit);
    }
    // The resource name is resolved only on failure, from the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
