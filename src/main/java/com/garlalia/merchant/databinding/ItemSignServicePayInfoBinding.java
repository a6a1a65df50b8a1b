/*
 * Inflates or wraps the item_sign_service_pay_info layout and keeps direct references to its root
 * ConstraintLayout and nine child views, so callers can set text and images without repeated
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance has passed bind's null checks. bind resolves the ids in a fixed
 * order, stops at the first one it cannot find, and throws with that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.lihang.ShadowLayout;

public final class ItemSignServicePayInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to ConstraintLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by shadow_layout_0, an id also used in the visit list layout; findViewById searches only
   * this root and its descendants, so the two bindings never pick up each other's view.
   */
  @NonNull
  public final ShadowLayout shadowLayout0;

  @NonNull
  public final ImageView sspiIvTlIcon;

  @NonNull
  public final LinearLayout sspiLlContent;

  @NonNull
  public final TextView sspiTvDate;

  @NonNull
  public final TextView sspiTvInfo;

  @NonNull
  public final TextView sspiTvTitle;

  @NonNull
  public final TextView sspiTvYear;

  @NonNull
  public final View sspiVTimeLineBottom;

  @NonNull
  public final View sspiVTimeLineTop;

  /**
   * Only bind calls this, after checking each argument is non-null, which is what backs the
   * NonNull marks on the public fields.
   */
  private ItemSignServicePayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout shadowLayout0, @NonNull ImageView sspiIvTlIcon,
      @NonNull LinearLayout sspiLlContent, @NonNull TextView sspiTvDate,
      @NonNull TextView sspiTvInfo, @NonNull TextView sspiTvTitle, @NonNull TextView sspiTvYear,
      @NonNull View sspiVTimeLineBottom, @NonNull View sspiVTimeLineTop) {
    this.rootView = rootView;
    this.shadowLayout0 = shadowLayout0;
    this.sspiIvTlIcon = sspiIvTlIcon;
    this.sspiLlContent = sspiLlContent;
    this.sspiTvDate = sspiTvDate;
    this.sspiTvInfo = sspiTvInfo;
    this.sspiTvTitle = sspiTvTitle;
    this.sspiTvYear = sspiTvYear;
    this.sspiVTimeLineBottom = sspiVTimeLineBottom;
    this.sspiVTimeLineTop = sspiVTimeLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, so the width and height
   * attributes declared on the layout's root are dropped.
   */
  @NonNull
  public static ItemSignServicePayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the root gets LayoutParams of the parent's type, but never attaches
   * during inflation; attaching is done by addView, so bind always receives the inflated root and
   * not the parent. attachToParent true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemSignServicePayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_service_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's own root, because the final return casts it to ConstraintLayout
   * and the lookups search only it and its descendants.
   */
  @NonNull
  public static ItemSignServicePayInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any lookup that returns null breaks past the return to the throw below; the order of lookups
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.shadow_layout_0;
      ShadowLayout shadowLayout0 = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout0 == null) {
        break missingId;
      }

      // A view with this id but of another type fails the cast with ClassCastException and never
      // reaches the null check.
      id = R.id.sspi_iv_tl_icon;
      ImageView sspiIvTlIcon = (ImageView) rootView.findViewById(id);
      if (sspiIvTlIcon == null) {
        break missingId;
      }

      id = R.id.sspi_ll_content;
      LinearLayout sspiLlContent = (LinearLayout) rootView.findViewById(id);
      if (sspiLlContent == null) {
        break missingId;
      }

      id = R.id.sspi_tv_date;
      TextView sspiTvDate = (TextView) rootView.findViewById(id);
      if (sspiTvDate == null) {
        break missingId;
      }

      id = R.id.sspi_tv_info;
      TextView sspiTvInfo = (TextView) rootView.findViewById(id);
      if (sspiTvInfo == null) {
        break missingId;
      }

      id = R.id.sspi_tv_title;
      TextView sspiTvTitle = (TextView) rootView.findViewById(id);
      if (sspiTvTitle == null) {
        break missingId;
      }

      id = R.id.sspi_tv_year;
      TextView sspiTvYear = (TextView) rootView.findViewById(id);
      if (sspiTvYear == null) {
        break missingId;
      }

      id = R.id.sspi_v_time_line_bottom;
      View sspiVTimeLineBottom = rootView.findViewById(id);
      if (sspiVTimeLineBottom == null) {
        break missingId;
      }

      id = R.id.sspi_v_time_line_top;
      View sspiVTimeLineTop = rootView.findViewById(id);
      if (sspiVTimeLineTop == null) {
        break missingId;
      }

      return new ItemSignServicePayInfoBinding((ConstraintLayout) rootView, shadowLayout0,
          sspiIvTlIcon, sspiLlContent, sspiTvDate, sspiTvInfo, sspiTvTitle, sspiTvYear,
          sspiVTimeLineBottom, sspiVTimeLineTop);
    }
    // Example: if shadow_layout_0, sspi_iv_tl_icon and sspi_ll_content are found but sspi_tv_date
    // is not, id still equals R.id.sspi_tv_date here, and getResourceName turns it into the
    // package:id/sspi_tv_date form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
