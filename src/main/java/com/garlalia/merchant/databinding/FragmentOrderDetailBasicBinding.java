/*
 * Binds the four LinearLayout children of fragment_order_detail_basic and its NestedScrollView
 * root to final fields. inflate inflates the layout and hands the result to bind. bind looks each
 * child up by id and throws if any is absent, so every constructed instance has all its fields
 * set.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class FragmentOrderDetailBasicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout odbfLlApproveInfo;

  @NonNull
  public final LinearLayout odbfLlClassInfo;

  @NonNull
  public final LinearLayout odbfLlProjectInfo;

  @NonNull
  public final LinearLayout odbfLlStudentInfo;

  /**
   * Reached only from bind, after all four lookups succeeded.
   */
  private FragmentOrderDetailBasicBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout odbfLlApproveInfo, @NonNull LinearLayout odbfLlClassInfo,
      @NonNull LinearLayout odbfLlProjectInfo, @NonNull LinearLayout odbfLlStudentInfo) {
    this.rootView = rootView;
    this.odbfLlApproveInfo = odbfLlApproveInfo;
    this.odbfLlClassInfo = odbfLlClassInfo;
    this.odbfLlProjectInfo = odbfLlProjectInfo;
    this.odbfLlStudentInfo = odbfLlStudentInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only to get layout params and is attached
    // afterwards by addView. Attaching therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_detail_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order approve, class, project, student. If odbf_ll_class_info and
    // odbf_ll_student_info are both missing, only the class id reaches the exception, because the
    // block breaks at the first null with id already set to it.
    missingId: {
      id = R.id.odbf_ll_approve_info;
      LinearLayout odbfLlApproveInfo = rootView.findViewById(id);
      if (odbfLlApproveInfo == null) {
        break missingId;
      }

      id = R.id.odbf_ll_class_info;
      LinearLayout odbfLlClassInfo = rootView.findViewById(id);
      if (odbfLlClassInfo == null) {
        break missingId;
      }

      id = R.id.odbf_ll_project_info;
      LinearLayout odbfLlProjectInfo = rootView.findViewById(id);
      if (odbfLlProjectInfo == null) {
        break missingId;
      }

      id = R.id.odbf_ll_student_info;
      LinearLayout odbfLlStudentInfo = rootView.findViewById(id);
      if (odbfLlStudentInfo == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the view passed to bind is not a NestedScrollView.
      return new FragmentOrderDetailBasicBinding((NestedScrollView) rootView, odbfLlApproveInfo,
          odbfLlClassInfo, odbfLlProjectInfo, odbfLlStudentInfo);
    }
    // getResourceName turns the saved numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
