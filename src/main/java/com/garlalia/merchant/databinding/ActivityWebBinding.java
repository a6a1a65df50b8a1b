/*
 * Binds the web screen layout, whose root is a ConstraintLayout: bind resolves a Guideline, a
 * title view, a nested ConstraintLayout, two ImageViews, a ProgressBar and a WebView of the
 * com.tencent.smtt.sdk type into final fields. inflate only creates the tree and delegates to
 * bind, and any missing id aborts with a NullPointerException naming it.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper, but it still has to be present under R.id.guideline
   * or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final ConstraintLayout waClBottom;

  @NonNull
  public final ImageView waIvBack;

  @NonNull
  public final ImageView waIvForward;

  @NonNull
  public final ProgressBar waPbProgress;

  /**
   * This is the com.tencent.smtt.sdk class, not android.webkit.WebView, so the view with this id
   * must be of that type for the lookup's assignment to succeed.
   */
  @NonNull
  public final WebView waWvWeb;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull SimpleTitleView stvTitle, @NonNull ConstraintLayout waClBottom,
      @NonNull ImageView waIvBack, @NonNull ImageView waIvForward,
      @NonNull ProgressBar waPbProgress, @NonNull WebView waWvWeb) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.stvTitle = stvTitle;
    this.waClBottom = waClBottom;
    this.waIvBack = waIvBack;
    this.waIvForward = waIvForward;
    this.waPbProgress = waPbProgress;
    this.waWvWeb = waWvWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null breaks out, leaving id on the missing
    // view's resource.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.wa_cl_bottom;
      ConstraintLayout waClBottom = rootView.findViewById(id);
      if (waClBottom == null) {
        break missingId;
      }

      id = R.id.wa_iv_back;
      ImageView waIvBack = rootView.findViewById(id);
      if (waIvBack == null) {
        break missingId;
      }

      id = R.id.wa_iv_forward;
      ImageView waIvForward = rootView.findViewById(id);
      if (waIvForward == null) {
        break missingId;
      }

      id = R.id.wa_pb_progress;
      ProgressBar waPbProgress = rootView.findViewById(id);
      if (waPbProgress == null) {
        break missingId;
      }

      id = R.id.wa_wv_web;
      WebView waWvWeb = rootView.findViewById(id);
      if (waWvWeb == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityWebBinding((ConstraintLayout) rootView, guideline, stvTitle, waClBottom,
          waIvBack, waIvForward, waPbProgress, waWvWeb);
    }
    // Reports the resource name of the first missing id, wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
