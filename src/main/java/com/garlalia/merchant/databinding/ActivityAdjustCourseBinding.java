/*
 * Binds the activity_adjust_course layout, exposing its input form view, two text form views,
 * title view and submit text view as non-null fields. Instances come only from bind, which both
 * inflate overloads call after inflating. bind checks the five views in declaration order and
 * throws a NullPointerException with the resource name of the first missing one. Nothing is cached
 * or shared between bindings, and each call builds a fresh object over the given root.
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

public final class ActivityAdjustCourseBinding implements ViewBinding {
  /**
   * Held privately; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView sifRemark;

  @NonNull
  public final SimpleTextFormView stfClassNum;

  @NonNull
  public final SimpleTextFormView stfClassRoom;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityAdjustCourseBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView sifRemark, @NonNull SimpleTextFormView stfClassNum,
      @NonNull SimpleTextFormView stfClassRoom, @NonNull SimpleTitleView stvTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.sifRemark = sifRemark;
    this.stfClassNum = stfClassNum;
    this.stfClassRoom = stfClassRoom;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated view itself; attaching is done by hand
    // below, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_adjust_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustCourseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.sif_remark;
      SimpleInputFormView sifRemark = rootView.findViewById(id);
      if (sifRemark == null) {
        break missingId;
      }

      id = R.id.stf_class_num;
      SimpleTextFormView stfClassNum = rootView.findViewById(id);
      if (stfClassNum == null) {
        break missingId;
      }

      id = R.id.stf_class_room;
      SimpleTextFormView stfClassRoom = rootView.findViewById(id);
      if (stfClassRoom == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // tv_submit is looked up last, so it is reported only when the four earlier views are all
      // present.
      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityAdjustCourseBinding((LinearLayout) rootView, sifRemark, stfClassNum,
          stfClassRoom, stvTitle, tvSubmit);
    }
    // getResourceName turns the numeric id back into a readable package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
