/*
 * Binds the activity_generate_pay_code layout to a LinearLayout root and five child views: two
 * LinearLayouts, a SimpleInputFormView, a SimpleTitleFormView and a SimpleTitleView. inflate
 * builds the view tree and hands it to bind. bind looks up each id once and either returns a
 * binding with all five fields set or throws with the first absent id.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView;
import com.garlalia.merchant.widget.simpleform.SimpleTitleFormView;

public final class ActivityGeneratePayCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final SimpleInputFormView sifCurrentAmount;

  @NonNull
  public final SimpleTitleFormView stfFullAmount;

  @NonNull
  public final SimpleTitleView stvTitle;

  private ActivityGeneratePayCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWxpay,
      @NonNull SimpleInputFormView sifCurrentAmount, @NonNull SimpleTitleFormView stfFullAmount,
      @NonNull SimpleTitleView stvTitle) {
    // Only stores references; no lookup or validation happens in the constructor.
    this.rootView = rootView;
    this.llAlipay = llAlipay;
    this.llWxpay = llWxpay;
    this.sifCurrentAmount = sifCurrentAmount;
    this.stfFullAmount = stfFullAmount;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneratePayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result has no parent and no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneratePayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but the attachment is done manually. attachToParent=true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_generate_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneratePayCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_alipay, ll_wxpay, sif_current_amount, stf_full_amount,
    // stv_title. A break at any step skips the rest and leaves id set to that step's id.
    missingId: {
      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wxpay;
      LinearLayout llWxpay = rootView.findViewById(id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.sif_current_amount;
      SimpleInputFormView sifCurrentAmount = rootView.findViewById(id);
      if (sifCurrentAmount == null) {
        break missingId;
      }

      id = R.id.stf_full_amount;
      // Unlike the other form fields in these bindings, this one is a SimpleTitleFormView. The
      // implicit cast fails with ClassCastException if the layout uses another type under
      // stf_full_amount.
      SimpleTitleFormView stfFullAmount = rootView.findViewById(id);
      if (stfFullAmount == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // Builds the binding only after all five lookups returned non-null; the root itself must be
      // a LinearLayout.
      return new ActivityGeneratePayCodeBinding((LinearLayout) rootView, llAlipay, llWxpay,
          sifCurrentAmount, stfFullAmount, stvTitle);
    }
    // The resource name of the first absent view becomes part of the exception message thrown
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
