/*
 * Binds the item_clue_distribute layout: a ConstraintLayout root with one image view, four text
 * views and one plain view. Both inflate overloads end in bind, which resolves the six child ids
 * in a fixed order. It stops at the first absent one and throws a NullPointerException whose
 * message carries that id's resource name, so a returned binding has no null fields.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemClueDistributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cdiIvSelect;

  @NonNull
  public final TextView cdiTvFrom;

  @NonNull
  public final TextView cdiTvName;

  @NonNull
  public final TextView cdiTvPhone;

  @NonNull
  public final TextView cdiTvTitle;

  @NonNull
  public final View cdiVBg;

  private ItemClueDistributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cdiIvSelect, @NonNull TextView cdiTvFrom, @NonNull TextView cdiTvName,
      @NonNull TextView cdiTvPhone, @NonNull TextView cdiTvTitle, @NonNull View cdiVBg) {
    this.rootView = rootView;
    this.cdiIvSelect = cdiIvSelect;
    this.cdiTvFrom = cdiTvFrom;
    this.cdiTvName = cdiTvName;
    this.cdiTvPhone = cdiTvPhone;
    this.cdiTvTitle = cdiTvTitle;
    this.cdiVBg = cdiVBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clue_distribute, parent, false);
    if (attachToParent) {
      // The root is attached by hand after a detached inflate; a null parent with attachToParent
      // true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueDistributeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one error path serve all six lookups. Each assignment to id comes
    // before its search, so when cdi_tv_phone is missing, id equals R.id.cdi_tv_phone at the
    // break.
    missingId: {
      id = R.id.cdi_iv_select;
      ImageView cdiIvSelect = (ImageView) rootView.findViewById(id);
      if (cdiIvSelect == null) {
        break missingId;
      }

      id = R.id.cdi_tv_from;
      TextView cdiTvFrom = (TextView) rootView.findViewById(id);
      if (cdiTvFrom == null) {
        break missingId;
      }

      id = R.id.cdi_tv_name;
      TextView cdiTvName = (TextView) rootView.findViewById(id);
      if (cdiTvName == null) {
        break missingId;
      }

      id = R.id.cdi_tv_phone;
      TextView cdiTvPhone = (TextView) rootView.findViewById(id);
      if (cdiTvPhone == null) {
        break missingId;
      }

      id = R.id.cdi_tv_title;
      TextView cdiTvTitle = (TextView) rootView.findViewById(id);
      if (cdiTvTitle == null) {
        break missingId;
      }

      id = R.id.cdi_v_bg;
      // No cast here, so the view under cdi_v_bg may be any View subclass.
      View cdiVBg = rootView.findViewById(id);
      if (cdiVBg == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all children are found; another root type
      // throws ClassCastException.
      return new ItemClueDistributeBinding((ConstraintLayout) rootView, cdiIvSelect, cdiTvFrom,
          cdiTvName, cdiTvPhone, cdiTvTitle, cdiVBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
