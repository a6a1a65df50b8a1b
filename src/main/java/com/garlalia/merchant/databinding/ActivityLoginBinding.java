/*
 * Binds the login screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_login and hands its root to bind. bind looks up all twenty-four required
 * children by ID and passes them to the private constructor, which stores them in final fields
 * next to the root ConstraintLayout. Callers can use inflate, or call bind on a tree they already
 * inflated; either way they get a fully populated instance or an exception. Instances share no
 * state, and the fields never change, so re-inflating the layout needs a new binding.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final EditText laEtAccount;

  @NonNull
  public final EditText laEtPassword;

  @NonNull
  public final EditText laEtSmsCode;

  @NonNull
  public final ImageView laIvCheck;

  @NonNull
  public final ImageView laIvLoginWithQq;

  @NonNull
  public final ImageView laIvLoginWithWx;

  @NonNull
  public final ImageView laIvShowPwd;

  @NonNull
  public final ImageView laIvUsePwdLine;

  @NonNull
  public final ImageView laIvUseSmsLine;

  @NonNull
  public final FrameLayout laLlCheckNotify;

  @NonNull
  public final LinearLayout laLlCheckPermission;

  @NonNull
  public final LinearLayout laLlInput;

  @NonNull
  public final LinearLayout laLlPassword;

  @NonNull
  public final LinearLayout laLlSmsCode;

  @NonNull
  public final TextView laTv3fLogin;

  @NonNull
  public final TextView laTvCheckYxzc;

  @NonNull
  public final TextView laTvForgotPwd;

  @NonNull
  public final Button laTvLogin;

  @NonNull
  public final TextView laTvRegister;

  @NonNull
  public final TextView laTvSendSms;

  @NonNull
  public final TextView laTvUsePwd;

  @NonNull
  public final TextView laTvUseSms;

  /**
   * The constructor is private, so each instance comes from bind, which has already checked every
   * view. The constructor itself checks nothing and only copies references.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalCenter, @NonNull ImageView image1,
      @NonNull EditText laEtAccount, @NonNull EditText laEtPassword, @NonNull EditText laEtSmsCode,
      @NonNull ImageView laIvCheck, @NonNull ImageView laIvLoginWithQq,
      @NonNull ImageView laIvLoginWithWx, @NonNull ImageView laIvShowPwd,
      @NonNull ImageView laIvUsePwdLine, @NonNull ImageView laIvUseSmsLine,
      @NonNull FrameLayout laLlCheckNotify, @NonNull LinearLayout laLlCheckPermission,
      @NonNull LinearLayout laLlInput, @NonNull LinearLayout laLlPassword,
      @NonNull LinearLayout laLlSmsCode, @NonNull TextView laTv3fLogin,
      @NonNull TextView laTvCheckYxzc, @NonNull TextView laTvForgotPwd, @NonNull Button laTvLogin,
      @NonNull TextView laTvRegister, @NonNull TextView laTvSendSms, @NonNull TextView laTvUsePwd,
      @NonNull TextView laTvUseSms) {
    this.rootView = rootView;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.image1 = image1;
    this.laEtAccount = laEtAccount;
    this.laEtPassword = laEtPassword;
    this.laEtSmsCode = laEtSmsCode;
    this.laIvCheck = laIvCheck;
    this.laIvLoginWithQq = laIvLoginWithQq;
    this.laIvLoginWithWx = laIvLoginWithWx;
    this.laIvShowPwd = laIvShowPwd;
    this.laIvUsePwdLine = laIvUsePwdLine;
    this.laIvUseSmsLine = laIvUseSmsLine;
    this.laLlCheckNotify = laLlCheckNotify;
    this.laLlCheckPermission = laLlCheckPermission;
    this.laLlInput = laLlInput;
    this.laLlPassword = laLlPassword;
    this.laLlSmsCode = laLlSmsCode;
    this.laTv3fLogin = laTv3fLogin;
    this.laTvCheckYxzc = laTvCheckYxzc;
    this.laTvForgotPwd = laTvForgotPwd;
    this.laTvLogin = laTvLogin;
    this.laTvRegister = laTvRegister;
    this.laTvSendSms = laTvSendSms;
    this.laTvUsePwd = laTvUsePwd;
    this.laTvUseSms = laTvUseSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root takes no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned View is the layout root and not the parent.
    // A given parent only supplies layout params here, and attaching is done separately so that
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind is the only place views are resolved, so inflate and a direct bind fail in the same way
    // when a view is missing.
    return bind(root);
  }

  /**
   * This resolves each required child under rootView in a fixed order. The first lookup that
   * returns null breaks out of the labelled block with id still holding the ID that failed. For
   * example, if la_et_password is absent, the lookups for the guideline, image1 and la_et_account
   * succeed, id becomes R.id.la_et_password, and the thrown message names that resource.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path below. The only way to get
    // past the block without returning is a break.
    missingId: {
      // id is set before each lookup, so at a break it always names the view that was being
      // searched for.
      id = R.id.guideline_vertical_center;
      // findViewById searches rootView itself and its descendants, and returns null when no view
      // has this ID.
      Guideline guidelineVerticalCenter = rootView.findViewById(id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.la_et_account;
      EditText laEtAccount = rootView.findViewById(id);
      if (laEtAccount == null) {
        break missingId;
      }

      id = R.id.la_et_password;
      EditText laEtPassword = rootView.findViewById(id);
      if (laEtPassword == null) {
        break missingId;
      }

      id = R.id.la_et_sms_code;
      EditText laEtSmsCode = rootView.findViewById(id);
      if (laEtSmsCode == null) {
        break missingId;
      }

      id = R.id.la_iv_check;
      ImageView laIvCheck = rootView.findViewById(id);
      if (laIvCheck == null) {
        break missingId;
      }

      id = R.id.la_iv_login_with_qq;
      ImageView laIvLoginWithQq = rootView.findViewById(id);
      if (laIvLoginWithQq == null) {
        break missingId;
      }

      id = R.id.la_iv_login_with_wx;
      ImageView laIvLoginWithWx = rootView.findViewById(id);
      if (laIvLoginWithWx == null) {
        break missingId;
      }

      id = R.id.la_iv_show_pwd;
      ImageView laIvShowPwd = rootView.findViewById(id);
      if (laIvShowPwd == null) {
        break missingId;
      }

      id = R.id.la_iv_use_pwd_line;
      ImageView laIvUsePwdLine = rootView.findViewById(id);
      if (laIvUsePwdLine == null) {
        break missingId;
      }

      id = R.id.la_iv_use_sms_line;
      ImageView laIvUseSmsLine = rootView.findViewById(id);
      if (laIvUseSmsLine == null) {
        break missingId;
      }

      id = R.id.la_ll_check_notify;
      FrameLayout laLlCheckNotify = rootView.findViewById(id);
      if (laLlCheckNotify == null) {
        break missingId;
      }

      id = R.id.la_ll_check_permission;
      LinearLayout laLlCheckPermission = rootView.findViewById(id);
      if (laLlCheckPermission == null) {
        break missingId;
      }

      id = R.id.la_ll_input;
      LinearLayout laLlInput = rootView.findViewById(id);
      if (laLlInput == null) {
        break missingId;
      }

      id = R.id.la_ll_password;
      LinearLayout laLlPassword = rootView.findViewById(id);
      if (laLlPassword == null) {
        break missingId;
      }

      id = R.id.la_ll_sms_code;
      LinearLayout laLlSmsCode = rootView.findViewById(id);
      if (laLlSmsCode == null) {
        break missingId;
      }

      id = R.id.la_tv_3f_login;
      TextView laTv3fLogin = rootView.findViewById(id);
      if (laTv3fLogin == null) {
        break missingId;
      }

      id = R.id.la_tv_check_yxzc;
      TextView laTvCheckYxzc = rootView.findViewById(id);
      if (laTvCheckYxzc == null) {
        break missingId;
      }

      id = R.id.la_tv_forgot_pwd;
      TextView laTvForgotPwd = rootView.findViewById(id);
      if (laTvForgotPwd == null) {
        break missingId;
      }

      id = R.id.la_tv_login;
      Button laTvLogin = rootView.findViewById(id);
      if (laTvLogin == null) {
        break missingId;
      }

      id = R.id.la_tv_register;
      TextView laTvRegister = rootView.findViewById(id);
      if (laTvRegister == null) {
        break missingId;
      }

      id = R.id.la_tv_send_sms;
      TextView laTvSendSms = rootView.findViewById(id);
      if (laTvSendSms == null) {
        break missingId;
      }

      id = R.id.la_tv_use_pwd;
      TextView laTvUsePwd = rootView.findViewById(id);
      if (laTvUsePwd == null) {
        break missingId;
      }

      id = R.id.la_tv_use_sms;
      TextView laTvUseSms = rootView.findViewById(id);
      if (laTvUseSms == null) {
        break missingId;
      }

      // This is reached only when all twenty-four lookups succeeded. The cast needs the layout
      // root to be a ConstraintLayout; any other root type throws ClassCastException here instead
      // of the missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, guidelineVerticalCenter, image1,
          laEtAccount, laEtPassword, laEtSmsCode, laIvCheck, laIvLoginWithQq, laIvLoginWithWx,
          laIvShowPwd, laIvUsePwdLine, laIvUseSmsLine, laLlCheckNotify, laLlCheckPermission,
          laLlInput, laLlPassword, laLlSmsCode, laTv3fLogin, laTvCheckYxzc, laTvForgotPwd,
          laTvLogin, laTvRegister, laTvSendSms, laTvUsePwd, laTvUseSms);
    }
    // This runs only on failure. getResourceName turns the numeric ID into its package:type/entry
    // name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate never get a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
