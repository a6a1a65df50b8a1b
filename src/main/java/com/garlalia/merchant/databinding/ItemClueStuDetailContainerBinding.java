/*
 * Binds the item_clue_stu_detail_container layout: a LinearLayout root holding an inner
 * LinearLayout and a text view. inflate builds the tree and hands it to bind. bind checks
 * csdc_ll_container first and csdc_tv_container_title second, throwing with the resource name of
 * whichever is found absent first.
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

import com.garlalia.merchant.R;

public final class ItemClueStuDetailContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout csdcLlContainer;

  @NonNull
  public final TextView csdcTvContainerTitle;

  private ItemClueStuDetailContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout csdcLlContainer, @NonNull TextView csdcTvContainerTitle) {
    this.rootView = rootView;
    this.csdcLlContainer = csdcLlContainer;
    this.csdcTvContainerTitle = csdcTvContainerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueStuDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueStuDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clue_stu_detail_container, parent, false);
    // The root is attached by hand after a detached inflate; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueStuDetailContainerBinding bind(@NonNull View rootView) {
    int id;
    // If both ids are missing, only csdc_ll_container is reported, since the break happens at the
    // first failed lookup.
    missingId: {
      id = R.id.csdc_ll_container;
      LinearLayout csdcLlContainer = (LinearLayout) rootView.findViewById(id);
      if (csdcLlContainer == null) {
        break missingId;
      }

      id = R.id.csdc_tv_container_title;
      TextView csdcTvContainerTitle = (TextView) rootView.findViewById(id);
      if (csdcTvContainerTitle == null) {
        break missingId;
      }

      return new ItemClueStuDetailContainerBinding((LinearLayout) rootView, csdcLlContainer,
          csdcTvContainerTitle);
    }
    // getResourceName turns id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
