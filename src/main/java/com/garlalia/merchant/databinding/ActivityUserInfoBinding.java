/*
 * Wraps the user-info screen layout: inflate builds the view tree from R.layout.activity_user_info
 * and hands its root to bind, which looks up twelve child views by id and stores them in final
 * fields next to the LinearLayout root. Callers either inflate a fresh tree or call bind on one
 * they already hold, and both paths end in bind, so every field is non-null once an instance
 * exists. A missing child stops construction with a NullPointerException naming that resource, so
 * a partly filled binding is never returned.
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
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView uiaRivIcon;

  @NonNull
  public final SimpleTextFormView uiaStfvBirthday;

  @NonNull
  public final SimpleTextFormView uiaStfvCity;

  @NonNull
  public final SimpleTextFormView uiaStfvDept;

  @NonNull
  public final SimpleInputFormView uiaStfvEmail;

  @NonNull
  public final SimpleTextFormView uiaStfvGender;

  @NonNull
  public final SimpleTextFormView uiaStfvId;

  @NonNull
  public final SimpleTextFormView uiaStfvName;

  @NonNull
  public final SimpleInputFormView uiaStfvOlPhone;

  @NonNull
  public final SimpleTextFormView uiaStfvPhone;

  @NonNull
  public final SimpleInputFormView uiaStfvSign;

  @NonNull
  public final SimpleTitleView uiaStvTitle;

  /**
   * Private so that instances come only from bind, after every view has been found; it just stores
   * the references it is given.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView uiaRivIcon, @NonNull SimpleTextFormView uiaStfvBirthday,
      @NonNull SimpleTextFormView uiaStfvCity, @NonNull SimpleTextFormView uiaStfvDept,
      @NonNull SimpleInputFormView uiaStfvEmail, @NonNull SimpleTextFormView uiaStfvGender,
      @NonNull SimpleTextFormView uiaStfvId, @NonNull SimpleTextFormView uiaStfvName,
      @NonNull SimpleInputFormView uiaStfvOlPhone, @NonNull SimpleTextFormView uiaStfvPhone,
      @NonNull SimpleInputFormView uiaStfvSign, @NonNull SimpleTitleView uiaStvTitle) {
    this.rootView = rootView;
    this.uiaRivIcon = uiaRivIcon;
    this.uiaStfvBirthday = uiaStfvBirthday;
    this.uiaStfvCity = uiaStfvCity;
    this.uiaStfvDept = uiaStfvDept;
    this.uiaStfvEmail = uiaStfvEmail;
    this.uiaStfvGender = uiaStfvGender;
    this.uiaStfvId = uiaStfvId;
    this.uiaStfvName = uiaStfvName;
    this.uiaStfvOlPhone = uiaStfvOlPhone;
    this.uiaStfvPhone = uiaStfvPhone;
    this.uiaStfvSign = uiaStfvSign;
    this.uiaStvTitle = uiaStvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, while parent still supplies layout params; attaching is then done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the resource it was
    // searching for, skipping the constructor call and reaching the throw below.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the first is reported; with uia_riv_icon present but uia_stfv_birthday missing, the
      // exception names uia_stfv_birthday.
      id = R.id.uia_riv_icon;
      RoundedImageView uiaRivIcon = rootView.findViewById(id);
      if (uiaRivIcon == null) {
        break missingId;
      }

      id = R.id.uia_stfv_birthday;
      SimpleTextFormView uiaStfvBirthday = rootView.findViewById(id);
      if (uiaStfvBirthday == null) {
        break missingId;
      }

      id = R.id.uia_stfv_city;
      SimpleTextFormView uiaStfvCity = rootView.findViewById(id);
      if (uiaStfvCity == null) {
        break missingId;
      }

      id = R.id.uia_stfv_dept;
      SimpleTextFormView uiaStfvDept = rootView.findViewById(id);
      if (uiaStfvDept == null) {
        break missingId;
      }

      id = R.id.uia_stfv_email;
      SimpleInputFormView uiaStfvEmail = rootView.findViewById(id);
      if (uiaStfvEmail == null) {
        break missingId;
      }

      id = R.id.uia_stfv_gender;
      SimpleTextFormView uiaStfvGender = rootView.findViewById(id);
      if (uiaStfvGender == null) {
        break missingId;
      }

      id = R.id.uia_stfv_id;
      SimpleTextFormView uiaStfvId = rootView.findViewById(id);
      if (uiaStfvId == null) {
        break missingId;
      }

      id = R.id.uia_stfv_name;
      SimpleTextFormView uiaStfvName = rootView.findViewById(id);
      if (uiaStfvName == null) {
        break missingId;
      }

      id = R.id.uia_stfv_ol_phone;
      SimpleInputFormView uiaStfvOlPhone = rootView.findViewById(id);
      if (uiaStfvOlPhone == null) {
        break missingId;
      }

      id = R.id.uia_stfv_phone;
      SimpleTextFormView uiaStfvPhone = rootView.findViewById(id);
      if (uiaStfvPhone == null) {
        break missingId;
      }

      id = R.id.uia_stfv_sign;
      SimpleInputFormView uiaStfvSign = rootView.findViewById(id);
      if (uiaStfvSign == null) {
        break missingId;
      }

      id = R.id.uia_stv_title;
      SimpleTitleView uiaStvTitle = rootView.findViewById(id);
      if (uiaStvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when
      // every child was found.
      return new ActivityUserInfoBinding((LinearLayout) rootView, uiaRivIcon, uiaStfvBirthday,
          uiaStfvCity, uiaStfvDept, uiaStfvEmail, uiaStfvGender, uiaStfvId, uiaStfvName,
          uiaStfvOlPhone, uiaStfvPhone, uiaStfvSign, uiaStvTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
