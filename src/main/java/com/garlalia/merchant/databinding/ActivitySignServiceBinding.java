/*
 * Gives typed access to the views of the sign service layout, R.layout.activity_sign_service.
 * inflate builds the layout and hands the root to bind; bind can also be called directly on an
 * existing view. bind finds ten child views by id in a fixed order and creates the instance only
 * when all are present, otherwise it throws a NullPointerException naming the first missing id.
 * Every field is final and set once in the private constructor, so a returned instance never holds
 * a null view.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.tab.MyTabLayout;

public final class ActivitySignServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContractWrapper;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llBasic;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final MyTabLayout tlContractTb;

  @NonNull
  public final MyTabLayout tlOrderTb;

  @NonNull
  public final View vContractNull;

  /**
   * Reachable only from bind, after each lookup has passed its null check.
   */
  private ActivitySignServiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContractWrapper, @NonNull LinearLayout llApprove,
      @NonNull LinearLayout llBasic, @NonNull LinearLayout llClass, @NonNull LinearLayout llContract,
      @NonNull LinearLayout llPay, @NonNull SimpleTitleView stvTitle,
      @NonNull MyTabLayout tlContractTb, @NonNull MyTabLayout tlOrderTb,
      @NonNull View vContractNull) {
    this.rootView = rootView;
    this.flContractWrapper = flContractWrapper;
    this.llApprove = llApprove;
    this.llBasic = llBasic;
    this.llClass = llClass;
    this.llContract = llContract;
    this.llPay = llPay;
    this.stvTitle = stvTitle;
    this.tlContractTb = tlContractTb;
    this.tlOrderTb = tlOrderTb;
    this.vContractNull = vContractNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this fixed order, and only the first missing id is ever reported.
    missingId: {
      id = R.id.fl_contract_wrapper;
      FrameLayout flContractWrapper = rootView.findViewById(id);
      if (flContractWrapper == null) {
        break missingId;
      }

      id = R.id.ll_approve;
      LinearLayout llApprove = rootView.findViewById(id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.ll_basic;
      LinearLayout llBasic = rootView.findViewById(id);
      if (llBasic == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = rootView.findViewById(id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = rootView.findViewById(id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.stv_title;
      // A view found under this id but not of class SimpleTitleView causes a ClassCastException on
      // this assignment.
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tl_contract_tb;
      MyTabLayout tlContractTb = rootView.findViewById(id);
      if (tlContractTb == null) {
        break missingId;
      }

      id = R.id.tl_order_tb;
      MyTabLayout tlOrderTb = rootView.findViewById(id);
      if (tlOrderTb == null) {
        break missingId;
      }

      id = R.id.v_contract_null;
      // Typed as plain View, so any view class under this id satisfies the lookup.
      View vContractNull = rootView.findViewById(id);
      if (vContractNull == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; getRoot returns this same object.
      return new ActivitySignServiceBinding((LinearLayout) rootView, flContractWrapper, llApprove,
          llBasic, llClass, llContract, llPay, stvTitle, tlContractTb, tlOrderTb, vContractNull);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
