/*
 * Binds the six views of the activity_set_pattern_lock layout, a PatternLockerView, a
 * RoundedImageView, three text views and a title view, to public final fields under a LinearLayout
 * root. Both inflate overloads build the tree and end in bind. bind resolves each ID in turn and
 * throws a NullPointerException naming the first ID that is absent; otherwise it returns a holder
 * whose fields are all non-null. bind can also wrap a root inflated elsewhere, as long as it is a
 * LinearLayout containing these IDs.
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
import com.garlalia.patternlock.view.PatternLockerView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySetPatternLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PatternLockerView splaPlvLock;

  @NonNull
  public final RoundedImageView splaRivHead;

  @NonNull
  public final TextView splaTvHint;

  @NonNull
  public final TextView splaTvName;

  @NonNull
  public final TextView splaTvReset;

  @NonNull
  public final SimpleTitleView stvTitle;

  private ActivitySetPatternLockBinding(@NonNull LinearLayout rootView,
      @NonNull PatternLockerView splaPlvLock, @NonNull RoundedImageView splaRivHead,
      @NonNull TextView splaTvHint, @NonNull TextView splaTvName, @NonNull TextView splaTvReset,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.splaPlvLock = splaPlvLock;
    this.splaRivHead = splaRivHead;
    this.splaTvHint = splaTvHint;
    this.splaTvName = splaTvName;
    this.splaTvReset = splaTvReset;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root without a parent or any parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches the root, the flag below is the only place attachment
    // happens. A null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.activity_set_pattern_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPatternLockBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // If bind is given some other layout, the first ID checked, spla_plv_lock, is the one reported
    // even when several IDs are absent.
    missingId: {
      id = R.id.spla_plv_lock;
      PatternLockerView splaPlvLock = rootView.findViewById(id);
      if (splaPlvLock == null) {
        break missingId;
      }

      id = R.id.spla_riv_head;
      RoundedImageView splaRivHead = rootView.findViewById(id);
      if (splaRivHead == null) {
        break missingId;
      }

      id = R.id.spla_tv_hint;
      TextView splaTvHint = rootView.findViewById(id);
      if (splaTvHint == null) {
        break missingId;
      }

      id = R.id.spla_tv_name;
      TextView splaTvName = rootView.findViewById(id);
      if (splaTvName == null) {
        break missingId;
      }

      id = R.id.spla_tv_reset;
      TextView splaTvReset = rootView.findViewById(id);
      if (splaTvReset == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      return new ActivitySetPatternLockBinding((LinearLayout) rootView, splaPlvLock, splaRivHead,
          splaTvHint, splaTvName, splaTvReset, stvTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
