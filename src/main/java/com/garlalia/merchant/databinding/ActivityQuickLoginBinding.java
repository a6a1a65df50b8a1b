/*
 * Collects the seven views of the activity_quick_login layout into public final fields: two
 * LinearLayout containers, a PatternLockerView, a RoundedImageView and three text views. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind must find every one
 * of those IDs or throw a NullPointerException naming the one that is missing. Callers then read
 * the fields directly and use getRoot to place the LinearLayout root on screen.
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

import com.garlalia.merchant.R;
import com.garlalia.patternlock.view.PatternLockerView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityQuickLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qlaLlFaceId;

  @NonNull
  public final LinearLayout qlaLlTouchId;

  @NonNull
  public final PatternLockerView qlaPlvPatternLock;

  @NonNull
  public final RoundedImageView qlaRivHead;

  @NonNull
  public final TextView qlaTvChangeType;

  @NonNull
  public final TextView qlaTvName;

  @NonNull
  public final TextView qlaTvPatternHint;

  /**
   * Private, since the only path to an instance is bind, so a holder never exists with an
   * unresolved view.
   */
  private ActivityQuickLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qlaLlFaceId, @NonNull LinearLayout qlaLlTouchId,
      @NonNull PatternLockerView qlaPlvPatternLock, @NonNull RoundedImageView qlaRivHead,
      @NonNull TextView qlaTvChangeType, @NonNull TextView qlaTvName,
      @NonNull TextView qlaTvPatternHint) {
    this.rootView = rootView;
    this.qlaLlFaceId = qlaLlFaceId;
    this.qlaLlTouchId = qlaLlTouchId;
    this.qlaPlvPatternLock = qlaPlvPatternLock;
    this.qlaRivHead = qlaRivHead;
    this.qlaTvChangeType = qlaTvChangeType;
    this.qlaTvName = qlaTvName;
    this.qlaTvPatternHint = qlaTvPatternHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_login, parent, false);
    // When attachToParent is true the caller must pass a parent. addView then makes the root a
    // child of it before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // findViewById searches rootView and all its descendants, so these views may sit at any depth
    // below the root, not only as direct children.
    missingId: {
      id = R.id.qla_ll_face_id;
      LinearLayout qlaLlFaceId = rootView.findViewById(id);
      if (qlaLlFaceId == null) {
        break missingId;
      }

      id = R.id.qla_ll_touch_id;
      LinearLayout qlaLlTouchId = rootView.findViewById(id);
      if (qlaLlTouchId == null) {
        break missingId;
      }

      id = R.id.qla_plv_pattern_lock;
      PatternLockerView qlaPlvPatternLock = rootView.findViewById(id);
      if (qlaPlvPatternLock == null) {
        break missingId;
      }

      id = R.id.qla_riv_head;
      RoundedImageView qlaRivHead = rootView.findViewById(id);
      if (qlaRivHead == null) {
        break missingId;
      }

      id = R.id.qla_tv_change_type;
      TextView qlaTvChangeType = rootView.findViewById(id);
      if (qlaTvChangeType == null) {
        break missingId;
      }

      id = R.id.qla_tv_name;
      TextView qlaTvName = rootView.findViewById(id);
      if (qlaTvName == null) {
        break missingId;
      }

      id = R.id.qla_tv_pattern_hint;
      TextView qlaTvPatternHint = rootView.findViewById(id);
      if (qlaTvPatternHint == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root must itself be a LinearLayout for this
      // cast to pass.
      return new ActivityQuickLoginBinding((LinearLayout) rootView, qlaLlFaceId, qlaLlTouchId,
          qlaPlvPatternLock, qlaRivHead, qlaTvChangeType, qlaTvName, qlaTvPatternHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching other exception types will
    // not intercept a layout that lacks one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
