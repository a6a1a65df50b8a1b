/*
 * Binds the activity_apply_invoicing layout: four input form views, one text form view, a submit
 * text view and the title view, each exposed as a public final field. inflate builds the view tree
 * and forwards its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves the seven ids in a fixed order. It stops at the first one absent from the tree and
 * throws a NullPointerException that carries that id's resource name.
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

public final class ActivityApplyInvoicingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView aiaSifHeader;

  @NonNull
  public final SimpleInputFormView aiaSifMoney;

  @NonNull
  public final SimpleInputFormView aiaSifNo;

  @NonNull
  public final SimpleInputFormView aiaStfReason;

  @NonNull
  public final TextView aiaStfSubmit;

  @NonNull
  public final SimpleTextFormView aiaStfType;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Only reachable from bind, so all seven views passed in are known to be non-null.
   */
  private ActivityApplyInvoicingBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView aiaSifHeader, @NonNull SimpleInputFormView aiaSifMoney,
      @NonNull SimpleInputFormView aiaSifNo, @NonNull SimpleInputFormView aiaStfReason,
      @NonNull TextView aiaStfSubmit, @NonNull SimpleTextFormView aiaStfType,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.aiaSifHeader = aiaSifHeader;
    this.aiaSifMoney = aiaSifMoney;
    this.aiaSifNo = aiaSifNo;
    this.aiaStfReason = aiaStfReason;
    this.aiaStfSubmit = aiaStfSubmit;
    this.aiaStfType = aiaStfType;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyInvoicingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, which leaves the caller to place getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyInvoicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return the parent
    // instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_apply_invoicing, parent, false);
    // The parent argument must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyInvoicingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.aia_sif_header;
      SimpleInputFormView aiaSifHeader = rootView.findViewById(id);
      if (aiaSifHeader == null) {
        break missingId;
      }

      id = R.id.aia_sif_money;
      SimpleInputFormView aiaSifMoney = rootView.findViewById(id);
      if (aiaSifMoney == null) {
        break missingId;
      }

      id = R.id.aia_sif_no;
      SimpleInputFormView aiaSifNo = rootView.findViewById(id);
      if (aiaSifNo == null) {
        break missingId;
      }

      id = R.id.aia_stf_reason;
      SimpleInputFormView aiaStfReason = rootView.findViewById(id);
      if (aiaStfReason == null) {
        break missingId;
      }

      id = R.id.aia_stf_submit;
      TextView aiaStfSubmit = rootView.findViewById(id);
      if (aiaStfSubmit == null) {
        break missingId;
      }

      // Lookups run in field order, so with only aia_stf_type missing the first five succeed and
      // the error names aia_stf_type.
      id = R.id.aia_stf_type;
      SimpleTextFormView aiaStfType = rootView.findViewById(id);
      if (aiaStfType == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityApplyInvoicingBinding((LinearLayout) rootView, aiaSifHeader, aiaSifMoney,
          aiaSifNo, aiaStfReason, aiaStfSubmit, aiaStfType, stvTitle);
    }
    // getResourceName resolves the id to a package:id/entry string, such as one ending in
    // id/stv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
