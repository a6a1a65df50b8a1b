/*
 * Gives typed access to the views of the activity_order_approve layout. Both inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up eleven required
 * child views by id and stores them, with the root, in a new instance. Because the constructor is
 * private and bind is its only caller, every public field is non-null once an instance exists. If
 * the layout lacks any of these ids, bind throws instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOrderApproveBinding implements ViewBinding {
  /**
   * Holds the root of the inflated or bound tree and is exposed only through getRoot. It is typed
   * as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etApproveInput;

  @NonNull
  public final LinearLayout llFormContent;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final ShadowLayout slApprovalAction;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvApprovePass;

  @NonNull
  public final TextView tvApproveUnPass;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vBottomMargin;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null; the
   * fields are final and never reassigned afterwards.
   */
  private ActivityOrderApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etApproveInput, @NonNull LinearLayout llFormContent,
      @NonNull RoundedImageView rivIcon, @NonNull ShadowLayout slApprovalAction,
      @NonNull SimpleTitleView stvTitle, @NonNull TextView tvApprovePass,
      @NonNull TextView tvApproveUnPass, @NonNull TextView tvDept, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull View vBottomMargin) {
    this.rootView = rootView;
    this.etApproveInput = etApproveInput;
    this.llFormContent = llFormContent;
    this.rivIcon = rivIcon;
    this.slApprovalAction = slApprovalAction;
    this.stvTitle = stvTitle;
    this.tvApprovePass = tvApprovePass;
    this.tvApproveUnPass = tvApproveUnPass;
    this.tvDept = tvDept;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vBottomMargin = vBottomMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent; the caller must add it somewhere before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // while leaving the actual add to the explicit addView below. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout missing an id fails right here after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderApproveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A successful lookup falls through to the next one; the first null result breaks out with id
    // still holding the id that failed. Lookups run in field order, so if both tv_dept and tv_name
    // are absent, the error names tv_dept.
    missingId: {
      id = R.id.et_approve_input;
      // If a view with this id exists but is not an EditText, the cast throws ClassCastException
      // rather than the missing-view error.
      EditText etApproveInput = (EditText) rootView.findViewById(id);
      if (etApproveInput == null) {
        break missingId;
      }

      id = R.id.ll_form_content;
      LinearLayout llFormContent = (LinearLayout) rootView.findViewById(id);
      if (llFormContent == null) {
        break missingId;
      }

      id = R.id.riv_icon;
      RoundedImageView rivIcon = (RoundedImageView) rootView.findViewById(id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.sl_approval_action;
      ShadowLayout slApprovalAction = (ShadowLayout) rootView.findViewById(id);
      if (slApprovalAction == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = (SimpleTitleView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_approve_pass;
      TextView tvApprovePass = (TextView) rootView.findViewById(id);
      if (tvApprovePass == null) {
        break missingId;
      }

      id = R.id.tv_approve_un_pass;
      TextView tvApproveUnPass = (TextView) rootView.findViewById(id);
      if (tvApproveUnPass == null) {
        break missingId;
      }

      id = R.id.tv_dept;
      TextView tvDept = (TextView) rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_bottom_margin;
      // Kept as plain View, so any view type carrying this id is accepted.
      View vBottomMargin = rootView.findViewById(id);
      if (vBottomMargin == null) {
        break missingId;
      }

      // The root cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all eleven children were found.
      return new ActivityOrderApproveBinding((ConstraintLayout) rootView, etApproveInput,
          llFormContent, rivIcon, slApprovalAction, stvTitle, tvApprovePass, tvApproveUnPass,
          tvDept, tvName, tvStatus, vBottomMargin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
