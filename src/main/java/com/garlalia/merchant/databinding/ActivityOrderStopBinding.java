/*
 * Binds the activity_order_stop layout, rooted in a LinearLayout, to six form and text views. The
 * inflate overloads build the layout and call bind. bind checks each id in order, builds the
 * binding only if all six resolve, and otherwise throws naming the first missing one. getRoot
 * returns the LinearLayout for display.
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
import com.garlalia.merchant.widget.simpleform.SimpleTitleFormView;

public final class ActivityOrderStopBinding implements ViewBinding {
  /**
   * The LinearLayout root cast in bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView sifAmount;

  @NonNull
  public final SimpleInputFormView sifRemark;

  @NonNull
  public final SimpleTextFormView stfDate;

  @NonNull
  public final SimpleTitleFormView stfPayment;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind constructs instances, after every lookup is non-null, so all six fields are always
   * set.
   */
  private ActivityOrderStopBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView sifAmount, @NonNull SimpleInputFormView sifRemark,
      @NonNull SimpleTextFormView stfDate, @NonNull SimpleTitleFormView stfPayment,
      @NonNull SimpleTitleView stvTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.sifAmount = sifAmount;
    this.sifRemark = sifRemark;
    this.stfDate = stfDate;
    this.stfPayment = stfPayment;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is done by the explicit addView, which throws
    // if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // sif_amount and sif_remark share a class but are separate ids, each checked on its own. The
    // first null lookup breaks out with id identifying it.
    missingId: {
      id = R.id.sif_amount;
      // If a view has this id but is not a SimpleInputFormView, the cast throws
      // ClassCastException.
      SimpleInputFormView sifAmount = (SimpleInputFormView) rootView.findViewById(id);
      if (sifAmount == null) {
        break missingId;
      }

      id = R.id.sif_remark;
      SimpleInputFormView sifRemark = (SimpleInputFormView) rootView.findViewById(id);
      if (sifRemark == null) {
        break missingId;
      }

      id = R.id.stf_date;
      SimpleTextFormView stfDate = (SimpleTextFormView) rootView.findViewById(id);
      if (stfDate == null) {
        break missingId;
      }

      id = R.id.stf_payment;
      SimpleTitleFormView stfPayment = (SimpleTitleFormView) rootView.findViewById(id);
      if (stfPayment == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = (SimpleTitleView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityOrderStopBinding((LinearLayout) rootView, sifAmount, sifRemark, stfDate,
          stfPayment, stvTitle, tvSubmit);
    }
    // Reached only through a break, this line turns the failed id into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
