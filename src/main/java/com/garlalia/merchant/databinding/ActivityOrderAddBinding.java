/*
 * Binds the add-order layout, rooted in a LinearLayout, to typed view references. inflate builds
 * R.layout.activity_order_add and passes the root to bind. bind resolves twelve required children
 * and hands them to the private constructor. They are two action TextViews, a number and a name
 * TextView for each of four steps, a NoScrollViewPager and a SimpleTitleView. A missing child
 * stops bind with an exception naming it; otherwise the caller gets an instance whose fields never
 * change.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.NoScrollViewPager;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityOrderAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oaaTvLeftAction;

  @NonNull
  public final TextView oaaTvRightAction;

  @NonNull
  public final TextView oaaTvStep1;

  @NonNull
  public final TextView oaaTvStep1Name;

  @NonNull
  public final TextView oaaTvStep2;

  @NonNull
  public final TextView oaaTvStep2Name;

  @NonNull
  public final TextView oaaTvStep3;

  @NonNull
  public final TextView oaaTvStep3Name;

  @NonNull
  public final TextView oaaTvStep4;

  @NonNull
  public final TextView oaaTvStep4Name;

  @NonNull
  public final NoScrollViewPager oaaVpPager;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * The constructor is private, so only bind creates instances, and it runs only after all twelve
   * views have been found. It does no checks of its own.
   */
  private ActivityOrderAddBinding(@NonNull LinearLayout rootView, @NonNull TextView oaaTvLeftAction,
      @NonNull TextView oaaTvRightAction, @NonNull TextView oaaTvStep1,
      @NonNull TextView oaaTvStep1Name, @NonNull TextView oaaTvStep2,
      @NonNull TextView oaaTvStep2Name, @NonNull TextView oaaTvStep3,
      @NonNull TextView oaaTvStep3Name, @NonNull TextView oaaTvStep4,
      @NonNull TextView oaaTvStep4Name, @NonNull NoScrollViewPager oaaVpPager,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.oaaTvLeftAction = oaaTvLeftAction;
    this.oaaTvRightAction = oaaTvRightAction;
    this.oaaTvStep1 = oaaTvStep1;
    this.oaaTvStep1Name = oaaTvStep1Name;
    this.oaaTvStep2 = oaaTvStep2;
    this.oaaTvStep2Name = oaaTvStep2Name;
    this.oaaTvStep3 = oaaTvStep3;
    this.oaaTvStep3Name = oaaTvStep3Name;
    this.oaaTvStep4 = oaaTvStep4;
    this.oaaTvStep4Name = oaaTvStep4Name;
    this.oaaVpPager = oaaVpPager;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the layout root that bind expects.
    // When a parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_add, parent, false);
    if (attachToParent) {
      // Attaching happens only when asked for, and it needs a non-null parent because addView is
      // called on it directly.
      parent.addView(root);
    }
    // bind is the shared lookup path, so missing views fail the same way from inflate as from a
    // direct bind.
    return bind(root);
  }

  /**
   * Looks up the twelve children in a fixed order and breaks out of the labelled block at the
   * first null, with id left on that ID. For example, if oaa_tv_step3 is missing, the two action
   * views and the step 1 and step 2 views succeed, and the error names oaa_tv_step3.
   */
  @NonNull
  public static ActivityOrderAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the reported ID accurate at any break.
      id = R.id.oaa_tv_left_action;
      TextView oaaTvLeftAction = rootView.findViewById(id);
      if (oaaTvLeftAction == null) {
        break missingId;
      }

      id = R.id.oaa_tv_right_action;
      TextView oaaTvRightAction = rootView.findViewById(id);
      if (oaaTvRightAction == null) {
        break missingId;
      }

      id = R.id.oaa_tv_step1;
      TextView oaaTvStep1 = rootView.findViewById(id);
      if (oaaTvStep1 == null) {
        break missingId;
      }

      id = R.id.oaa_tv_step1_name;
      TextView oaaTvStep1Name = rootView.findViewById(id);
      if (oaaTvStep1Name == null) {
        break missingId;
      }

      id = R.id.oaa_tv_step2;
      TextView oaaTvStep2 = rootView.findViewById(id);
      if (oaaTvStep2 == null) {
        break missingId;
      }

      id = R.id.oaa_tv_step2_name;
      TextView oaaTvStep2Name = rootView.findViewById(id);
      if (oaaTvStep2Name == null) {
        break missingId;
      }

      id = R.id.oaa_tv_step3;
      TextView oaaTvStep3 = rootView.findViewById(id);
      if (oaaTvStep3 == null) {
        break missingId;
      }

      id = R.id.oaa_tv_step3_name;
      TextView oaaTvStep3Name = rootView.findViewById(id);
      if (oaaTvStep3Name == null) {
        break missingId;
      }

      id = R.id.oaa_tv_step4;
      TextView oaaTvStep4 = rootView.findViewById(id);
      if (oaaTvStep4 == null) {
        break missingId;
      }

      id = R.id.oaa_tv_step4_name;
      TextView oaaTvStep4Name = rootView.findViewById(id);
      if (oaaTvStep4Name == null) {
        break missingId;
      }

      id = R.id.oaa_vp_pager;
      NoScrollViewPager oaaVpPager = rootView.findViewById(id);
      if (oaaVpPager == null) {
        break missingId;
      }

      // stv_title is the last lookup, so it is reported only when every other view was found.
      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // This is reached only when no lookup broke out. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityOrderAddBinding((LinearLayout) rootView, oaaTvLeftAction, oaaTvRightAction,
          oaaTvStep1, oaaTvStep1Name, oaaTvStep2, oaaTvStep2Name, oaaTvStep3, oaaTvStep3Name,
          oaaTvStep4, oaaTvStep4Name, oaaVpPager, stvTitle);
    }
    // The numeric ID is turned into a resource name only on this failure path, to make the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
