/*
 * Inflates the clue distribute layout and binds six children under a ConstraintLayout root: a
 * RecyclerView, a SwipeRefreshLayout, two TextViews, an EmptyView and a SimpleTitleView. inflate
 * creates the tree and passes its root to bind, which may also be called on a root inflated
 * elsewhere. bind finds each view by id in a fixed order and throws a NullPointerException naming
 * the first one absent, so a returned binding holds all six views. getRoot returns the root as a
 * ConstraintLayout.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Six final view fields plus the private root; all refer into the same inflated tree.
 */
public final class ActivityClueDistributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cdaRvContent;

  @NonNull
  public final SwipeRefreshLayout cdaSrlRefresh;

  @NonNull
  public final TextView cdaTvDistribute;

  @NonNull
  public final TextView cdaTvGet;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SimpleTitleView stvTitle;

  private ActivityClueDistributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cdaRvContent, @NonNull SwipeRefreshLayout cdaSrlRefresh,
      @NonNull TextView cdaTvDistribute, @NonNull TextView cdaTvGet, @NonNull EmptyView emptyView,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.cdaRvContent = cdaRvContent;
    this.cdaSrlRefresh = cdaSrlRefresh;
    this.cdaTvDistribute = cdaTvDistribute;
    this.cdaTvGet = cdaTvGet;
    this.emptyView = emptyView;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, and the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the inflater returns the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.activity_clue_distribute, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueDistributeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run cda_rv_content, cda_srl_refresh, cda_tv_distribute, cda_tv_get, empty_view,
    // stv_title; if cda_tv_get and stv_title are both absent, only cda_tv_get is named.
    missingId: {
      RecyclerView cdaRvContent = rootView.findViewById(R.id.cda_rv_content);
      if (cdaRvContent == null) {
        id = R.id.cda_rv_content;
        break missingId;
      }
      // Looked up from rootView directly, so it is found whether or not it is a direct child of
      // the root, as long as it sits in the root's subtree.
      SwipeRefreshLayout cdaSrlRefresh = rootView.findViewById(R.id.cda_srl_refresh);
      if (cdaSrlRefresh == null) {
        id = R.id.cda_srl_refresh;
        break missingId;
      }
      TextView cdaTvDistribute = rootView.findViewById(R.id.cda_tv_distribute);
      if (cdaTvDistribute == null) {
        id = R.id.cda_tv_distribute;
        break missingId;
      }
      TextView cdaTvGet = rootView.findViewById(R.id.cda_tv_get);
      if (cdaTvGet == null) {
        id = R.id.cda_tv_get;
        break missingId;
      }
      // empty_view and stv_title are ids shared with other layouts; scoping the lookup to rootView
      // keeps this match inside this tree.
      EmptyView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        id = R.id.empty_view;
        break missingId;
      }
      SimpleTitleView stvTitle = rootView.findViewById(R.id.stv_title);
      if (stvTitle == null) {
        id = R.id.stv_title;
        break missingId;
      }
      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityClueDistributeBinding((ConstraintLayout) rootView, cdaRvContent,
          cdaSrlRefresh, cdaTvDistribute, cdaTvGet, emptyView, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing id ends here, so callers never receive a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
