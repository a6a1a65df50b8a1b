/*
 * Binds the fragment_contract_detail_basic layout, a NestedScrollView root containing four
 * LinearLayout sections. The inflate overloads create the tree and pass it to bind, which is also
 * used for a root inflated elsewhere. bind looks the four IDs up in a fixed order and stops at the
 * first one that is absent, throwing with its resource name. Otherwise all four are set, so none
 * of the fields is null.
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

public final class FragmentContractDetailBasicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cdbfLlAdditionalInfo;

  @NonNull
  public final LinearLayout cdbfLlBasicInfo;

  @NonNull
  public final LinearLayout cdbfLlFileInfo;

  @NonNull
  public final LinearLayout cdbfLlStudentInfo;

  private FragmentContractDetailBasicBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cdbfLlAdditionalInfo, @NonNull LinearLayout cdbfLlBasicInfo,
      @NonNull LinearLayout cdbfLlFileInfo, @NonNull LinearLayout cdbfLlStudentInfo) {
    this.rootView = rootView;
    this.cdbfLlAdditionalInfo = cdbfLlAdditionalInfo;
    this.cdbfLlBasicInfo = cdbfLlBasicInfo;
    this.cdbfLlFileInfo = cdbfLlFileInfo;
    this.cdbfLlStudentInfo = cdbfLlStudentInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractDetailBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent resolves layout parameters without attaching; the attach below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contract_detail_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractDetailBasicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup reassigns id first, so a break leaves id set to the ID that failed, which the
      // error path reports.
      id = R.id.cdbf_ll_additional_info;
      LinearLayout cdbfLlAdditionalInfo = (LinearLayout) rootView.findViewById(id);
      if (cdbfLlAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.cdbf_ll_basic_info;
      LinearLayout cdbfLlBasicInfo = (LinearLayout) rootView.findViewById(id);
      if (cdbfLlBasicInfo == null) {
        break missingId;
      }

      id = R.id.cdbf_ll_file_info;
      LinearLayout cdbfLlFileInfo = (LinearLayout) rootView.findViewById(id);
      if (cdbfLlFileInfo == null) {
        break missingId;
      }

      id = R.id.cdbf_ll_student_info;
      LinearLayout cdbfLlStudentInfo = (LinearLayout) rootView.findViewById(id);
      if (cdbfLlStudentInfo == null) {
        break missingId;
      }

      // Reached only when all four sections were found; the cast requires the layout's top element
      // to be a NestedScrollView.
      return new FragmentContractDetailBasicBinding((NestedScrollView) rootView,
          cdbfLlAdditionalInfo, cdbfLlBasicInfo, cdbfLlFileInfo, cdbfLlStudentInfo);
    }
    // Only a break from the labeled block leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
