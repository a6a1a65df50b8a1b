/*
 * Binds the activity_apply_refund layout to non-null fields for two input form views, a text form
 * view, a submit text view and the title view. The inflate overloads only create the view tree and
 * delegate to bind. bind checks the five ids one after another and turns the first missing one
 * into a NullPointerException whose message holds that id's resource name.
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

public final class ActivityApplyRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView araSifMoney;

  @NonNull
  public final SimpleTextFormView araStfDate;

  @NonNull
  public final SimpleInputFormView araStfReason;

  @NonNull
  public final TextView araTvSubmit;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Private; bind constructs the object only after every view has been found.
   */
  private ActivityApplyRefundBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView araSifMoney, @NonNull SimpleTextFormView araStfDate,
      @NonNull SimpleInputFormView araStfReason, @NonNull TextView araTvSubmit,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.araSifMoney = araSifMoney;
    this.araStfDate = araStfDate;
    this.araStfReason = araStfReason;
    this.araTvSubmit = araTvSubmit;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets the returned view be the layout root, which bind expects; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_apply_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRefundBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Worked case: if ara_stf_date alone is missing, the first lookup passes, the second breaks
    // out with id equal to R.id.ara_stf_date, and the later three are never tried.
    missingId: {
      id = R.id.ara_sif_money;
      SimpleInputFormView araSifMoney = rootView.findViewById(id);
      if (araSifMoney == null) {
        break missingId;
      }

      id = R.id.ara_stf_date;
      SimpleTextFormView araStfDate = rootView.findViewById(id);
      if (araStfDate == null) {
        break missingId;
      }

      id = R.id.ara_stf_reason;
      SimpleInputFormView araStfReason = rootView.findViewById(id);
      if (araStfReason == null) {
        break missingId;
      }

      id = R.id.ara_tv_submit;
      TextView araTvSubmit = rootView.findViewById(id);
      if (araTvSubmit == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityApplyRefundBinding((LinearLayout) rootView, araSifMoney, araStfDate,
          araStfReason, araTvSubmit, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
