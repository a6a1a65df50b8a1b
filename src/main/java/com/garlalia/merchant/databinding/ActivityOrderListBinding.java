/*
 * Binds the activity_order_list layout to nine typed fields, which include a RecyclerView, a
 * SwipeRefreshLayout, an EmptyView and a MenuPicker. The inflate overloads build the layout and
 * defer to bind. bind finds each required view by id in a fixed order and either returns a
 * complete instance or throws, naming the first id it could not find. Fields never change after
 * construction, and getRoot exposes the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;
import com.garlalia.merchant.widget.menupicker.MenuPicker;

public final class ActivityOrderListBinding implements ViewBinding {
  /**
   * The root passed to bind after a ConstraintLayout cast; it is readable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout olaFlMenu;

  @NonNull
  public final ImageView olaIvAdd;

  @NonNull
  public final LinearLayout olaLlMenu;

  @NonNull
  public final MenuPicker olaMpPicker;

  @NonNull
  public final RecyclerView olaRvContent;

  @NonNull
  public final SwipeRefreshLayout olaSrlRefresh;

  @NonNull
  public final TextView olaTvMenu;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Only bind calls this, after all nine lookups succeed, so no field can be null.
   */
  private ActivityOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FrameLayout olaFlMenu, @NonNull ImageView olaIvAdd,
      @NonNull LinearLayout olaLlMenu, @NonNull MenuPicker olaMpPicker,
      @NonNull RecyclerView olaRvContent, @NonNull SwipeRefreshLayout olaSrlRefresh,
      @NonNull TextView olaTvMenu, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.olaFlMenu = olaFlMenu;
    this.olaIvAdd = olaIvAdd;
    this.olaLlMenu = olaLlMenu;
    this.olaMpPicker = olaMpPicker;
    this.olaRvContent = olaRvContent;
    this.olaSrlRefresh = olaSrlRefresh;
    this.olaTvMenu = olaTvMenu;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout instead of View, so no cast is needed to work with the root.
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but is told not to attach; attaching happens
    // separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing inflation through bind means a layout missing any required id fails immediately.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id set to the view just sought. stv_title is checked last,
    // so it is named only when the other eight are present.
    missingId: {
      id = R.id.empty_view;
      // Casting throws ClassCastException, rather than reporting a missing view, if a view with
      // this id has a different class.
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ola_fl_menu;
      FrameLayout olaFlMenu = (FrameLayout) rootView.findViewById(id);
      if (olaFlMenu == null) {
        break missingId;
      }

      id = R.id.ola_iv_add;
      ImageView olaIvAdd = (ImageView) rootView.findViewById(id);
      if (olaIvAdd == null) {
        break missingId;
      }

      id = R.id.ola_ll_menu;
      LinearLayout olaLlMenu = (LinearLayout) rootView.findViewById(id);
      if (olaLlMenu == null) {
        break missingId;
      }

      id = R.id.ola_mp_picker;
      MenuPicker olaMpPicker = (MenuPicker) rootView.findViewById(id);
      if (olaMpPicker == null) {
        break missingId;
      }

      id = R.id.ola_rv_content;
      RecyclerView olaRvContent = (RecyclerView) rootView.findViewById(id);
      if (olaRvContent == null) {
        break missingId;
      }

      id = R.id.ola_srl_refresh;
      SwipeRefreshLayout olaSrlRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (olaSrlRefresh == null) {
        break missingId;
      }

      id = R.id.ola_tv_menu;
      TextView olaTvMenu = (TextView) rootView.findViewById(id);
      if (olaTvMenu == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = (SimpleTitleView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // follows, even with every child present.
      return new ActivityOrderListBinding((ConstraintLayout) rootView, emptyView, olaFlMenu,
          olaIvAdd, olaLlMenu, olaMpPicker, olaRvContent, olaSrlRefresh, olaTvMenu, stvTitle);
    }
    // Reached only via break. getResourceName turns the failed numeric id into a readable
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
