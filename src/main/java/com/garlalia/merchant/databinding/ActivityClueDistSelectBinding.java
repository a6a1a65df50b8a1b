/*
 * Inflates the clue dist select layout and binds four children under a ConstraintLayout root: a
 * RecyclerView, a TextView, an EmptyView and a SimpleTitleView. inflate creates the tree and
 * forwards its root to bind, which looks each view up by id and throws at the first one absent,
 * naming it. A returned binding therefore always holds all four views, with getRoot typed as the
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
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;

/**
 * Unlike the LinearLayout-rooted bindings, this one's root type is ConstraintLayout, and getRoot
 * returns that narrower type.
 */
public final class ActivityClueDistSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cdsaRvContent;

  @NonNull
  public final TextView cdsaTvConfirm;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SimpleTitleView stvTitle;

  private ActivityClueDistSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cdsaRvContent, @NonNull TextView cdsaTvConfirm,
      @NonNull EmptyView emptyView, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.cdsaRvContent = cdsaRvContent;
    this.cdsaTvConfirm = cdsaTvConfirm;
    this.emptyView = emptyView;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueDistSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueDistSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so the inflater returns the layout root that bind expects to
    // cast.
    View root = inflater.inflate(R.layout.activity_clue_dist_select, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true must come with a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueDistSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks is cdsa_rv_content, cdsa_tv_confirm, empty_view, stv_title; only the first
    // missing id is reported.
    missingId: {
      RecyclerView cdsaRvContent = rootView.findViewById(R.id.cdsa_rv_content);
      if (cdsaRvContent == null) {
        id = R.id.cdsa_rv_content;
        break missingId;
      }
      TextView cdsaTvConfirm = rootView.findViewById(R.id.cdsa_tv_confirm);
      if (cdsaTvConfirm == null) {
        id = R.id.cdsa_tv_confirm;
        break missingId;
      }
      // The lookup is limited to rootView's subtree, so other layouts using empty_view do not
      // interfere.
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
      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new ActivityClueDistSelectBinding((ConstraintLayout) rootView, cdsaRvContent,
          cdsaTvConfirm, emptyView, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view turns into an exception carrying the id's full resource name rather than a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
