/*
 * Binds the activity_update_phone layout: it finds a title, two EditText fields, and three
 * TextViews by id, and keeps them as final fields beside the root LinearLayout. Both inflate
 * overloads end in bind, which checks each id in order. The first absent id stops binding with a
 * NullPointerException that names it, so a returned binding has all six views set.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final EditText upaEtCode;

  @NonNull
  public final EditText upaEtPhone;

  @NonNull
  public final TextView upaTvPhoneHint;

  @NonNull
  public final TextView upaTvSendCode;

  @NonNull
  public final TextView upaTvSubmit;

  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTitleView stvTitle, @NonNull EditText upaEtCode, @NonNull EditText upaEtPhone,
      @NonNull TextView upaTvPhoneHint, @NonNull TextView upaTvSendCode,
      @NonNull TextView upaTvSubmit) {
    this.rootView = rootView;
    this.stvTitle = stvTitle;
    this.upaEtCode = upaEtCode;
    this.upaEtPhone = upaEtPhone;
    this.upaTvPhoneHint = upaTvPhoneHint;
    this.upaTvSendCode = upaTvSendCode;
    this.upaTvSubmit = upaTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false so that inflate returns the layout's root and not the parent,
    // while the parent, if given, still provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id on the lookup that failed, and that id is what the message reports.
    missingId: {
      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.upa_et_code;
      // findViewById casts its result to the declared type, so a view with this id that is not an
      // EditText throws ClassCastException here rather than the NullPointerException below.
      EditText upaEtCode = rootView.findViewById(id);
      if (upaEtCode == null) {
        break missingId;
      }

      id = R.id.upa_et_phone;
      EditText upaEtPhone = rootView.findViewById(id);
      if (upaEtPhone == null) {
        break missingId;
      }

      id = R.id.upa_tv_phone_hint;
      TextView upaTvPhoneHint = rootView.findViewById(id);
      if (upaTvPhoneHint == null) {
        break missingId;
      }

      id = R.id.upa_tv_send_code;
      TextView upaTvSendCode = rootView.findViewById(id);
      if (upaTvSendCode == null) {
        break missingId;
      }

      id = R.id.upa_tv_submit;
      TextView upaTvSubmit = rootView.findViewById(id);
      if (upaTvSubmit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, and the root must be a LinearLayout.
      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, stvTitle, upaEtCode, upaEtPhone,
          upaTvPhoneHint, upaTvSendCode, upaTvSubmit);
    }
    // The resource name for the failed id is looked up only on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
