/*
 * Holds typed references to the thirteen child views of the fragment_contract_detail_money layout,
 * plus its NestedScrollView root, so callers read fields instead of calling findViewById. Callers
 * get an instance from inflate, which inflates the layout and passes the result to bind, or by
 * calling bind directly on a view already inflated from that layout. bind resolves every view
 * first and then either returns an immutable binding with every field set or throws.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;

public final class FragmentContractDetailMoneyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView cdmfIvReturnMoneyAction;

  @NonNull
  public final LinearLayout cdmfLlPlanList;

  @NonNull
  public final RelativeLayout cdmfRlMoney1;

  @NonNull
  public final RelativeLayout cdmfRlMoney2;

  @NonNull
  public final RelativeLayout cdmfRlMoney3;

  @NonNull
  public final RelativeLayout cdmfRlMoney4;

  @NonNull
  public final TextView cdmfTvFullMoney;

  @NonNull
  public final TextView cdmfTvPlanMoney;

  @NonNull
  public final TextView cdmfTvReturnCount;

  @NonNull
  public final TextView cdmfTvReturnMoney;

  @NonNull
  public final TextView cdmfTvTobeMoney;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final Guideline guideline;

  /**
   * Private, so bind is the only way to build an instance; it stores the references it is given
   * and checks nothing itself.
   */
  private FragmentContractDetailMoneyBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView cdmfIvReturnMoneyAction, @NonNull LinearLayout cdmfLlPlanList,
      @NonNull RelativeLayout cdmfRlMoney1, @NonNull RelativeLayout cdmfRlMoney2,
      @NonNull RelativeLayout cdmfRlMoney3, @NonNull RelativeLayout cdmfRlMoney4,
      @NonNull TextView cdmfTvFullMoney, @NonNull TextView cdmfTvPlanMoney,
      @NonNull TextView cdmfTvReturnCount, @NonNull TextView cdmfTvReturnMoney,
      @NonNull TextView cdmfTvTobeMoney, @NonNull EmptyView emptyView,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cdmfIvReturnMoneyAction = cdmfIvReturnMoneyAction;
    this.cdmfLlPlanList = cdmfLlPlanList;
    this.cdmfRlMoney1 = cdmfRlMoney1;
    this.cdmfRlMoney2 = cdmfRlMoney2;
    this.cdmfRlMoney3 = cdmfRlMoney3;
    this.cdmfRlMoney4 = cdmfRlMoney4;
    this.cdmfTvFullMoney = cdmfTvFullMoney;
    this.cdmfTvPlanMoney = cdmfTvPlanMoney;
    this.cdmfTvReturnCount = cdmfTvReturnCount;
    this.cdmfTvReturnMoney = cdmfTvReturnMoney;
    this.cdmfTvTobeMoney = cdmfTvTobeMoney;
    this.emptyView = emptyView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentContractDetailMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractDetailMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false instead of attachToParent so inflate returns the layout's own root rather than
    // the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_contract_detail_money, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractDetailMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id in id before its lookup. When a lookup returns null, the
    // break leaves the block with id still naming that view. Lookups run in field order, and the
    // first missing view ends the search.
    missingId: {
      id = R.id.cdmf_iv_return_money_action;
      ImageView cdmfIvReturnMoneyAction = rootView.findViewById(id);
      if (cdmfIvReturnMoneyAction == null) {
        break missingId;
      }

      id = R.id.cdmf_ll_plan_list;
      LinearLayout cdmfLlPlanList = rootView.findViewById(id);
      if (cdmfLlPlanList == null) {
        break missingId;
      }

      id = R.id.cdmf_rl_money1;
      RelativeLayout cdmfRlMoney1 = rootView.findViewById(id);
      if (cdmfRlMoney1 == null) {
        break missingId;
      }

      id = R.id.cdmf_rl_money2;
      RelativeLayout cdmfRlMoney2 = rootView.findViewById(id);
      if (cdmfRlMoney2 == null) {
        break missingId;
      }

      id = R.id.cdmf_rl_money3;
      RelativeLayout cdmfRlMoney3 = rootView.findViewById(id);
      if (cdmfRlMoney3 == null) {
        break missingId;
      }

      id = R.id.cdmf_rl_money4;
      RelativeLayout cdmfRlMoney4 = rootView.findViewById(id);
      if (cdmfRlMoney4 == null) {
        break missingId;
      }

      id = R.id.cdmf_tv_full_money;
      TextView cdmfTvFullMoney = rootView.findViewById(id);
      if (cdmfTvFullMoney == null) {
        break missingId;
      }

      id = R.id.cdmf_tv_plan_money;
      TextView cdmfTvPlanMoney = rootView.findViewById(id);
      if (cdmfTvPlanMoney == null) {
        break missingId;
      }

      id = R.id.cdmf_tv_return_count;
      TextView cdmfTvReturnCount = rootView.findViewById(id);
      if (cdmfTvReturnCount == null) {
        break missingId;
      }

      id = R.id.cdmf_tv_return_money;
      TextView cdmfTvReturnMoney = rootView.findViewById(id);
      if (cdmfTvReturnMoney == null) {
        break missingId;
      }

      id = R.id.cdmf_tv_tobe_money;
      TextView cdmfTvTobeMoney = rootView.findViewById(id);
      if (cdmfTvTobeMoney == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child id was found.
      return new FragmentContractDetailMoneyBinding((NestedScrollView) rootView,
          cdmfIvReturnMoneyAction, cdmfLlPlanList, cdmfRlMoney1, cdmfRlMoney2, cdmfRlMoney3,
          cdmfRlMoney4, cdmfTvFullMoney, cdmfTvPlanMoney, cdmfTvReturnCount, cdmfTvReturnMoney,
          cdmfTvTobeMoney, emptyView, guideline);
    }
    // Reached only through a break. For example, if cdmf_tv_full_money and guideline are both
    // absent, the search stops at cdmf_tv_full_money. getResourceName then gives a name of the
    // form package:id/cdmf_tv_full_money, which is appended to the message. The label and this
    // local can both be called missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
