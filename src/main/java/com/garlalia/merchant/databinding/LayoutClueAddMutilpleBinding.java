/*
 * Wraps the layout_clue_add_mutilple layout: a root LinearLayout and three nested LinearLayouts
 * that callers reach as fields. bind checks caa_ll_add_action, caa_ll_add_group and caa_ll_group
 * in that order, and any missing one ends binding with a NullPointerException carrying its
 * resource name. Both inflate overloads inflate the layout and return through bind.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutClueAddMutilpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three children are typed as LinearLayout, so one with a matching id but another type fails
   * its cast in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout caaLlAddAction;

  @NonNull
  public final LinearLayout caaLlAddGroup;

  @NonNull
  public final LinearLayout caaLlGroup;

  /**
   * Private; bind has already ensured all three children are non-null.
   */
  private LayoutClueAddMutilpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caaLlAddAction, @NonNull LinearLayout caaLlAddGroup,
      @NonNull LinearLayout caaLlGroup) {
    this.rootView = rootView;
    this.caaLlAddAction = caaLlAddAction;
    this.caaLlAddGroup = caaLlAddGroup;
    this.caaLlGroup = caaLlGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClueAddMutilpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the LayoutParams match it, never attaches during inflation, and adds the root
   * by addView only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutClueAddMutilpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clue_add_mutilple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClueAddMutilpleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.caa_ll_add_action;
      LinearLayout caaLlAddAction = (LinearLayout) rootView.findViewById(id);
      if (caaLlAddAction == null) {
        break missingId;
      }

      id = R.id.caa_ll_add_group;
      LinearLayout caaLlAddGroup = (LinearLayout) rootView.findViewById(id);
      if (caaLlAddGroup == null) {
        break missingId;
      }

      id = R.id.caa_ll_group;
      LinearLayout caaLlGroup = (LinearLayout) rootView.findViewById(id);
      if (caaLlGroup == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new LayoutClueAddMutilpleBinding((LinearLayout) rootView, caaLlAddAction, caaLlAddGroup,
          caaLlGroup);
    }
    // Example: with caa_ll_add_group absent, the first lookup succeeds, id holds
    // R.id.caa_ll_add_group, and the message ends with its package:id/caa_ll_add_group name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
