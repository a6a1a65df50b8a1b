/*
 * Binds the activity_update_pwd layout: it finds a title and three SimpleInputFormView fields by
 * id and keeps them as final fields beside the root LinearLayout. Both inflate overloads delegate
 * to bind, so lookups happen once, in a fixed order. The first id that is not found ends binding
 * with a NullPointerException that names it.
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

public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final SimpleInputFormView upaSifvNewPwd;

  @NonNull
  public final SimpleInputFormView upaSifvNewPwdAgain;

  @NonNull
  public final SimpleInputFormView upaSifvOldPwd;

  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTitleView stvTitle, @NonNull SimpleInputFormView upaSifvNewPwd,
      @NonNull SimpleInputFormView upaSifvNewPwdAgain,
      @NonNull SimpleInputFormView upaSifvOldPwd) {
    this.rootView = rootView;
    this.stvTitle = stvTitle;
    this.upaSifvNewPwd = upaSifvNewPwd;
    this.upaSifvNewPwdAgain = upaSifvNewPwdAgain;
    this.upaSifvOldPwd = upaSifvOldPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is forced to false so that the layout's own
    // root comes back for bind.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if stv_title and upa_sifv_new_pwd are found but upa_sifv_new_pwd_again is not,
    // the break leaves id on that entry, and the message names it.
    missingId: {
      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.upa_sifv_new_pwd;
      SimpleInputFormView upaSifvNewPwd = rootView.findViewById(id);
      if (upaSifvNewPwd == null) {
        break missingId;
      }

      // The three form views share the same type, so only the ids tell them apart, and this code
      // checks only that each id is present.
      id = R.id.upa_sifv_new_pwd_again;
      SimpleInputFormView upaSifvNewPwdAgain = rootView.findViewById(id);
      if (upaSifvNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.upa_sifv_old_pwd;
      SimpleInputFormView upaSifvOldPwd = rootView.findViewById(id);
      if (upaSifvOldPwd == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new ActivityUpdatePwdBinding((LinearLayout) rootView, stvTitle, upaSifvNewPwd,
          upaSifvNewPwdAgain, upaSifvOldPwd);
    }
    // The numeric id is turned into its resource name only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
