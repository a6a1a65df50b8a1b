/*
 * Binds the activity_pattern_lock layout, a LinearLayout root holding a PatternLockerView and a
 * SimpleTitleView, to typed fields. The inflate overloads build the layout and pass it to bind,
 * which returns an instance only when both views are found. Otherwise bind throws, naming the
 * missing id.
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
import com.garlalia.patternlock.view.PatternLockerView;

public final class ActivityPatternLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PatternLockerView plvLock;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Called only by bind once both views are non-null; the fields are final.
   */
  private ActivityPatternLockBinding(@NonNull LinearLayout rootView,
      @NonNull PatternLockerView plvLock, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.plvLock = plvLock;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pattern_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatternLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // plv_lock is checked first, so if both views are absent the message names plv_lock.
    missingId: {
      id = R.id.plv_lock;
      PatternLockerView plvLock = (PatternLockerView) rootView.findViewById(id);
      if (plvLock == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = (SimpleTitleView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityPatternLockBinding((LinearLayout) rootView, plvLock, stvTitle);
    }
    // Reached only by break. The failed id's package-qualified name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
