/*
 * Binds a contact detail screen: a LinearLayout root with a title bar, an avatar image, a text
 * fallback for the icon, name, department, phone and mail texts, and four image views beside them.
 * inflate creates the layout and passes its root to bind. bind checks all twelve children in a
 * fixed order and either returns a fully populated binding or throws naming the first ID it could
 * not find. Fields are final and set once in the constructor, so a binding never changes which
 * views it points to.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds no state beyond view references. Listeners and text are applied by whoever owns the
 * binding.
 */
public final class ActivityContactsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cdaIvEmailSend;

  @NonNull
  public final ImageView cdaIvMobileCall;

  @NonNull
  public final ImageView cdaIvMobileSendsms;

  @NonNull
  public final ImageView cdaIvTelephoneCall;

  /**
   * A RoundedImageView from the makeramen library rather than a plain ImageView, so code touching
   * it may use that library's corner and border setters.
   */
  @NonNull
  public final RoundedImageView cdaRivIcon;

  @NonNull
  public final SimpleTitleView cdaStvTitle;

  @NonNull
  public final TextView cdaTvDept;

  /**
   * A TextView with an icon ID, sitting next to the image avatar cdaRivIcon; both must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final TextView cdaTvIcon;

  @NonNull
  public final TextView cdaTvMail;

  @NonNull
  public final TextView cdaTvMobilePhone;

  @NonNull
  public final TextView cdaTvName;

  @NonNull
  public final TextView cdaTvTelephone;

  /**
   * Takes every child as a non-null argument; bind is the only caller and passes views it has
   * already checked.
   */
  private ActivityContactsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cdaIvEmailSend, @NonNull ImageView cdaIvMobileCall,
      @NonNull ImageView cdaIvMobileSendsms, @NonNull ImageView cdaIvTelephoneCall,
      @NonNull RoundedImageView cdaRivIcon, @NonNull SimpleTitleView cdaStvTitle,
      @NonNull TextView cdaTvDept, @NonNull TextView cdaTvIcon, @NonNull TextView cdaTvMail,
      @NonNull TextView cdaTvMobilePhone, @NonNull TextView cdaTvName,
      @NonNull TextView cdaTvTelephone) {
    this.rootView = rootView;
    this.cdaIvEmailSend = cdaIvEmailSend;
    this.cdaIvMobileCall = cdaIvMobileCall;
    this.cdaIvMobileSendsms = cdaIvMobileSendsms;
    this.cdaIvTelephoneCall = cdaIvTelephoneCall;
    this.cdaRivIcon = cdaRivIcon;
    this.cdaStvTitle = cdaStvTitle;
    this.cdaTvDept = cdaTvDept;
    this.cdaTvIcon = cdaTvIcon;
    this.cdaTvMail = cdaTvMail;
    this.cdaTvMobilePhone = cdaTvMobilePhone;
    this.cdaTvName = cdaTvName;
    this.cdaTvTelephone = cdaTvTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here and handled by addView below, so the returned root
    // is always the layout's own root view.
    View root = inflater.inflate(R.layout.activity_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from cda_iv_email_send to cda_tv_telephone, and the first null
    // breaks out. For example, if only cda_tv_mail is missing, the nine earlier lookups succeed,
    // id is left at cda_tv_mail, and the remaining three are never tried.
    missingId: {
      id = R.id.cda_iv_email_send;
      ImageView cdaIvEmailSend = rootView.findViewById(R.id.cda_iv_email_send);
      if (cdaIvEmailSend == null) {
        break missingId;
      }

      id = R.id.cda_iv_mobile_call;
      ImageView cdaIvMobileCall = rootView.findViewById(R.id.cda_iv_mobile_call);
      if (cdaIvMobileCall == null) {
        break missingId;
      }

      id = R.id.cda_iv_mobile_sendsms;
      ImageView cdaIvMobileSendsms = rootView.findViewById(R.id.cda_iv_mobile_sendsms);
      if (cdaIvMobileSendsms == null) {
        break missingId;
      }

      id = R.id.cda_iv_telephone_call;
      ImageView cdaIvTelephoneCall = rootView.findViewById(R.id.cda_iv_telephone_call);
      if (cdaIvTelephoneCall == null) {
        break missingId;
      }

      id = R.id.cda_riv_icon;
      RoundedImageView cdaRivIcon = rootView.findViewById(R.id.cda_riv_icon);
      if (cdaRivIcon == null) {
        break missingId;
      }

      id = R.id.cda_stv_title;
      SimpleTitleView cdaStvTitle = rootView.findViewById(R.id.cda_stv_title);
      if (cdaStvTitle == null) {
        break missingId;
      }

      id = R.id.cda_tv_dept;
      TextView cdaTvDept = rootView.findViewById(R.id.cda_tv_dept);
      if (cdaTvDept == null) {
        break missingId;
      }

      id = R.id.cda_tv_icon;
      TextView cdaTvIcon = rootView.findViewById(R.id.cda_tv_icon);
      if (cdaTvIcon == null) {
        break missingId;
      }

      id = R.id.cda_tv_mail;
      TextView cdaTvMail = rootView.findViewById(R.id.cda_tv_mail);
      if (cdaTvMail == null) {
        break missingId;
      }

      id = R.id.cda_tv_mobile_phone;
      TextView cdaTvMobilePhone = rootView.findViewById(R.id.cda_tv_mobile_phone);
      if (cdaTvMobilePhone == null) {
        break missingId;
      }

      id = R.id.cda_tv_name;
      TextView cdaTvName = rootView.findViewById(R.id.cda_tv_name);
      if (cdaTvName == null) {
        break missingId;
      }

      id = R.id.cda_tv_telephone;
      TextView cdaTvTelephone = rootView.findViewById(R.id.cda_tv_telephone);
      if (cdaTvTelephone == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivityContactsDetailBinding((LinearLayout) rootView, cdaIvEmailSend,
          cdaIvMobileCall, cdaIvMobileSendsms, cdaIvTelephoneCall, cdaRivIcon, cdaStvTitle,
          cdaTvDept, cdaTvIcon, cdaTvMail, cdaTvMobilePhone, cdaTvName, cdaTvTelephone);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
