/*
 * Binds the activity_forgot_pwd layout to a LinearLayout root and ten child views: four EditTexts,
 * two ImageViews, a Button, a TextView, a nested LinearLayout and a SimpleTitleView. Callers
 * create it through either inflate overload or bind an existing view with bind. bind resolves ids
 * in the order they are declared and returns only a fully populated binding. The first id not
 * found is reported by name in a NullPointerException.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityForgotPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fpaEtAccount;

  @NonNull
  public final EditText fpaEtPwd;

  @NonNull
  public final EditText fpaEtPwdAgain;

  @NonNull
  public final EditText fpaEtSmsCode;

  @NonNull
  public final ImageView fpaIvShowPwd;

  @NonNull
  public final ImageView fpaIvShowPwdAgain;

  @NonNull
  public final Button fpaTvConfirm;

  @NonNull
  public final TextView fpaTvSendSms;

  @NonNull
  public final LinearLayout laLlSmsCode;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Takes all ten children positionally, so bind's constructor call must list them in this exact
   * order.
   */
  private ActivityForgotPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText fpaEtAccount,
      @NonNull EditText fpaEtPwd, @NonNull EditText fpaEtPwdAgain, @NonNull EditText fpaEtSmsCode,
      @NonNull ImageView fpaIvShowPwd, @NonNull ImageView fpaIvShowPwdAgain,
      @NonNull Button fpaTvConfirm, @NonNull TextView fpaTvSendSms,
      @NonNull LinearLayout laLlSmsCode, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.fpaEtAccount = fpaEtAccount;
    this.fpaEtPwd = fpaEtPwd;
    this.fpaEtPwdAgain = fpaEtPwdAgain;
    this.fpaEtSmsCode = fpaEtSmsCode;
    this.fpaIvShowPwd = fpaIvShowPwd;
    this.fpaIvShowPwdAgain = fpaIvShowPwdAgain;
    this.fpaTvConfirm = fpaTvConfirm;
    this.fpaTvSendSms = fpaTvSendSms;
    this.laLlSmsCode = laLlSmsCode;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received; no new view is created here.
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and no attachment, so the returned root stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so inflate always returns this layout's root. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwdBinding bind(@NonNull View rootView) {
    int id;
    // Ten sequential checks share one id variable; whichever check breaks out leaves id pointing
    // at the absent view. For example, if fpa_et_sms_code is missing, id is R.id.fpa_et_sms_code
    // and the four checks before it have already passed.
    missingId: {
      id = R.id.fpa_et_account;
      EditText fpaEtAccount = rootView.findViewById(id);
      if (fpaEtAccount == null) {
        break missingId;
      }

      id = R.id.fpa_et_pwd;
      EditText fpaEtPwd = rootView.findViewById(id);
      if (fpaEtPwd == null) {
        break missingId;
      }

      id = R.id.fpa_et_pwd_again;
      EditText fpaEtPwdAgain = rootView.findViewById(id);
      if (fpaEtPwdAgain == null) {
        break missingId;
      }

      id = R.id.fpa_et_sms_code;
      EditText fpaEtSmsCode = rootView.findViewById(id);
      if (fpaEtSmsCode == null) {
        break missingId;
      }

      id = R.id.fpa_iv_show_pwd;
      ImageView fpaIvShowPwd = rootView.findViewById(id);
      if (fpaIvShowPwd == null) {
        break missingId;
      }

      id = R.id.fpa_iv_show_pwd_again;
      ImageView fpaIvShowPwdAgain = rootView.findViewById(id);
      if (fpaIvShowPwdAgain == null) {
        break missingId;
      }

      id = R.id.fpa_tv_confirm;
      // The field is typed Button, so the view with id fpa_tv_confirm must be a Button or
      // subclass; otherwise this assignment throws ClassCastException.
      Button fpaTvConfirm = rootView.findViewById(id);
      if (fpaTvConfirm == null) {
        break missingId;
      }

      id = R.id.fpa_tv_send_sms;
      TextView fpaTvSendSms = rootView.findViewById(id);
      if (fpaTvSendSms == null) {
        break missingId;
      }

      // Even though this is a container, it is required like every other view; the binding is not
      // built without it.
      id = R.id.la_ll_sms_code;
      LinearLayout laLlSmsCode = rootView.findViewById(id);
      if (laLlSmsCode == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root must also be a LinearLayout for the
      // cast to succeed.
      return new ActivityForgotPwdBinding((LinearLayout) rootView, fpaEtAccount, fpaEtPwd,
          fpaEtPwdAgain, fpaEtSmsCode, fpaIvShowPwd, fpaIvShowPwdAgain, fpaTvConfirm, fpaTvSendSms,
          laLlSmsCode, stvTitle);
    }
    // Converts the failing id to its "package:id/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
