/*
 * Binds the item_contacts layout, whose root is a LinearLayout, to typed fields. The inflate
 * overloads create the view tree and hand it to bind, which resolves six ids in order and throws
 * on the first one that is absent. One of those ids, cpi_fl_search, is not kept as a raw view. Its
 * view is wrapped by LayoutListItemSearchBinding.bind, so that sub-layout's views are reached
 * through the nested binding.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included search layout, built in bind from the view found under
   * R.id.cpi_fl_search.
   */
  @NonNull
  public final LayoutListItemSearchBinding cpiFlSearch;

  @NonNull
  public final RoundedImageView cpiIvIcon;

  @NonNull
  public final RelativeLayout cpiRlItem;

  @NonNull
  public final TextView cpiTvDept;

  @NonNull
  public final TextView cpiTvIcon;

  @NonNull
  public final TextView cpiTvName;

  private ItemContactsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListItemSearchBinding cpiFlSearch, @NonNull RoundedImageView cpiIvIcon,
      @NonNull RelativeLayout cpiRlItem, @NonNull TextView cpiTvDept, @NonNull TextView cpiTvIcon,
      @NonNull TextView cpiTvName) {
    this.rootView = rootView;
    this.cpiFlSearch = cpiFlSearch;
    this.cpiIvIcon = cpiIvIcon;
    this.cpiRlItem = cpiRlItem;
    this.cpiTvDept = cpiTvDept;
    this.cpiTvIcon = cpiTvIcon;
    this.cpiTvName = cpiTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by hand below, so root stays the
    // inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cpi_fl_search;
      View cpiFlSearch = rootView.findViewById(id);
      if (cpiFlSearch == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so its checks happen first. The null
      // test above guards only the outer view.
      LayoutListItemSearchBinding binding_cpiFlSearch = LayoutListItemSearchBinding.bind(cpiFlSearch);

      id = R.id.cpi_iv_icon;
      RoundedImageView cpiIvIcon = rootView.findViewById(id);
      if (cpiIvIcon == null) {
        break missingId;
      }

      id = R.id.cpi_rl_item;
      RelativeLayout cpiRlItem = rootView.findViewById(id);
      if (cpiRlItem == null) {
        break missingId;
      }

      id = R.id.cpi_tv_dept;
      TextView cpiTvDept = rootView.findViewById(id);
      if (cpiTvDept == null) {
        break missingId;
      }

      id = R.id.cpi_tv_icon;
      TextView cpiTvIcon = rootView.findViewById(id);
      if (cpiTvIcon == null) {
        break missingId;
      }

      id = R.id.cpi_tv_name;
      TextView cpiTvName = rootView.findViewById(id);
      if (cpiTvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here.
      return new ItemContactsBinding((LinearLayout) rootView, binding_cpiFlSearch, cpiIvIcon,
          cpiRlItem, cpiTvDept, cpiTvIcon, cpiTvName);
    }
    // The label and this local share a name. Java allows this because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
