/*
 * Binds the dialog_simple_share layout under a LinearLayout root: ids numbered 1 to 4 for an
 * ImageView, a LinearLayout and a TextView each, plus one cancel TextView, thirteen views in all.
 * inflate creates the tree and calls bind, which looks up every view by id in a fixed order. bind
 * returns a holder only when all thirteen are found; otherwise it throws a NullPointerException
 * naming the first absent id. The numbers in field names match the numbers in the ids.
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

public final class DialogSimpleShareBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ssdIvShare1Icon;

  @NonNull
  public final ImageView ssdIvShare2Icon;

  @NonNull
  public final ImageView ssdIvShare3Icon;

  @NonNull
  public final ImageView ssdIvShare4Icon;

  @NonNull
  public final LinearLayout ssdLlShare1;

  @NonNull
  public final LinearLayout ssdLlShare2;

  @NonNull
  public final LinearLayout ssdLlShare3;

  @NonNull
  public final LinearLayout ssdLlShare4;

  @NonNull
  public final TextView ssdTvCancel;

  @NonNull
  public final TextView ssdTvShare1Text;

  @NonNull
  public final TextView ssdTvShare2Text;

  @NonNull
  public final TextView ssdTvShare3Text;

  @NonNull
  public final TextView ssdTvShare4Text;

  /**
   * Takes the views in the order bind finds them: icons 1 to 4, layouts 1 to 4, the cancel text,
   * then texts 1 to 4. Many arguments share a type, so two swapped arguments would still compile;
   * keep this order in step with the call in bind.
   */
  private DialogSimpleShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ssdIvShare1Icon, @NonNull ImageView ssdIvShare2Icon,
      @NonNull ImageView ssdIvShare3Icon, @NonNull ImageView ssdIvShare4Icon,
      @NonNull LinearLayout ssdLlShare1, @NonNull LinearLayout ssdLlShare2,
      @NonNull LinearLayout ssdLlShare3, @NonNull LinearLayout ssdLlShare4,
      @NonNull TextView ssdTvCancel, @NonNull TextView ssdTvShare1Text,
      @NonNull TextView ssdTvShare2Text, @NonNull TextView ssdTvShare3Text,
      @NonNull TextView ssdTvShare4Text) {
    this.rootView = rootView;
    this.ssdIvShare1Icon = ssdIvShare1Icon;
    this.ssdIvShare2Icon = ssdIvShare2Icon;
    this.ssdIvShare3Icon = ssdIvShare3Icon;
    this.ssdIvShare4Icon = ssdIvShare4Icon;
    this.ssdLlShare1 = ssdLlShare1;
    this.ssdLlShare2 = ssdLlShare2;
    this.ssdLlShare3 = ssdLlShare3;
    this.ssdLlShare4 = ssdLlShare4;
    this.ssdTvCancel = ssdTvCancel;
    this.ssdTvShare1Text = ssdTvShare1Text;
    this.ssdTvShare2Text = ssdTvShare2Text;
    this.ssdTvShare3Text = ssdTvShare3Text;
    this.ssdTvShare4Text = ssdTvShare4Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false so parent can supply layout parameters, then
   * adds the root only when asked. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static DialogSimpleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches rootView itself and all its descendants, so the ids may sit at any
    // depth. Thirteen lookups run here, and the first null ends the block.
    missingId: {
      id = R.id.ssd_iv_share1_icon;
      ImageView ssdIvShare1Icon = rootView.findViewById(id);
      if (ssdIvShare1Icon == null) {
        break missingId;
      }

      id = R.id.ssd_iv_share2_icon;
      ImageView ssdIvShare2Icon = rootView.findViewById(id);
      if (ssdIvShare2Icon == null) {
        break missingId;
      }

      id = R.id.ssd_iv_share3_icon;
      ImageView ssdIvShare3Icon = rootView.findViewById(id);
      if (ssdIvShare3Icon == null) {
        break missingId;
      }

      id = R.id.ssd_iv_share4_icon;
      ImageView ssdIvShare4Icon = rootView.findViewById(id);
      if (ssdIvShare4Icon == null) {
        break missingId;
      }

      id = R.id.ssd_ll_share1;
      LinearLayout ssdLlShare1 = rootView.findViewById(id);
      if (ssdLlShare1 == null) {
        break missingId;
      }

      id = R.id.ssd_ll_share2;
      LinearLayout ssdLlShare2 = rootView.findViewById(id);
      if (ssdLlShare2 == null) {
        break missingId;
      }

      id = R.id.ssd_ll_share3;
      LinearLayout ssdLlShare3 = rootView.findViewById(id);
      if (ssdLlShare3 == null) {
        break missingId;
      }

      id = R.id.ssd_ll_share4;
      LinearLayout ssdLlShare4 = rootView.findViewById(id);
      if (ssdLlShare4 == null) {
        break missingId;
      }

      // Cancel is checked after all four layouts and before the four texts. If both ssd_tv_cancel
      // and ssd_tv_share2_text are missing, the error names ssd_tv_cancel.
      id = R.id.ssd_tv_cancel;
      TextView ssdTvCancel = rootView.findViewById(id);
      if (ssdTvCancel == null) {
        break missingId;
      }

      id = R.id.ssd_tv_share1_text;
      TextView ssdTvShare1Text = rootView.findViewById(id);
      if (ssdTvShare1Text == null) {
        break missingId;
      }

      id = R.id.ssd_tv_share2_text;
      TextView ssdTvShare2Text = rootView.findViewById(id);
      if (ssdTvShare2Text == null) {
        break missingId;
      }

      id = R.id.ssd_tv_share3_text;
      TextView ssdTvShare3Text = rootView.findViewById(id);
      if (ssdTvShare3Text == null) {
        break missingId;
      }

      id = R.id.ssd_tv_share4_text;
      TextView ssdTvShare4Text = rootView.findViewById(id);
      if (ssdTvShare4Text == null) {
        break missingId;
      }

      return new DialogSimpleShareBinding((LinearLayout) rootView, ssdIvShare1Icon, ssdIvShare2Icon,
          ssdIvShare3Icon, ssdIvShare4Icon, ssdLlShare1, ssdLlShare2, ssdLlShare3, ssdLlShare4,
          ssdTvCancel, ssdTvShare1Text, ssdTvShare2Text, ssdTvShare3Text, ssdTvShare4Text);
    }
    // Example: with every view present except ssd_ll_share3, the first six lookups pass and the
    // seventh breaks with id equal to R.id.ssd_ll_share3. The exception message then ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
