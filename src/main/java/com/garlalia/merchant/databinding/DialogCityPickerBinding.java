/*
 * Binds the views of the dialog_city_picker layout to typed fields: inflate creates the layout and
 * hands its root to bind. bind looks up five child views by id and either builds a holder or
 * throws, naming the first id it could not find. Instances are made only inside bind, so every
 * field is set and non-null once an object exists.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.garlalia.merchant.R;

public final class DialogCityPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cpdIvCancel;

  @NonNull
  public final RecyclerView cpdRvCity;

  @NonNull
  public final TextView cpdTvTabHint;

  @NonNull
  public final TextView cpdTvTitle;

  @NonNull
  public final TabLayout cpdTyTab;

  private DialogCityPickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView cpdIvCancel,
      @NonNull RecyclerView cpdRvCity, @NonNull TextView cpdTvTabHint, @NonNull TextView cpdTvTitle,
      @NonNull TabLayout cpdTyTab) {
    this.rootView = rootView;
    this.cpdIvCancel = cpdIvCancel;
    this.cpdRvCity = cpdRvCity;
    this.cpdTvTabHint = cpdTvTabHint;
    this.cpdTvTitle = cpdTvTitle;
    this.cpdTyTab = cpdTyTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root gets layout parameters
   * suited to parent without being added to it. Attaching happens separately below, and
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cpd_iv_cancel;
      ImageView cpdIvCancel = rootView.findViewById(id);
      if (cpdIvCancel == null) {
        break missingId;
      }

      id = R.id.cpd_rv_city;
      RecyclerView cpdRvCity = rootView.findViewById(id);
      if (cpdRvCity == null) {
        break missingId;
      }

      id = R.id.cpd_tv_tab_hint;
      TextView cpdTvTabHint = rootView.findViewById(id);
      if (cpdTvTabHint == null) {
        break missingId;
      }

      id = R.id.cpd_tv_title;
      TextView cpdTvTitle = rootView.findViewById(id);
      if (cpdTvTitle == null) {
        break missingId;
      }

      id = R.id.cpd_ty_tab;
      TabLayout cpdTyTab = rootView.findViewById(id);
      if (cpdTyTab == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast assumes the layout's root
      // is a FrameLayout and throws ClassCastException otherwise.
      return new DialogCityPickerBinding((FrameLayout) rootView, cpdIvCancel, cpdRvCity,
          cpdTvTabHint, cpdTvTitle, cpdTyTab);
    }
    // Reached only by a break, so id holds the lookup that failed. If cpd_rv_city is absent, id is
    // R.id.cpd_rv_city and the message names it, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
