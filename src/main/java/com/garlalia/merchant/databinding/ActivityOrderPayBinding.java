/*
 * Binds the activity_order_pay layout, whose root is a LinearLayout, to ten typed fields,
 * including two ImageViews and seven TextViews. Both inflate overloads build the layout and pass
 * its root to bind. bind resolves every required id and returns a fully populated instance, or
 * throws naming the first absent view. The private constructor guarantees that no instance exists
 * with a null field.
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

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityOrderPayBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; it is exposed only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGenerateQrCode;

  @NonNull
  public final ImageView ivPayCode;

  @NonNull
  public final LinearLayout llGenerateContent;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvGenerateOrderAmount;

  @NonNull
  public final TextView tvGenerateOrderMethod;

  @NonNull
  public final TextView tvGenerateOrderNo;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvReGenerate;

  /**
   * Reached only from bind once all ten views are found; every field is final and assigned once.
   */
  private ActivityOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGenerateQrCode, @NonNull ImageView ivPayCode,
      @NonNull LinearLayout llGenerateContent, @NonNull SimpleTitleView stvTitle,
      @NonNull TextView tvGenerateOrderAmount, @NonNull TextView tvGenerateOrderMethod,
      @NonNull TextView tvGenerateOrderNo, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayWay, @NonNull TextView tvReGenerate) {
    this.rootView = rootView;
    this.ivGenerateQrCode = ivGenerateQrCode;
    this.ivPayCode = ivPayCode;
    this.llGenerateContent = llGenerateContent;
    this.stvTitle = stvTitle;
    this.tvGenerateOrderAmount = tvGenerateOrderAmount;
    this.tvGenerateOrderMethod = tvGenerateOrderMethod;
    this.tvGenerateOrderNo = tvGenerateOrderNo;
    this.tvPayAmount = tvPayAmount;
    this.tvPayWay = tvPayWay;
    this.tvReGenerate = tvReGenerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout return type lets callers use the root's own methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that layout params for parent are computed while addView
    // below does the attaching. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree passes through bind, so missing ids surface at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id holding that view's id. If iv_pay_code and
    // tv_pay_way are both missing, the message names iv_pay_code, because it is checked earlier.
    missingId: {
      id = R.id.iv_generate_qr_code;
      // A view that has this id but is not an ImageView makes the cast throw ClassCastException
      // instead.
      ImageView ivGenerateQrCode = (ImageView) rootView.findViewById(id);
      if (ivGenerateQrCode == null) {
        break missingId;
      }

      id = R.id.iv_pay_code;
      ImageView ivPayCode = (ImageView) rootView.findViewById(id);
      if (ivPayCode == null) {
        break missingId;
      }

      id = R.id.ll_generate_content;
      LinearLayout llGenerateContent = (LinearLayout) rootView.findViewById(id);
      if (llGenerateContent == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = (SimpleTitleView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_generate_order_amount;
      TextView tvGenerateOrderAmount = (TextView) rootView.findViewById(id);
      if (tvGenerateOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_generate_order_method;
      TextView tvGenerateOrderMethod = (TextView) rootView.findViewById(id);
      if (tvGenerateOrderMethod == null) {
        break missingId;
      }

      id = R.id.tv_generate_order_no;
      TextView tvGenerateOrderNo = (TextView) rootView.findViewById(id);
      if (tvGenerateOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = (TextView) rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = (TextView) rootView.findViewById(id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_re_generate;
      TextView tvReGenerate = (TextView) rootView.findViewById(id);
      if (tvReGenerate == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the tree has a different
      // root type, even with all ten children present.
      return new ActivityOrderPayBinding((LinearLayout) rootView, ivGenerateQrCode, ivPayCode,
          llGenerateContent, stvTitle, tvGenerateOrderAmount, tvGenerateOrderMethod, tvGenerateOrderNo,
          tvPayAmount, tvPayWay, tvReGenerate);
    }
    // Only a break reaches here. The package-qualified name of the failing id is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
