/*
 * Binds the activity_order_detail layout to eleven typed, non-null fields. An instance comes from
 * inflating that layout through inflate or from an existing tree through bind; both paths end in
 * bind. bind resolves each id in turn, casts the result to the field's type, and builds the
 * binding only when all of them resolve. Otherwise it reports the first missing id in a
 * NullPointerException. getRoot hands back the ConstraintLayout root for display.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.NoScrollViewPager;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.menu.ShadowMenuView;
import com.garlalia.merchant.widget.tab.MyTabLayout;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The tree's root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout odaLlHt;

  /**
   * Declared as plain View, so bind accepts whatever view type has the oda_smv_holder id.
   */
  @NonNull
  public final View odaSmvHolder;

  @NonNull
  public final ShadowMenuView odaSmvMenu;

  @NonNull
  public final MyTabLayout odaTlTab;

  @NonNull
  public final TextView odaTvTopHtId;

  @NonNull
  public final TextView odaTvTopNotice;

  @NonNull
  public final TextView odaTvTopOrderId;

  @NonNull
  public final TextView odaTvTopState;

  @NonNull
  public final TextView odaTvTopTime;

  @NonNull
  public final NoScrollViewPager odaVpPager;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Private and reached only from bind, once every lookup is non-null; each field is final and set
   * exactly once here.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout odaLlHt, @NonNull View odaSmvHolder,
      @NonNull ShadowMenuView odaSmvMenu, @NonNull MyTabLayout odaTlTab,
      @NonNull TextView odaTvTopHtId, @NonNull TextView odaTvTopNotice,
      @NonNull TextView odaTvTopOrderId, @NonNull TextView odaTvTopState,
      @NonNull TextView odaTvTopTime, @NonNull NoScrollViewPager odaVpPager,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.odaLlHt = odaLlHt;
    this.odaSmvHolder = odaSmvHolder;
    this.odaSmvMenu = odaSmvMenu;
    this.odaTlTab = odaTlTab;
    this.odaTvTopHtId = odaTvTopHtId;
    this.odaTvTopNotice = odaTvTopNotice;
    this.odaTvTopOrderId = odaTvTopOrderId;
    this.odaTvTopState = odaTvTopState;
    this.odaTvTopTime = odaTvTopTime;
    this.odaVpPager = odaVpPager;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant ConstraintLayout return lets callers use layout-specific methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the new root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, even when attachToParent is true, keeps layout params sized for
    // parent but moves the add to the line below. A null parent combined with attachToParent true
    // therefore throws at addView.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind call serves a freshly inflated tree and any tree passed in directly, so both
    // get identical checks.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits early at the first lookup that returns null, with id naming that view. For
    // example, if oda_tl_tab and oda_vp_pager are both missing, the message names oda_tl_tab,
    // since it is looked up first.
    missingId: {
      id = R.id.oda_ll_ht;
      LinearLayout odaLlHt = (LinearLayout) rootView.findViewById(id);
      if (odaLlHt == null) {
        break missingId;
      }

      id = R.id.oda_smv_holder;
      View odaSmvHolder = rootView.findViewById(id);
      if (odaSmvHolder == null) {
        break missingId;
      }

      id = R.id.oda_smv_menu;
      // A view found under this id but of another class makes this cast throw ClassCastException,
      // not the missing-view exception.
      ShadowMenuView odaSmvMenu = (ShadowMenuView) rootView.findViewById(id);
      if (odaSmvMenu == null) {
        break missingId;
      }

      id = R.id.oda_tl_tab;
      MyTabLayout odaTlTab = (MyTabLayout) rootView.findViewById(id);
      if (odaTlTab == null) {
        break missingId;
      }

      id = R.id.oda_tv_top_ht_id;
      TextView odaTvTopHtId = (TextView) rootView.findViewById(id);
      if (odaTvTopHtId == null) {
        break missingId;
      }

      id = R.id.oda_tv_top_notice;
      TextView odaTvTopNotice = (TextView) rootView.findViewById(id);
      if (odaTvTopNotice == null) {
        break missingId;
      }

      id = R.id.oda_tv_top_order_id;
      TextView odaTvTopOrderId = (TextView) rootView.findViewById(id);
      if (odaTvTopOrderId == null) {
        break missingId;
      }

      id = R.id.oda_tv_top_state;
      TextView odaTvTopState = (TextView) rootView.findViewById(id);
      if (odaTvTopState == null) {
        break missingId;
      }

      id = R.id.oda_tv_top_time;
      TextView odaTvTopTime = (TextView) rootView.findViewById(id);
      if (odaTvTopTime == null) {
        break missingId;
      }

      id = R.id.oda_vp_pager;
      NoScrollViewPager odaVpPager = (NoScrollViewPager) rootView.findViewById(id);
      if (odaVpPager == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = (SimpleTitleView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the tree's root is any
      // other type, even after all children resolved.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, odaLlHt, odaSmvHolder,
          odaSmvMenu, odaTlTab, odaTvTopHtId, odaTvTopNotice, odaTvTopOrderId, odaTvTopState,
          odaTvTopTime, odaVpPager, stvTitle);
    }
    // Only a break from the block reaches this point. The package-qualified resource name of the
    // failed id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
