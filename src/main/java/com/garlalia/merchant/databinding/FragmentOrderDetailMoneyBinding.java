/*
 * Binds the two LinearLayout children of fragment_order_detail_money and its NestedScrollView root
 * to final fields. inflate leads to bind, and bind either finds both ids or throws. The
 * odbf_ll_approve_info id also appears in another binding, but each lookup searches only this
 * root's own view tree.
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

public final class FragmentOrderDetailMoneyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout odbfLlApproveInfo;

  @NonNull
  public final LinearLayout odbfLlSaleInfo;

  private FragmentOrderDetailMoneyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout odbfLlApproveInfo, @NonNull LinearLayout odbfLlSaleInfo) {
    this.rootView = rootView;
    this.odbfLlApproveInfo = odbfLlApproveInfo;
    this.odbfLlSaleInfo = odbfLlSaleInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root comes back. A non-null parent is needed
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_order_detail_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Approve info is looked up before sale info, so if both are missing only odbf_ll_approve_info
    // is reported.
    missingId: {
      id = R.id.odbf_ll_approve_info;
      LinearLayout odbfLlApproveInfo = rootView.findViewById(id);
      if (odbfLlApproveInfo == null) {
        break missingId;
      }

      id = R.id.odbf_ll_sale_info;
      LinearLayout odbfLlSaleInfo = rootView.findViewById(id);
      if (odbfLlSaleInfo == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a NestedScrollView.
      return new FragmentOrderDetailMoneyBinding((NestedScrollView) rootView, odbfLlApproveInfo,
          odbfLlSaleInfo);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
