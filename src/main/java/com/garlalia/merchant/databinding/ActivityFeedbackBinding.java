/*
 * Inflates or binds the activity_feedback layout and holds its LinearLayout root together with a
 * SwitchButton, an image form view, an input form view, a submit TextView and a SimpleTitleView.
 * Both inflate overloads call bind. bind checks each of the five ids in turn and builds the
 * binding only when all are found; otherwise it throws with the first absent id.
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
import com.garlalia.merchant.widget.simpleform.SimpleImageFormView;
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView;
import com.garlalia.merchant.widget.switchbtn.SwitchButton;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton fbaSbAnonymous;

  @NonNull
  public final SimpleImageFormView fbaSifvImage;

  @NonNull
  public final SimpleInputFormView fbaSifvInput;

  @NonNull
  public final TextView fbaTvSubmit;

  @NonNull
  public final SimpleTitleView stvTitle;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton fbaSbAnonymous, @NonNull SimpleImageFormView fbaSifvImage,
      @NonNull SimpleInputFormView fbaSifvInput, @NonNull TextView fbaTvSubmit,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    // Assignments only; the non-null guarantee of each field comes from the checks in bind.
    this.fbaSbAnonymous = fbaSbAnonymous;
    this.fbaSifvImage = fbaSifvImage;
    this.fbaSifvInput = fbaSifvInput;
    this.fbaTvSubmit = fbaTvSubmit;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from one; the caller typically passes getRoot()
    // to setContentView or attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToParent=false and a separate addView means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Jumping out of this labeled block skips the constructor call and lands on the throw below,
    // with id left at the failed lookup.
    missingId: {
      id = R.id.fba_sb_anonymous;
      // The SwitchButton type is enforced by an implicit cast on assignment, so a different widget
      // under fba_sb_anonymous throws ClassCastException.
      SwitchButton fbaSbAnonymous = rootView.findViewById(id);
      if (fbaSbAnonymous == null) {
        break missingId;
      }

      id = R.id.fba_sifv_image;
      SimpleImageFormView fbaSifvImage = rootView.findViewById(id);
      if (fbaSifvImage == null) {
        break missingId;
      }

      id = R.id.fba_sifv_input;
      SimpleInputFormView fbaSifvInput = rootView.findViewById(id);
      if (fbaSifvInput == null) {
        break missingId;
      }

      id = R.id.fba_tv_submit;
      TextView fbaTvSubmit = rootView.findViewById(id);
      if (fbaTvSubmit == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, fbaSbAnonymous, fbaSifvImage,
          fbaSifvInput, fbaTvSubmit, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose to signal a required view that is absent, with its
    // resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
