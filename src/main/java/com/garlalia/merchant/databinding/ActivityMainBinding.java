/*
 * Binds the main screen's layout, whose root is a FrameLayout, to typed view references. inflate
 * builds the view tree from R.layout.activity_main and passes the root to bind. bind finds
 * thirteen required children and hands them to the private constructor. The children are four
 * ImageView, LinearLayout and TextView groups, each named for contacts, home, msg and wode, plus a
 * NoScrollViewPager. The result is an immutable holder; if any child is missing, bind throws and
 * no binding is built.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.NoScrollViewPager;
import com.garlalia.merchant.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView maIvPageContactsImg;

  @NonNull
  public final ImageView maIvPageHomeImg;

  @NonNull
  public final ImageView maIvPageMsgImg;

  @NonNull
  public final ImageView maIvPageWodeImg;

  @NonNull
  public final LinearLayout maLlPageContacts;

  @NonNull
  public final LinearLayout maLlPageHome;

  @NonNull
  public final LinearLayout maLlPageMsg;

  @NonNull
  public final LinearLayout maLlPageWode;

  @NonNull
  public final TextView maTvPageContactsText;

  @NonNull
  public final TextView maTvPageHomeText;

  @NonNull
  public final TextView maTvPageMsgText;

  @NonNull
  public final TextView maTvPageWodeText;

  @NonNull
  public final NoScrollViewPager maVpContent;

  /**
   * The constructor only stores references. Each argument was already checked for null in bind,
   * which is the only caller.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView maIvPageContactsImg,
      @NonNull ImageView maIvPageHomeImg, @NonNull ImageView maIvPageMsgImg,
      @NonNull ImageView maIvPageWodeImg, @NonNull LinearLayout maLlPageContacts,
      @NonNull LinearLayout maLlPageHome, @NonNull LinearLayout maLlPageMsg,
      @NonNull LinearLayout maLlPageWode, @NonNull TextView maTvPageContactsText,
      @NonNull TextView maTvPageHomeText, @NonNull TextView maTvPageMsgText,
      @NonNull TextView maTvPageWodeText, @NonNull NoScrollViewPager maVpContent) {
    this.rootView = rootView;
    this.maIvPageContactsImg = maIvPageContactsImg;
    this.maIvPageHomeImg = maIvPageHomeImg;
    this.maIvPageMsgImg = maIvPageMsgImg;
    this.maIvPageWodeImg = maIvPageWodeImg;
    this.maLlPageContacts = maLlPageContacts;
    this.maLlPageHome = maLlPageHome;
    this.maLlPageMsg = maLlPageMsg;
    this.maLlPageWode = maLlPageWode;
    this.maTvPageContactsText = maTvPageContactsText;
    this.maTvPageHomeText = maTvPageHomeText;
    this.maTvPageMsgText = maTvPageMsgText;
    this.maTvPageWodeText = maTvPageWodeText;
    this.maVpContent = maVpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root itself; a non-null
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching is done here after inflating. This path needs a non-null parent because addView
      // is called on it.
      parent.addView(root);
    }
    // All lookups go through bind, so a missing view fails the same way whether the caller used
    // inflate or bind.
    return bind(root);
  }

  /**
   * Looks up each child in declaration order and stops at the first one not found. The labelled
   * block leaves id holding that ID; for example, if ma_ll_page_msg is missing, the four images
   * and the first two LinearLayouts succeed, and the error names ma_ll_page_msg.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the ID named in the error is always the one
      // that returned null.
      id = R.id.ma_iv_page_contacts_img;
      ImageView maIvPageContactsImg = rootView.findViewById(id);
      if (maIvPageContactsImg == null) {
        break missingId;
      }

      id = R.id.ma_iv_page_home_img;
      ImageView maIvPageHomeImg = rootView.findViewById(id);
      if (maIvPageHomeImg == null) {
        break missingId;
      }

      id = R.id.ma_iv_page_msg_img;
      ImageView maIvPageMsgImg = rootView.findViewById(id);
      if (maIvPageMsgImg == null) {
        break missingId;
      }

      id = R.id.ma_iv_page_wode_img;
      ImageView maIvPageWodeImg = rootView.findViewById(id);
      if (maIvPageWodeImg == null) {
        break missingId;
      }

      id = R.id.ma_ll_page_contacts;
      LinearLayout maLlPageContacts = rootView.findViewById(id);
      if (maLlPageContacts == null) {
        break missingId;
      }

      id = R.id.ma_ll_page_home;
      LinearLayout maLlPageHome = rootView.findViewById(id);
      if (maLlPageHome == null) {
        break missingId;
      }

      id = R.id.ma_ll_page_msg;
      LinearLayout maLlPageMsg = rootView.findViewById(id);
      if (maLlPageMsg == null) {
        break missingId;
      }

      id = R.id.ma_ll_page_wode;
      LinearLayout maLlPageWode = rootView.findViewById(id);
      if (maLlPageWode == null) {
        break missingId;
      }

      id = R.id.ma_tv_page_contacts_text;
      TextView maTvPageContactsText = rootView.findViewById(id);
      if (maTvPageContactsText == null) {
        break missingId;
      }

      id = R.id.ma_tv_page_home_text;
      TextView maTvPageHomeText = rootView.findViewById(id);
      if (maTvPageHomeText == null) {
        break missingId;
      }

      id = R.id.ma_tv_page_msg_text;
      TextView maTvPageMsgText = rootView.findViewById(id);
      if (maTvPageMsgText == null) {
        break missingId;
      }

      id = R.id.ma_tv_page_wode_text;
      TextView maTvPageWodeText = rootView.findViewById(id);
      if (maTvPageWodeText == null) {
        break missingId;
      }

      id = R.id.ma_vp_content;
      NoScrollViewPager maVpContent = rootView.findViewById(id);
      if (maVpContent == null) {
        break missingId;
      }

      // This runs only after every lookup succeeded. The cast throws ClassCastException if the
      // activity_main root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, maIvPageContactsImg, maIvPageHomeImg,
          maIvPageMsgImg, maIvPageWodeImg, maLlPageContacts, maLlPageHome, maLlPageMsg,
          maLlPageWode, maTvPageContactsText, maTvPageHomeText, maTvPageMsgText, maTvPageWodeText,
          maVpContent);
    }
    // The resource name is only looked up on this failure path, where it turns the numeric ID into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
