/*
 * Wraps an inflated settings screen layout so its child views can be reached as typed fields
 * instead of repeated lookups. Callers obtain an instance either through inflate, which builds the
 * layout from R.layout.activity_setting and then delegates to bind, or through bind on an already
 * inflated view. bind looks up twelve child views by id in a fixed order and constructs the object
 * only if every one is present; the first missing id ends the search with a NullPointerException
 * naming that id. The object holds no state beyond these final view references and the root
 * returned by getRoot.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.switchbtn.SwitchButton;
import com.lihang.ShadowLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the bound layout; it is the very view passed to bind, cast to LinearLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saBtnLogout;

  @NonNull
  public final FrameLayout saFlFaceId;

  @NonNull
  public final FrameLayout saFlTouchId;

  @NonNull
  public final LinearLayout saLlAboutUs;

  @NonNull
  public final LinearLayout saLlClearCache;

  @NonNull
  public final LinearLayout saLlVersion;

  @NonNull
  public final SwitchButton saSbFace;

  @NonNull
  public final SwitchButton saSbPattern;

  @NonNull
  public final SwitchButton saSbTouch;

  @NonNull
  public final SimpleTitleView saStvTitle;

  @NonNull
  public final TextView saTvCacheSize;

  @NonNull
  public final ShadowLayout wpfSlUser;

  /**
   * Private, so bind is the only caller and each argument has already been checked to be non-null
   * before it is stored.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView saBtnLogout,
      @NonNull FrameLayout saFlFaceId, @NonNull FrameLayout saFlTouchId,
      @NonNull LinearLayout saLlAboutUs, @NonNull LinearLayout saLlClearCache,
      @NonNull LinearLayout saLlVersion, @NonNull SwitchButton saSbFace,
      @NonNull SwitchButton saSbPattern, @NonNull SwitchButton saSbTouch,
      @NonNull SimpleTitleView saStvTitle, @NonNull TextView saTvCacheSize,
      @NonNull ShadowLayout wpfSlUser) {
    this.rootView = rootView;
    this.saBtnLogout = saBtnLogout;
    this.saFlFaceId = saFlFaceId;
    this.saFlTouchId = saFlTouchId;
    this.saLlAboutUs = saLlAboutUs;
    this.saLlClearCache = saLlClearCache;
    this.saLlVersion = saLlVersion;
    this.saSbFace = saSbFace;
    this.saSbPattern = saSbPattern;
    this.saSbTouch = saSbTouch;
    this.saStvTitle = saStvTitle;
    this.saTvCacheSize = saTvCacheSize;
    this.wpfSlUser = wpfSlUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout params here; attaching happens through addView below, and a null parent with
    // attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported when several are missing, because only the
    // first failure is reached.
    missingId: {
      id = R.id.sa_btn_logout;
      // findViewById checks rootView itself and all its descendants, so nesting depth does not
      // matter; a view with this id but of another class makes the assignment throw a
      // ClassCastException rather than reach the null check.
      TextView saBtnLogout = rootView.findViewById(id);
      if (saBtnLogout == null) {
        break missingId;
      }

      // For example, if sa_btn_logout is found but sa_fl_face_id is not, id still holds
      // R.id.sa_fl_face_id when the block is left, and that is the id named in the exception.
      id = R.id.sa_fl_face_id;
      FrameLayout saFlFaceId = rootView.findViewById(id);
      if (saFlFaceId == null) {
        break missingId;
      }

      id = R.id.sa_fl_touch_id;
      FrameLayout saFlTouchId = rootView.findViewById(id);
      if (saFlTouchId == null) {
        break missingId;
      }

      id = R.id.sa_ll_about_us;
      LinearLayout saLlAboutUs = rootView.findViewById(id);
      if (saLlAboutUs == null) {
        break missingId;
      }

      id = R.id.sa_ll_clear_cache;
      LinearLayout saLlClearCache = rootView.findViewById(id);
      if (saLlClearCache == null) {
        break missingId;
      }

      id = R.id.sa_ll_version;
      LinearLayout saLlVersion = rootView.findViewById(id);
      if (saLlVersion == null) {
        break missingId;
      }

      id = R.id.sa_sb_face;
      SwitchButton saSbFace = rootView.findViewById(id);
      if (saSbFace == null) {
        break missingId;
      }

      id = R.id.sa_sb_pattern;
      SwitchButton saSbPattern = rootView.findViewById(id);
      if (saSbPattern == null) {
        break missingId;
      }

      id = R.id.sa_sb_touch;
      SwitchButton saSbTouch = rootView.findViewById(id);
      if (saSbTouch == null) {
        break missingId;
      }

      id = R.id.sa_stv_title;
      SimpleTitleView saStvTitle = rootView.findViewById(id);
      if (saStvTitle == null) {
        break missingId;
      }

      id = R.id.sa_tv_cache_size;
      TextView saTvCacheSize = rootView.findViewById(id);
      if (saTvCacheSize == null) {
        break missingId;
      }

      id = R.id.wpf_sl_user;
      ShadowLayout wpfSlUser = rootView.findViewById(id);
      if (wpfSlUser == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, saBtnLogout, saFlFaceId,
          saFlTouchId, saLlAboutUs, saLlClearCache, saLlVersion, saSbFace, saSbPattern, saSbTouch,
          saStvTitle, saTvCacheSize, wpfSlUser);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
