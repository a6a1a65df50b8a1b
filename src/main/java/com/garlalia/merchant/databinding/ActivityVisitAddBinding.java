/*
 * Binds the visit-add layout: inflate creates the tree from R.layout.activity_visit_add and passes
 * its root to bind, which resolves nine child views by id (simpleform rows, a SimpleTitleView and
 * a TextView) into final fields. Both entry points go through bind, so a returned instance always
 * holds every view, and any absent id aborts with a NullPointerException that names it.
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

/**
 * Holds references only; it sets no listeners or text, leaving that to whatever code uses the
 * fields.
 */
public final class ActivityVisitAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final SimpleTextFormView vaaStfContact;

  @NonNull
  public final SimpleInputFormView vaaStfContent;

  @NonNull
  public final SimpleTextFormView vaaStfFollow;

  @NonNull
  public final SimpleInputFormView vaaStfNextContent;

  @NonNull
  public final SimpleTextFormView vaaStfNextTime;

  @NonNull
  public final SimpleInputFormView vaaStfResult;

  @NonNull
  public final SimpleTextFormView vaaStfState;

  @NonNull
  public final TextView vaaTvConfirm;

  /**
   * Private and reached only from bind, once all nine lookups have succeeded.
   */
  private ActivityVisitAddBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTitleView stvTitle, @NonNull SimpleTextFormView vaaStfContact,
      @NonNull SimpleInputFormView vaaStfContent, @NonNull SimpleTextFormView vaaStfFollow,
      @NonNull SimpleInputFormView vaaStfNextContent, @NonNull SimpleTextFormView vaaStfNextTime,
      @NonNull SimpleInputFormView vaaStfResult, @NonNull SimpleTextFormView vaaStfState,
      @NonNull TextView vaaTvConfirm) {
    this.rootView = rootView;
    this.stvTitle = stvTitle;
    this.vaaStfContact = vaaStfContact;
    this.vaaStfContent = vaaStfContent;
    this.vaaStfFollow = vaaStfFollow;
    this.vaaStfNextContent = vaaStfNextContent;
    this.vaaStfNextTime = vaaStfNextTime;
    this.vaaStfResult = vaaStfResult;
    this.vaaStfState = vaaStfState;
    this.vaaTvConfirm = vaaTvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent; parent is
    // used only for layout params, and addView attaches afterwards, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_visit_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitAddBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left on the id being sought; only a
    // complete run reaches the return.
    missingId: {
      // Order matters for error reporting: if stv_title and vaa_tv_confirm were both missing, the
      // message would name stv_title, the first one checked.
      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.vaa_stf_contact;
      SimpleTextFormView vaaStfContact = rootView.findViewById(id);
      if (vaaStfContact == null) {
        break missingId;
      }

      id = R.id.vaa_stf_content;
      SimpleInputFormView vaaStfContent = rootView.findViewById(id);
      if (vaaStfContent == null) {
        break missingId;
      }

      id = R.id.vaa_stf_follow;
      SimpleTextFormView vaaStfFollow = rootView.findViewById(id);
      if (vaaStfFollow == null) {
        break missingId;
      }

      id = R.id.vaa_stf_next_content;
      SimpleInputFormView vaaStfNextContent = rootView.findViewById(id);
      if (vaaStfNextContent == null) {
        break missingId;
      }

      id = R.id.vaa_stf_next_time;
      SimpleTextFormView vaaStfNextTime = rootView.findViewById(id);
      if (vaaStfNextTime == null) {
        break missingId;
      }

      id = R.id.vaa_stf_result;
      SimpleInputFormView vaaStfResult = rootView.findViewById(id);
      if (vaaStfResult == null) {
        break missingId;
      }

      id = R.id.vaa_stf_state;
      SimpleTextFormView vaaStfState = rootView.findViewById(id);
      if (vaaStfState == null) {
        break missingId;
      }

      id = R.id.vaa_tv_confirm;
      TextView vaaTvConfirm = rootView.findViewById(id);
      if (vaaTvConfirm == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type fails on this cast with
      // ClassCastException.
      return new ActivityVisitAddBinding((LinearLayout) rootView, stvTitle, vaaStfContact,
          vaaStfContent, vaaStfFollow, vaaStfNextContent, vaaStfNextTime, vaaStfResult,
          vaaStfState, vaaTvConfirm);
    }
    // Turns the failing integer id into its resource name, so the exception text reads like
    // package:id/vaa_stf_state rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
