/*
 * Binds the item_picker_content layout, exposing an ImageView pciIvSelected and a TextView
 * pciTvTitle under a LinearLayout root. inflate creates the item and hands it to bind. bind
 * resolves both views once, so callers work with the fields instead of repeated lookups.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemPickerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pciIvSelected;

  @NonNull
  public final TextView pciTvTitle;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ItemPickerContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pciIvSelected, @NonNull TextView pciTvTitle) {
    this.rootView = rootView;
    this.pciIvSelected = pciIvSelected;
    this.pciTvTitle = pciTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below so bind still gets the item
    // root.
    View root = inflater.inflate(R.layout.item_picker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The image view is looked up first. If it is missing, the title lookup is skipped and
    // pci_iv_selected is the only id reported.
    missingId: {
      id = R.id.pci_iv_selected;
      ImageView pciIvSelected = rootView.findViewById(id);
      if (pciIvSelected == null) {
        break missingId;
      }

      id = R.id.pci_tv_title;
      TextView pciTvTitle = rootView.findViewById(id);
      if (pciTvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemPickerContentBinding((LinearLayout) rootView, pciIvSelected, pciTvTitle);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
