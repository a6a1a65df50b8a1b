/*
 * Holds typed references to the seven views of the activity_plan_class layout: two input form
 * views, three text form views, a title view and a submit text view. The inflate overloads create
 * the view tree and delegate to bind. bind finds each view by ID, stops at the first one that is
 * absent and reports it by resource name through a NullPointerException. A successful bind returns
 * a holder whose fields are all non-null, and getRoot gives back the LinearLayout at the top of
 * the tree.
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

public final class ActivityPlanClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView sifAccount;

  @NonNull
  public final SimpleInputFormView sifPassword;

  @NonNull
  public final SimpleTextFormView stfClass;

  @NonNull
  public final SimpleTextFormView stfTeacher;

  @NonNull
  public final SimpleTextFormView stfTime;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityPlanClassBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView sifAccount, @NonNull SimpleInputFormView sifPassword,
      @NonNull SimpleTextFormView stfClass, @NonNull SimpleTextFormView stfTeacher,
      @NonNull SimpleTextFormView stfTime, @NonNull SimpleTitleView stvTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.sifAccount = sifAccount;
    this.sifPassword = sifPassword;
    this.stfClass = stfClass;
    this.stfTeacher = stfTeacher;
    this.stfTime = stfTime;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the root. addView does it
    // only when asked, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanClassBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookup order matters only for the error. If sif_password and tv_submit were both absent, id
    // would still hold sif_password's value when the break fires, so that is the ID named.
    missingId: {
      id = R.id.sif_account;
      SimpleInputFormView sifAccount = rootView.findViewById(id);
      if (sifAccount == null) {
        break missingId;
      }

      id = R.id.sif_password;
      SimpleInputFormView sifPassword = rootView.findViewById(id);
      if (sifPassword == null) {
        break missingId;
      }

      id = R.id.stf_class;
      SimpleTextFormView stfClass = rootView.findViewById(id);
      if (stfClass == null) {
        break missingId;
      }

      id = R.id.stf_teacher;
      SimpleTextFormView stfTeacher = rootView.findViewById(id);
      if (stfTeacher == null) {
        break missingId;
      }

      id = R.id.stf_time;
      SimpleTextFormView stfTime = rootView.findViewById(id);
      if (stfTime == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityPlanClassBinding((LinearLayout) rootView, sifAccount, sifPassword, stfClass,
          stfTeacher, stfTime, stvTitle, tvSubmit);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
