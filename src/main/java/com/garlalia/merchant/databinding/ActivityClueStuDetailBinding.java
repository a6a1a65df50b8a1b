/*
 * Wraps the view tree of the activity_clue_stu_detail layout and exposes 40 views found under its
 * ConstraintLayout root as typed public final fields. The two inflate methods turn the layout
 * resource into a View and pass it to bind. The constructor is private, so bind is the only way an
 * instance gets created. bind looks up every id in a fixed order with findViewById and casts each
 * result to its field's declared type. It then either passes all of them to the constructor or
 * throws as soon as one id has no view. Once built, the object holds only these references and
 * never reassigns them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.menu.ShadowMenuView;
import com.garlalia.merchant.widget.tab.MyTabLayout;
import com.lihang.ShadowLayout;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the root through
 * getRoot, while code that knows this class can use the typed fields directly.
 */
public final class ActivityClueStuDetailBinding implements ViewBinding {
  /**
   * Holds the exact View passed to bind, cast to ConstraintLayout; it is private and reached only
   * through getRoot, unlike the public child fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind throws before the
   * constructor runs if any lookup returns null, so callers need no null checks on these
   * references.
   */
  @NonNull
  public final FrameLayout csdaFlBasicTitle;

  @NonNull
  public final FrameLayout csdaFlContactTitle;

  @NonNull
  public final FrameLayout csdaFlEduTitle;

  @NonNull
  public final FrameLayout csdaFlExtTitle;

  @NonNull
  public final FrameLayout csdaFlVisitTitle;

  @NonNull
  public final FrameLayout csdaFlWorkTitle;

  @NonNull
  public final ImageView csdaIvBasicHead;

  @NonNull
  public final ImageView csdaIvBasicTitleArrow;

  @NonNull
  public final ImageView csdaIvContactTitleArrow;

  @NonNull
  public final ImageView csdaIvEduTitleArrow;

  @NonNull
  public final ImageView csdaIvExtTitleArrow;

  @NonNull
  public final ImageView csdaIvVisitType;

  @NonNull
  public final ImageView csdaIvWorkTitleArrow;

  /**
   * The seven fields ending in Content are looked up as LinearLayout, so if the layout changes one
   * of these ids to a view that is not a LinearLayout, bind fails with ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  public final LinearLayout csdaLlBasicContent;

  @NonNull
  public final LinearLayout csdaLlContactContent;

  @NonNull
  public final LinearLayout csdaLlEduContent;

  @NonNull
  public final LinearLayout csdaLlExtContent;

  @NonNull
  public final LinearLayout csdaLlProjectContent;

  @NonNull
  public final LinearLayout csdaLlVisitContent;

  @NonNull
  public final LinearLayout csdaLlWorkContent;

  /**
   * Typed as the ShadowLayout class from the com.lihang library, so the view with this id must be
   * that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ShadowLayout csdaSlBasicHeadLayout;

  /**
   * The shared csdaSlBasic prefix does not fix the type: this field and csdaSlBasicPhoneCall are
   * ImageViews, csdaSlBasicHeadLayout is a ShadowLayout, and the rest are TextViews, as the casts
   * in bind require.
   */
  @NonNull
  public final ImageView csdaSlBasicMsg;

  @NonNull
  public final TextView csdaSlBasicName;

  @NonNull
  public final TextView csdaSlBasicPhone;

  @NonNull
  public final ImageView csdaSlBasicPhoneCall;

  @NonNull
  public final TextView csdaSlBasicTag;

  @NonNull
  public final TextView csdaSlBasicType;

  /**
   * Declared as a plain View, so bind applies no cast and any view class carrying the
   * csda_smv_holder id satisfies it.
   */
  @NonNull
  public final View csdaSmvHolder;

  /**
   * ShadowMenuView and the MyTabLayout field below are this app's own widget classes; bind casts
   * to them directly, so the layout must declare these classes or subclasses of them.
   */
  @NonNull
  public final ShadowMenuView csdaSmvMenu;

  @NonNull
  public final MyTabLayout csdaTlProjectTab;

  @NonNull
  public final TextView csdaTvVisitContent;

  @NonNull
  public final TextView csdaTvVisitManType;

  @NonNull
  public final TextView csdaTvVisitMore;

  @NonNull
  public final TextView csdaTvVisitName;

  @NonNull
  public final TextView csdaTvVisitNextTime;

  @NonNull
  public final TextView csdaTvVisitResult;

  @NonNull
  public final TextView csdaTvVisitTime;

  @NonNull
  public final TextView csdaTvVisitTitle;

  @NonNull
  public final TextView csdaTvVisitType;

  /**
   * Bound to R.id.stv_title, the same id name that ActivityCommonListBinding looks up for its own
   * SimpleTitleView field.
   */
  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view. Arguments are
   * positional and many neighbours share a type, so swapping two TextView arguments would still
   * compile but would leave the fields pointing at the wrong views.
   */
  private ActivityClueStuDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout csdaFlBasicTitle, @NonNull FrameLayout csdaFlContactTitle,
      @NonNull FrameLayout csdaFlEduTitle, @NonNull FrameLayout csdaFlExtTitle,
      @NonNull FrameLayout csdaFlVisitTitle, @NonNull FrameLayout csdaFlWorkTitle,
      @NonNull ImageView csdaIvBasicHead, @NonNull ImageView csdaIvBasicTitleArrow,
      @NonNull ImageView csdaIvContactTitleArrow, @NonNull ImageView csdaIvEduTitleArrow,
      @NonNull ImageView csdaIvExtTitleArrow, @NonNull ImageView csdaIvVisitType,
      @NonNull ImageView csdaIvWorkTitleArrow, @NonNull LinearLayout csdaLlBasicContent,
      @NonNull LinearLayout csdaLlContactContent, @NonNull LinearLayout csdaLlEduContent,
      @NonNull LinearLayout csdaLlExtContent, @NonNull LinearLayout csdaLlProjectContent,
      @NonNull LinearLayout csdaLlVisitContent, @NonNull LinearLayout csdaLlWorkContent,
      @NonNull ShadowLayout csdaSlBasicHeadLayout, @NonNull ImageView csdaSlBasicMsg,
      @NonNull TextView csdaSlBasicName, @NonNull TextView csdaSlBasicPhone,
      @NonNull ImageView csdaSlBasicPhoneCall, @NonNull TextView csdaSlBasicTag,
      @NonNull TextView csdaSlBasicType, @NonNull View csdaSmvHolder,
      @NonNull ShadowMenuView csdaSmvMenu, @NonNull MyTabLayout csdaTlProjectTab,
      @NonNull TextView csdaTvVisitContent, @NonNull TextView csdaTvVisitManType,
      @NonNull TextView csdaTvVisitMore, @NonNull TextView csdaTvVisitName,
      @NonNull TextView csdaTvVisitNextTime, @NonNull TextView csdaTvVisitResult,
      @NonNull TextView csdaTvVisitTime, @NonNull TextView csdaTvVisitTitle,
      @NonNull TextView csdaTvVisitType, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.csdaFlBasicTitle = csdaFlBasicTitle;
    this.csdaFlContactTitle = csdaFlContactTitle;
    this.csdaFlEduTitle = csdaFlEduTitle;
    this.csdaFlExtTitle = csdaFlExtTitle;
    this.csdaFlVisitTitle = csdaFlVisitTitle;
    this.csdaFlWorkTitle = csdaFlWorkTitle;
    this.csdaIvBasicHead = csdaIvBasicHead;
    this.csdaIvBasicTitleArrow = csdaIvBasicTitleArrow;
    this.csdaIvContactTitleArrow = csdaIvContactTitleArrow;
    this.csdaIvEduTitleArrow = csdaIvEduTitleArrow;
    this.csdaIvExtTitleArrow = csdaIvExtTitleArrow;
    this.csdaIvVisitType = csdaIvVisitType;
    this.csdaIvWorkTitleArrow = csdaIvWorkTitleArrow;
    this.csdaLlBasicContent = csdaLlBasicContent;
    this.csdaLlContactContent = csdaLlContactContent;
    this.csdaLlEduContent = csdaLlEduContent;
    this.csdaLlExtContent = csdaLlExtContent;
    this.csdaLlProjectContent = csdaLlProjectContent;
    this.csdaLlVisitContent = csdaLlVisitContent;
    this.csdaLlWorkContent = csdaLlWorkContent;
    this.csdaSlBasicHeadLayout = csdaSlBasicHeadLayout;
    this.csdaSlBasicMsg = csdaSlBasicMsg;
    this.csdaSlBasicName = csdaSlBasicName;
    this.csdaSlBasicPhone = csdaSlBasicPhone;
    this.csdaSlBasicPhoneCall = csdaSlBasicPhoneCall;
    this.csdaSlBasicTag = csdaSlBasicTag;
    this.csdaSlBasicType = csdaSlBasicType;
    this.csdaSmvHolder = csdaSmvHolder;
    this.csdaSmvMenu = csdaSmvMenu;
    this.csdaTlProjectTab = csdaTlProjectTab;
    this.csdaTvVisitContent = csdaTvVisitContent;
    this.csdaTvVisitManType = csdaTvVisitManType;
    this.csdaTvVisitMore = csdaTvVisitMore;
    this.csdaTvVisitName = csdaTvVisitName;
    this.csdaTvVisitNextTime = csdaTvVisitNextTime;
    this.csdaTvVisitResult = csdaTvVisitResult;
    this.csdaTvVisitTime = csdaTvVisitTime;
    this.csdaTvVisitTitle = csdaTvVisitTitle;
    this.csdaTvVisitType = csdaTvVisitType;
    this.stvTitle = stvTitle;
  }

  /**
   * Returns the same instance that was passed to bind. After an inflate call that is the inflated
   * layout root, even when attachToParent is true, because the root is added to parent rather than
   * replaced by it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no container from which to build LayoutParams, so
   * the layout_* attributes on the layout's root element are not applied to the returned root.
   */
  @NonNull
  public static ActivityClueStuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueStuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. attachToRoot is
    // always false here, so the call returns the layout root itself rather than parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_clue_stu_detail, parent, false);
    // With attachToParent true and parent null, parent.addView throws NullPointerException; a null
    // parent works only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any View whose subtree holds all 40 ids. findViewById also checks rootView itself, and
   * if two views share an id, whichever one it returns first is bound.
   */
  @NonNull
  public static ActivityClueStuDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this fixed order, and only the first absent id is reported even when several
    // are absent. For example, if csda_fl_basic_title is found but csda_fl_contact_title is not,
    // the block exits at the second step and id equals R.id.csda_fl_contact_title.
    missingId: {
      id = R.id.csda_fl_basic_title;
      // The cast runs before the null check: a null result passes the cast, while a view of
      // another class throws ClassCastException at once and never reaches the missing-id message.
      FrameLayout csdaFlBasicTitle = (FrameLayout) rootView.findViewById(id);
      if (csdaFlBasicTitle == null) {
        break missingId;
      }

      id = R.id.csda_fl_contact_title;
      FrameLayout csdaFlContactTitle = (FrameLayout) rootView.findViewById(id);
      if (csdaFlContactTitle == null) {
        break missingId;
      }

      id = R.id.csda_fl_edu_title;
      FrameLayout csdaFlEduTitle = (FrameLayout) rootView.findViewById(id);
      if (csdaFlEduTitle == null) {
        break missingId;
      }

      id = R.id.csda_fl_ext_title;
      FrameLayout csdaFlExtTitle = (FrameLayout) rootView.findViewById(id);
      if (csdaFlExtTitle == null) {
        break missingId;
      }

      id = R.id.csda_fl_visit_title;
      FrameLayout csdaFlVisitTitle = (FrameLayout) rootView.findViewById(id);
      if (csdaFlVisitTitle == null) {
        break missingId;
      }

      id = R.id.csda_fl_work_title;
      FrameLayout csdaFlWorkTitle = (FrameLayout) rootView.findViewById(id);
      if (csdaFlWorkTitle == null) {
        break missingId;
      }

      id = R.id.csda_iv_basic_head;
      ImageView csdaIvBasicHead = (ImageView) rootView.findViewById(id);
      if (csdaIvBasicHead == null) {
        break missingId;
      }

      id = R.id.csda_iv_basic_title_arrow;
      ImageView csdaIvBasicTitleArrow = (ImageView) rootView.findViewById(id);
      if (csdaIvBasicTitleArrow == null) {
        break missingId;
      }

      id = R.id.csda_iv_contact_title_arrow;
      ImageView csdaIvContactTitleArrow = (ImageView) rootView.findViewById(id);
      if (csdaIvContactTitleArrow == null) {
        break missingId;
      }

      id = R.id.csda_iv_edu_title_arrow;
      ImageView csdaIvEduTitleArrow = (ImageView) rootView.findViewById(id);
      if (csdaIvEduTitleArrow == null) {
        break missingId;
      }

      id = R.id.csda_iv_ext_title_arrow;
      ImageView csdaIvExtTitleArrow = (ImageView) rootView.findViewById(id);
      if (csdaIvExtTitleArrow == null) {
        break missingId;
      }

      id = R.id.csda_iv_visit_type;
      ImageView csdaIvVisitType = (ImageView) rootView.findViewById(id);
      if (csdaIvVisitType == null) {
        break missingId;
      }

      id = R.id.csda_iv_work_title_arrow;
      ImageView csdaIvWorkTitleArrow = (ImageView) rootView.findViewById(id);
      if (csdaIvWorkTitleArrow == null) {
        break missingId;
      }

      id = R.id.csda_ll_basic_content;
      LinearLayout csdaLlBasicContent = (LinearLayout) rootView.findViewById(id);
      if (csdaLlBasicContent == null) {
        break missingId;
      }

      id = R.id.csda_ll_contact_content;
      LinearLayout csdaLlContactContent = (LinearLayout) rootView.findViewById(id);
      if (csdaLlContactContent == null) {
        break missingId;
      }

      id = R.id.csda_ll_edu_content;
      LinearLayout csdaLlEduContent = (LinearLayout) rootView.findViewById(id);
      if (csdaLlEduContent == null) {
        break missingId;
      }

      id = R.id.csda_ll_ext_content;
      LinearLayout csdaLlExtContent = (LinearLayout) rootView.findViewById(id);
      if (csdaLlExtContent == null) {
        break missingId;
      }

      id = R.id.csda_ll_project_content;
      LinearLayout csdaLlProjectContent = (LinearLayout) rootView.findViewById(id);
      if (csdaLlProjectContent == null) {
        break missingId;
      }

      id = R.id.csda_ll_visit_content;
      LinearLayout csdaLlVisitContent = (LinearLayout) rootView.findViewById(id);
      if (csdaLlVisitContent == null) {
        break missingId;
      }

      id = R.id.csda_ll_work_content;
      LinearLayout csdaLlWorkContent = (LinearLayout) rootView.findViewById(id);
      if (csdaLlWorkContent == null) {
        break missingId;
      }

      id = R.id.csda_sl_basic_head_layout;
      ShadowLayout csdaSlBasicHeadLayout = (ShadowLayout) rootView.findViewById(id);
      if (csdaSlBasicHeadLayout == null) {
        break missingId;
      }

      // Cast to ImageView although most neighbouring csda_sl_basic ids are TextViews, so changing
      // this view's class in the layout without changing the cast and field type breaks bind.
      id = R.id.csda_sl_basic_msg;
      ImageView csdaSlBasicMsg = (ImageView) rootView.findViewById(id);
      if (csdaSlBasicMsg == null) {
        break missingId;
      }

      id = R.id.csda_sl_basic_name;
      TextView csdaSlBasicName = (TextView) rootView.findViewById(id);
      if (csdaSlBasicName == null) {
        break missingId;
      }

      id = R.id.csda_sl_basic_phone;
      TextView csdaSlBasicPhone = (TextView) rootView.findViewById(id);
      if (csdaSlBasicPhone == null) {
        break missingId;
      }

      id = R.id.csda_sl_basic_phone_call;
      ImageView csdaSlBasicPhoneCall = (ImageView) rootView.findViewById(id);
      if (csdaSlBasicPhoneCall == null) {
        break missingId;
      }

      id = R.id.csda_sl_basic_tag;
      TextView csdaSlBasicTag = (TextView) rootView.findViewById(id);
      if (csdaSlBasicTag == null) {
        break missingId;
      }

      id = R.id.csda_sl_basic_type;
      TextView csdaSlBasicType = (TextView) rootView.findViewById(id);
      if (csdaSlBasicType == null) {
        break missingId;
      }

      id = R.id.csda_smv_holder;
      // No cast is applied, so only absence of the id can stop bind at this step.
      View csdaSmvHolder = rootView.findViewById(id);
      if (csdaSmvHolder == null) {
        break missingId;
      }

      id = R.id.csda_smv_menu;
      ShadowMenuView csdaSmvMenu = (ShadowMenuView) rootView.findViewById(id);
      if (csdaSmvMenu == null) {
        break missingId;
      }

      id = R.id.csda_tl_project_tab;
      MyTabLayout csdaTlProjectTab = (MyTabLayout) rootView.findViewById(id);
      if (csdaTlProjectTab == null) {
        break missingId;
      }

      id = R.id.csda_tv_visit_content;
      TextView csdaTvVisitContent = (TextView) rootView.findViewById(id);
      if (csdaTvVisitContent == null) {
        break missingId;
      }

      id = R.id.csda_tv_visit_man_type;
      TextView csdaTvVisitManType = (TextView) rootView.findViewById(id);
      if (csdaTvVisitManType == null) {
        break missingId;
      }

      id = R.id.csda_tv_visit_more;
      TextView csdaTvVisitMore = (TextView) rootView.findViewById(id);
      if (csdaTvVisitMore == null) {
        break missingId;
      }

      id = R.id.csda_tv_visit_name;
      TextView csdaTvVisitName = (TextView) rootView.findViewById(id);
      if (csdaTvVisitName == null) {
        break missingId;
      }

      id = R.id.csda_tv_visit_next_time;
      TextView csdaTvVisitNextTime = (TextView) rootView.findViewById(id);
      if (csdaTvVisitNextTime == null) {
        break missingId;
      }

      id = R.id.csda_tv_visit_result;
      TextView csdaTvVisitResult = (TextView) rootView.findViewById(id);
      if (csdaTvVisitResult == null) {
        break missingId;
      }

      id = R.id.csda_tv_visit_time;
      TextView csdaTvVisitTime = (TextView) rootView.findViewById(id);
      if (csdaTvVisitTime == null) {
        break missingId;
      }

      id = R.id.csda_tv_visit_title;
      TextView csdaTvVisitTitle = (TextView) rootView.findViewById(id);
      if (csdaTvVisitTitle == null) {
        break missingId;
      }

      id = R.id.csda_tv_visit_type;
      TextView csdaTvVisitType = (TextView) rootView.findViewById(id);
      if (csdaTvVisitType == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 40 views were found.
      id = R.id.stv_title;
      SimpleTitleView stvTitle = (SimpleTitleView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup succeeds, so a root of
      // another type that still contains every id fails with ClassCastException instead of the
      // missing-view error.
      return new ActivityClueStuDetailBinding((ConstraintLayout) rootView, csdaFlBasicTitle,
          csdaFlContactTitle, csdaFlEduTitle, csdaFlExtTitle, csdaFlVisitTitle, csdaFlWorkTitle,
          csdaIvBasicHead, csdaIvBasicTitleArrow, csdaIvContactTitleArrow, csdaIvEduTitleArrow,
          csdaIvExtTitleArrow, csdaIvVisitType, csdaIvWorkTitleArrow, csdaLlBasicContent,
          csdaLlContactContent, csdaLlEduContent, csdaLlExtContent, csdaLlProjectContent,
          csdaLlVisitContent, csdaLlWorkContent, csdaSlBasicHeadLayout, csdaSlBasicMsg,
          csdaSlBasicName, csdaSlBasicPhone, csdaSlBasicPhoneCall, csdaSlBasicTag, csdaSlBasicType,
          csdaSmvHolder, csdaSmvMenu, csdaTlProjectTab, csdaTvVisitContent, csdaTvVisitManType,
          csdaTvVisitMore, csdaTvVisitName, csdaTvVisitNextTime, csdaTvVisitResult, csdaTvVisitTime,
          csdaTvVisitTitle, csdaTvVisitType, stvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // something like id/csda_fl_contact_title rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull result of bind
    // holds on every normal return; callers that want to tolerate a missing view must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
