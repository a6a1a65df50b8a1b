/*
 * Binds the children of the activity_stu_select_project layout, whose LinearLayout root is
 * returned by getRoot. bind runs ten lookups. Nine of them produce plain view fields, while the
 * view found at fl_search is wrapped in a LayoutListItemSearchBinding and exposed through
 * flSearch. inflate creates the tree and passes its root to bind. A missing id ends the lookups
 * with a NullPointerException naming that id, and no binding is constructed.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;
import com.garlalia.merchant.widget.tab.MyTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityStuSelectProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablAppbar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TagFlowLayout flHisContent;

  /**
   * Holds a nested binding built from the view with id fl_search, not that view itself.
   */
  @NonNull
  public final LayoutListItemSearchBinding flSearch;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final MyTabLayout tlTab;

  @NonNull
  public final TextView tvHisTitle;

  @NonNull
  public final View vHisMargin;

  /**
   * Private, so instances come only from bind, which checks every argument for null before this
   * call.
   */
  private ActivityStuSelectProjectBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull EmptyView emptyView,
      @NonNull TagFlowLayout flHisContent, @NonNull LayoutListItemSearchBinding flSearch,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull SimpleTitleView stvTitle, @NonNull MyTabLayout tlTab, @NonNull TextView tvHisTitle,
      @NonNull View vHisMargin) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.emptyView = emptyView;
    this.flHisContent = flHisContent;
    this.flSearch = flSearch;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.stvTitle = stvTitle;
    this.tlTab = tlTab;
    this.tvHisTitle = tvHisTitle;
    this.vHisMargin = vHisMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuSelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. The parent only
    // supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_stu_select_project, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStuSelectProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block. id keeps the id being looked up, so the error
    // path can name it.
    missingId: {
      id = R.id.abl_appbar;
      AppBarLayout ablAppbar = rootView.findViewById(id);
      if (ablAppbar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_his_content;
      TagFlowLayout flHisContent = rootView.findViewById(id);
      if (flHisContent == null) {
        break missingId;
      }

      id = R.id.fl_search;
      // Looked up as a plain View because here only its presence is checked. Its children are
      // bound by the nested LayoutListItemSearchBinding.bind call.
      View flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the remaining lookups run, so it is simply
      // dropped if a later lookup fails.
      LayoutListItemSearchBinding binding_flSearch = LayoutListItemSearchBinding.bind(flSearch);

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      MyTabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_his_title;
      TextView tvHisTitle = rootView.findViewById(id);
      if (tvHisTitle == null) {
        break missingId;
      }

      id = R.id.v_his_margin;
      View vHisMargin = rootView.findViewById(id);
      if (vHisMargin == null) {
        break missingId;
      }

      // Reached only when all ten lookups passed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityStuSelectProjectBinding((LinearLayout) rootView, ablAppbar, emptyView,
          flHisContent, binding_flSearch, rvContent, srlRefresh, stvTitle, tlTab, tvHisTitle,
          vHisMargin);
    }
    // Example: if tl_tab is missing, the seven lookups before it succeed, including the nested
    // search binding. id then equals R.id.tl_tab, and the message names that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
