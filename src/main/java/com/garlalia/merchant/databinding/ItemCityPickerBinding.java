/*
 * Wraps the item_city_picker layout, either by inflating it or by taking an existing root, and
 * keeps typed handles to one image view and two text views under a LinearLayout root. Both inflate
 * overloads end in bind. bind resolves each required child id in a fixed order and throws with the
 * resource name of the first one it cannot find, so a returned binding always has every field set.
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

public final class ItemCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pciIvSelected;

  @NonNull
  public final TextView pciTvLatter;

  @NonNull
  public final TextView pciTvTitle;

  private ItemCityPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView pciIvSelected,
      @NonNull TextView pciTvLatter, @NonNull TextView pciTvTitle) {
    this.rootView = rootView;
    this.pciIvSelected = pciIvSelected;
    this.pciTvLatter = pciTvLatter;
    this.pciTvTitle = pciTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_picker, parent, false);
    // Inflation always passes false and attaches by hand here; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id naming the missing view: if
    // pci_iv_selected is found but pci_tv_latter is not, the message names pci_tv_latter.
    missingId: {
      id = R.id.pci_iv_selected;
      ImageView pciIvSelected = (ImageView) rootView.findViewById(id);
      if (pciIvSelected == null) {
        break missingId;
      }

      id = R.id.pci_tv_latter;
      TextView pciTvLatter = (TextView) rootView.findViewById(id);
      if (pciTvLatter == null) {
        break missingId;
      }

      id = R.id.pci_tv_title;
      TextView pciTvTitle = (TextView) rootView.findViewById(id);
      if (pciTvTitle == null) {
        break missingId;
      }

      return new ItemCityPickerBinding((LinearLayout) rootView, pciIvSelected, pciTvLatter,
          pciTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
