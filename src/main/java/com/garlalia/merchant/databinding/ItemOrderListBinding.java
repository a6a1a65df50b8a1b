/*
 * Binds the item_order_list layout and exposes nine TextViews under a LinearLayout root, from
 * oliTvFirstExam through oliTvType. The inflate overloads create the row and pass it to bind. bind
 * looks up the nine views one after another and builds the binding only after all of them are
 * found. Callers can then fill the row by writing to the public fields directly.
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

import com.garlalia.merchant.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oliTvFirstExam;

  @NonNull
  public final TextView oliTvId;

  @NonNull
  public final TextView oliTvMoney;

  @NonNull
  public final TextView oliTvName;

  @NonNull
  public final TextView oliTvPhone;

  @NonNull
  public final TextView oliTvProject;

  @NonNull
  public final TextView oliTvState;

  @NonNull
  public final TextView oliTvTime;

  @NonNull
  public final TextView oliTvType;

  /**
   * Private, so each instance is built by bind after all nine lookups have returned non-null
   * views.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView oliTvFirstExam, @NonNull TextView oliTvId, @NonNull TextView oliTvMoney,
      @NonNull TextView oliTvName, @NonNull TextView oliTvPhone, @NonNull TextView oliTvProject,
      @NonNull TextView oliTvState, @NonNull TextView oliTvTime, @NonNull TextView oliTvType) {
    this.rootView = rootView;
    this.oliTvFirstExam = oliTvFirstExam;
    this.oliTvId = oliTvId;
    this.oliTvMoney = oliTvMoney;
    this.oliTvName = oliTvName;
    this.oliTvPhone = oliTvPhone;
    this.oliTvProject = oliTvProject;
    this.oliTvState = oliTvState;
    this.oliTvTime = oliTvTime;
    this.oliTvType = oliTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the row with no parent, so it gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Attaching by hand below keeps bind working on the row's own root. With attachToParent true
    // the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the order of the fields: first_exam, id, money, name, phone, project, state,
    // time, type. For example, if the first five are found and oli_tv_project is missing, id holds
    // R.id.oli_tv_project when the break fires. The remaining three lookups never run, and the
    // exception names only oli_tv_project. Reordering these steps changes which id a broken layout
    // reports.
    missingId: {
      id = R.id.oli_tv_first_exam;
      TextView oliTvFirstExam = rootView.findViewById(id);
      if (oliTvFirstExam == null) {
        break missingId;
      }

      id = R.id.oli_tv_id;
      TextView oliTvId = rootView.findViewById(id);
      if (oliTvId == null) {
        break missingId;
      }

      id = R.id.oli_tv_money;
      TextView oliTvMoney = rootView.findViewById(id);
      if (oliTvMoney == null) {
        break missingId;
      }

      id = R.id.oli_tv_name;
      TextView oliTvName = rootView.findViewById(id);
      if (oliTvName == null) {
        break missingId;
      }

      id = R.id.oli_tv_phone;
      TextView oliTvPhone = rootView.findViewById(id);
      if (oliTvPhone == null) {
        break missingId;
      }

      id = R.id.oli_tv_project;
      TextView oliTvProject = rootView.findViewById(id);
      if (oliTvProject == null) {
        break missingId;
      }

      id = R.id.oli_tv_state;
      TextView oliTvState = rootView.findViewById(id);
      if (oliTvState == null) {
        break missingId;
      }

      id = R.id.oli_tv_time;
      TextView oliTvTime = rootView.findViewById(id);
      if (oliTvTime == null) {
        break missingId;
      }

      id = R.id.oli_tv_type;
      TextView oliTvType = rootView.findViewById(id);
      if (oliTvType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // nine lookups have succeeded.
      return new ItemOrderListBinding((LinearLayout) rootView, oliTvFirstExam, oliTvId, oliTvMoney,
          oliTvName, oliTvPhone, oliTvProject, oliTvState, oliTvTime, oliTvType);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
