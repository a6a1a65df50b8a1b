/*
 * Gives typed access to the dialog_swipe_captcha layout: a close ImageView, a Puzzle, a SlideBar
 * and a hint TextView under a LinearLayout root. inflate produces the tree and defers to bind,
 * which resolves each view by id and builds the holder, or throws naming the first id it could not
 * find.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.puzzle.Puzzle;
import com.garlalia.merchant.widget.puzzle.SlideBar;

public final class DialogSwipeCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scdIvClose;

  @NonNull
  public final Puzzle scdPuzzle;

  @NonNull
  public final SlideBar scdSlide;

  @NonNull
  public final TextView scdTvHint;

  /**
   * Private; only bind calls it, after checking each view, so none of the four public fields is
   * ever null.
   */
  private DialogSwipeCaptchaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scdIvClose, @NonNull Puzzle scdPuzzle, @NonNull SlideBar scdSlide,
      @NonNull TextView scdTvHint) {
    this.rootView = rootView;
    this.scdIvClose = scdIvClose;
    this.scdPuzzle = scdPuzzle;
    this.scdSlide = scdSlide;
    this.scdTvHint = scdTvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwipeCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. attachToParent decides separately whether
   * the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static DialogSwipeCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_swipe_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipeCaptchaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.scd_iv_close;
      ImageView scdIvClose = rootView.findViewById(id);
      if (scdIvClose == null) {
        break missingId;
      }

      id = R.id.scd_puzzle;
      // The result of findViewById is assigned to the Puzzle type without a check. A view with
      // this id of another class throws ClassCastException rather than reaching the null check.
      Puzzle scdPuzzle = rootView.findViewById(id);
      if (scdPuzzle == null) {
        break missingId;
      }

      id = R.id.scd_slide;
      SlideBar scdSlide = rootView.findViewById(id);
      if (scdSlide == null) {
        break missingId;
      }

      id = R.id.scd_tv_hint;
      TextView scdTvHint = rootView.findViewById(id);
      if (scdTvHint == null) {
        break missingId;
      }

      return new DialogSwipeCaptchaBinding((LinearLayout) rootView, scdIvClose, scdPuzzle, scdSlide,
          scdTvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
