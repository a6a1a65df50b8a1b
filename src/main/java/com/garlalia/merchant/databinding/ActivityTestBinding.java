/*
 * Wraps the activity_test layout by inflating or receiving a view tree, finding fourteen child
 * views by id, and holding them as final fields next to the root LinearLayout. Both inflate
 * overloads end in bind, so bind is the only place where lookups and the missing-view check
 * happen. A layout that lacks any of these ids fails with a NullPointerException that names the
 * id, so no half-filled binding is ever returned. Every field is assigned once in the private
 * constructor, which ties each instance to the tree it was bound from.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It holds the very view bind received, after that
   * view was cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHaptic;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final Button maBtnAuthFace;

  @NonNull
  public final Button maBtnAuthTouch;

  @NonNull
  public final Button maBtnCharts;

  @NonNull
  public final Button maBtnInsert;

  @NonNull
  public final Button maBtnNotify;

  @NonNull
  public final Button maBtnOss;

  @NonNull
  public final Button maBtnPattern;

  @NonNull
  public final Button maBtnPickFile;

  @NonNull
  public final Button maBtnPost;

  @NonNull
  public final Button maBtnSelect;

  @NonNull
  public final Button puzzle;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnHaptic,
      @NonNull LottieAnimationView lottie, @NonNull Button maBtnAuthFace,
      @NonNull Button maBtnAuthTouch, @NonNull Button maBtnCharts, @NonNull Button maBtnInsert,
      @NonNull Button maBtnNotify, @NonNull Button maBtnOss, @NonNull Button maBtnPattern,
      @NonNull Button maBtnPickFile, @NonNull Button maBtnPost, @NonNull Button maBtnSelect,
      @NonNull Button puzzle, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.btnHaptic = btnHaptic;
    this.lottie = lottie;
    this.maBtnAuthFace = maBtnAuthFace;
    this.maBtnAuthTouch = maBtnAuthTouch;
    this.maBtnCharts = maBtnCharts;
    this.maBtnInsert = maBtnInsert;
    this.maBtnNotify = maBtnNotify;
    this.maBtnOss = maBtnOss;
    this.maBtnPattern = maBtnPattern;
    this.maBtnPickFile = maBtnPickFile;
    this.maBtnPost = maBtnPost;
    this.maBtnSelect = maBtnSelect;
    this.puzzle = puzzle;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Implements ViewBinding, so callers that hold only the interface can still reach the root.
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // forced to false so that inflate returns the layout's own root rather than the parent,
    // because bind needs that root to be a LinearLayout.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the last id looked up, so breaking out of this labelled block skips the
    // constructor and leaves id on the view that was not found.
    missingId: {
      id = R.id.btn_haptic;
      // findViewById searches rootView and its descendants, so the root itself can also match.
      Button btnHaptic = rootView.findViewById(id);
      if (btnHaptic == null) {
        break missingId;
      }

      id = R.id.lottie;
      // For example, if btn_haptic is found but no lottie view exists, the break leaves id equal
      // to R.id.lottie, and the message names that entry.
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.ma_btn_auth_face;
      Button maBtnAuthFace = rootView.findViewById(id);
      if (maBtnAuthFace == null) {
        break missingId;
      }

      id = R.id.ma_btn_auth_touch;
      Button maBtnAuthTouch = rootView.findViewById(id);
      if (maBtnAuthTouch == null) {
        break missingId;
      }

      id = R.id.ma_btn_charts;
      Button maBtnCharts = rootView.findViewById(id);
      if (maBtnCharts == null) {
        break missingId;
      }

      id = R.id.ma_btn_insert;
      Button maBtnInsert = rootView.findViewById(id);
      if (maBtnInsert == null) {
        break missingId;
      }

      id = R.id.ma_btn_notify;
      Button maBtnNotify = rootView.findViewById(id);
      if (maBtnNotify == null) {
        break missingId;
      }

      id = R.id.ma_btn_oss;
      Button maBtnOss = rootView.findViewById(id);
      if (maBtnOss == null) {
        break missingId;
      }

      id = R.id.ma_btn_pattern;
      Button maBtnPattern = rootView.findViewById(id);
      if (maBtnPattern == null) {
        break missingId;
      }

      id = R.id.ma_btn_pick_file;
      Button maBtnPickFile = rootView.findViewById(id);
      if (maBtnPickFile == null) {
        break missingId;
      }

      id = R.id.ma_btn_post;
      Button maBtnPost = rootView.findViewById(id);
      if (maBtnPost == null) {
        break missingId;
      }

      id = R.id.ma_btn_select;
      Button maBtnSelect = rootView.findViewById(id);
      if (maBtnSelect == null) {
        break missingId;
      }

      id = R.id.puzzle;
      Button puzzle = rootView.findViewById(id);
      if (puzzle == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws
      // ClassCastException, even when all fourteen children were found.
      return new ActivityTestBinding((LinearLayout) rootView, btnHaptic, lottie, maBtnAuthFace,
          maBtnAuthTouch, maBtnCharts, maBtnInsert, maBtnNotify, maBtnOss, maBtnPattern,
          maBtnPickFile, maBtnPost, maBtnSelect, puzzle, stvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // this lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
