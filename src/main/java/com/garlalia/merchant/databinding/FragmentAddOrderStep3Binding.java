/*
 * Gives typed access to the seven form views of the fragment_add_order_step3 layout, a
 * LinearLayout root holding SimpleInputFormView and SimpleTitleFormView children. The inflate
 * overloads create the view tree and hand it to bind, which is also the entry point for a root
 * inflated elsewhere. bind looks each view up in a fixed order and builds the binding only when
 * all seven are found. If any is absent, it throws and names that view's resource.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView;
import com.garlalia.merchant.widget.simpleform.SimpleTitleFormView;

public final class FragmentAddOrderStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView oas3SifActivity;

  @NonNull
  public final SimpleInputFormView oas3SifDiscountAmount;

  @NonNull
  public final SimpleInputFormView oas3SifPrize;

  @NonNull
  public final SimpleTitleFormView oas3StfMoney;

  @NonNull
  public final SimpleInputFormView oas3StfPartnerMy;

  @NonNull
  public final SimpleInputFormView oas3StfPartnerOther;

  @NonNull
  public final SimpleTitleFormView oas3StfPartnerTitle;

  private FragmentAddOrderStep3Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView oas3SifActivity,
      @NonNull SimpleInputFormView oas3SifDiscountAmount,
      @NonNull SimpleInputFormView oas3SifPrize, @NonNull SimpleTitleFormView oas3StfMoney,
      @NonNull SimpleInputFormView oas3StfPartnerMy,
      @NonNull SimpleInputFormView oas3StfPartnerOther,
      @NonNull SimpleTitleFormView oas3StfPartnerTitle) {
    this.rootView = rootView;
    this.oas3SifActivity = oas3SifActivity;
    this.oas3SifDiscountAmount = oas3SifDiscountAmount;
    this.oas3SifPrize = oas3SifPrize;
    this.oas3StfMoney = oas3StfMoney;
    this.oas3StfPartnerMy = oas3StfPartnerMy;
    this.oas3StfPartnerOther = oas3StfPartnerOther;
    this.oas3StfPartnerTitle = oas3StfPartnerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOrderStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived layout parameters, so its
    // layout_ attributes that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOrderStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_order_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOrderStep3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id is
    // reassigned before each lookup so it always holds the ID being checked.
    missingId: {
      id = R.id.oas3_sif_activity;
      // findViewById searches rootView and its descendants; if the view found has another class,
      // the cast throws ClassCastException before the null check runs.
      SimpleInputFormView oas3SifActivity = (SimpleInputFormView) rootView.findViewById(id);
      if (oas3SifActivity == null) {
        break missingId;
      }

      id = R.id.oas3_sif_discount_amount;
      SimpleInputFormView oas3SifDiscountAmount = (SimpleInputFormView) rootView.findViewById(id);
      if (oas3SifDiscountAmount == null) {
        break missingId;
      }

      id = R.id.oas3_sif_prize;
      SimpleInputFormView oas3SifPrize = (SimpleInputFormView) rootView.findViewById(id);
      if (oas3SifPrize == null) {
        break missingId;
      }

      id = R.id.oas3_stf_money;
      SimpleTitleFormView oas3StfMoney = (SimpleTitleFormView) rootView.findViewById(id);
      if (oas3StfMoney == null) {
        break missingId;
      }

      id = R.id.oas3_stf_partner_my;
      SimpleInputFormView oas3StfPartnerMy = (SimpleInputFormView) rootView.findViewById(id);
      if (oas3StfPartnerMy == null) {
        break missingId;
      }

      id = R.id.oas3_stf_partner_other;
      SimpleInputFormView oas3StfPartnerOther = (SimpleInputFormView) rootView.findViewById(id);
      if (oas3StfPartnerOther == null) {
        break missingId;
      }

      // Lookups run in order, so if both oas3_sif_prize and oas3_stf_money were absent, the error
      // would name oas3_sif_prize, the earlier one.
      id = R.id.oas3_stf_partner_title;
      SimpleTitleFormView oas3StfPartnerTitle = (SimpleTitleFormView) rootView.findViewById(id);
      if (oas3StfPartnerTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root fails here
      // with ClassCastException.
      return new FragmentAddOrderStep3Binding((LinearLayout) rootView, oas3SifActivity,
          oas3SifDiscountAmount, oas3SifPrize, oas3StfMoney, oas3StfPartnerMy, oas3StfPartnerOther,
          oas3StfPartnerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
