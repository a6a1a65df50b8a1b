/*
 * Binds the auth-error dialog layout, whose root is a FrameLayout: bind resolves an ImageView, a
 * CustomStatusView, four TextViews and a plain View by id into final fields. inflate creates the
 * tree and delegates to bind, so both paths either return a binding with every view set or throw a
 * NullPointerException naming the first id not found.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.auth.CustomStatusView;

public final class DialogAuthErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView eadIvImg;

  /**
   * CustomStatusView from the auth widget package; the view under ead_sv_loading must be of that
   * class.
   */
  @NonNull
  public final CustomStatusView eadSvLoading;

  @NonNull
  public final TextView eadTvAuthAgain;

  @NonNull
  public final TextView eadTvAuthCancel;

  @NonNull
  public final TextView eadTvHint;

  @NonNull
  public final TextView eadTvTitle;

  /**
   * Declared as a plain View, so its lookup accepts any view type.
   */
  @NonNull
  public final View eadVAuthAgainLine;

  private DialogAuthErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView eadIvImg,
      @NonNull CustomStatusView eadSvLoading, @NonNull TextView eadTvAuthAgain,
      @NonNull TextView eadTvAuthCancel, @NonNull TextView eadTvHint, @NonNull TextView eadTvTitle,
      @NonNull View eadVAuthAgainLine) {
    this.rootView = rootView;
    this.eadIvImg = eadIvImg;
    this.eadSvLoading = eadSvLoading;
    this.eadTvAuthAgain = eadTvAuthAgain;
    this.eadTvAuthCancel = eadTvAuthCancel;
    this.eadTvHint = eadTvHint;
    this.eadTvTitle = eadTvTitle;
    this.eadVAuthAgainLine = eadVAuthAgainLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only, then attaches by hand; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_auth_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthErrorBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order, and a null at any step breaks here with id naming that view; if
    // only ead_tv_hint is missing, the first four lookups succeed and the message names
    // ead_tv_hint.
    missingId: {
      id = R.id.ead_iv_img;
      ImageView eadIvImg = rootView.findViewById(id);
      if (eadIvImg == null) {
        break missingId;
      }

      id = R.id.ead_sv_loading;
      CustomStatusView eadSvLoading = rootView.findViewById(id);
      if (eadSvLoading == null) {
        break missingId;
      }

      id = R.id.ead_tv_auth_again;
      TextView eadTvAuthAgain = rootView.findViewById(id);
      if (eadTvAuthAgain == null) {
        break missingId;
      }

      id = R.id.ead_tv_auth_cancel;
      TextView eadTvAuthCancel = rootView.findViewById(id);
      if (eadTvAuthCancel == null) {
        break missingId;
      }

      id = R.id.ead_tv_hint;
      TextView eadTvHint = rootView.findViewById(id);
      if (eadTvHint == null) {
        break missingId;
      }

      id = R.id.ead_tv_title;
      TextView eadTvTitle = rootView.findViewById(id);
      if (eadTvTitle == null) {
        break missingId;
      }

      id = R.id.ead_v_auth_again_line;
      View eadVAuthAgainLine = rootView.findViewById(id);
      if (eadVAuthAgainLine == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new DialogAuthErrorBinding((FrameLayout) rootView, eadIvImg, eadSvLoading, eadTvAuthAgain,
          eadTvAuthCancel, eadTvHint, eadTvTitle, eadVAuthAgainLine);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
