/*
 * Binds the item_cascade_picker row: a LinearLayout root holding a selection ImageView and a title
 * TextView. inflate creates the row and passes it to bind, which finds both children by ID. The
 * binding is returned only when both are found, so callers can set the title text and the selected
 * image on the fields without null checks.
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

public final class ItemCascadePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pciIvSelected;

  @NonNull
  public final TextView pciTvTitle;

  private ItemCascadePickerBinding(@NonNull LinearLayout rootView,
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
  public static ItemCascadePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCascadePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, with parent used only for layout params. It is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cascade_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCascadePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pci_iv_selected is checked before pci_tv_title. If both are absent, the exception names
      // pci_iv_selected, because id still holds it when the block breaks.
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

      return new ItemCascadePickerBinding((LinearLayout) rootView, pciIvSelected, pciTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
