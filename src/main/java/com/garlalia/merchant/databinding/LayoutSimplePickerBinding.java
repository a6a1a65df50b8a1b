/*
 * Gives typed access to the views of layout_simple_picker, whose root is a FrameLayout holding a
 * LinearLayout, a RecyclerView, an ImageView and four TextViews. The static inflate methods create
 * the tree, and bind resolves each of the seven ids against it, so a binding object exists only
 * when every referenced view was found. Callers keep the returned instance and use its public
 * final fields, while getRoot supplies the FrameLayout to place in a hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutSimplePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout splLlContainer;

  @NonNull
  public final RecyclerView splRvContent;

  @NonNull
  public final TextView splTvMultipleCancel;

  @NonNull
  public final TextView splTvMultipleConfirm;

  @NonNull
  public final TextView splTvMultipleTitle;

  /**
   * Declared as ImageView, and the lookup below assigns the view found at spl_tv_single_cancel to
   * this type, so the layout must supply an ImageView at that id.
   */
  @NonNull
  public final ImageView splTvSingleCancel;

  @NonNull
  public final TextView splTvSingleTitle;

  private LayoutSimplePickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout splLlContainer, @NonNull RecyclerView splRvContent,
      @NonNull TextView splTvMultipleCancel, @NonNull TextView splTvMultipleConfirm,
      @NonNull TextView splTvMultipleTitle, @NonNull ImageView splTvSingleCancel,
      @NonNull TextView splTvSingleTitle) {
    this.rootView = rootView;
    this.splLlContainer = splLlContainer;
    this.splRvContent = splRvContent;
    this.splTvMultipleCancel = splTvMultipleCancel;
    this.splTvMultipleConfirm = splTvMultipleConfirm;
    this.splTvMultipleTitle = splTvMultipleTitle;
    this.splTvSingleCancel = splTvSingleCancel;
    this.splTvSingleTitle = splTvSingleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimplePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root gets none from it; whoever later adds the root to a container decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimplePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimplePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven lookups run in the order the fields are declared. The first null ends the block,
    // so later ids are not searched and the error names only that first missing view.
    missingId: {
      id = R.id.spl_ll_container;
      LinearLayout splLlContainer = rootView.findViewById(id);
      if (splLlContainer == null) {
        break missingId;
      }

      id = R.id.spl_rv_content;
      RecyclerView splRvContent = rootView.findViewById(id);
      if (splRvContent == null) {
        break missingId;
      }

      id = R.id.spl_tv_multiple_cancel;
      TextView splTvMultipleCancel = rootView.findViewById(id);
      if (splTvMultipleCancel == null) {
        break missingId;
      }

      id = R.id.spl_tv_multiple_confirm;
      TextView splTvMultipleConfirm = rootView.findViewById(id);
      if (splTvMultipleConfirm == null) {
        break missingId;
      }

      id = R.id.spl_tv_multiple_title;
      TextView splTvMultipleTitle = rootView.findViewById(id);
      if (splTvMultipleTitle == null) {
        break missingId;
      }

      id = R.id.spl_tv_single_cancel;
      ImageView splTvSingleCancel = rootView.findViewById(id);
      if (splTvSingleCancel == null) {
        break missingId;
      }

      id = R.id.spl_tv_single_title;
      TextView splTvSingleTitle = rootView.findViewById(id);
      if (splTvSingleTitle == null) {
        break missingId;
      }

      return new LayoutSimplePickerBinding((FrameLayout) rootView, splLlContainer, splRvContent,
          splTvMultipleCancel, splTvMultipleConfirm, splTvMultipleTitle, splTvSingleCancel,
          splTvSingleTitle);
    }
    // getResourceName turns the int id back into its full resource name, so the message shows a
    // readable entry ending in id/spl_rv_content, for example, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
