/*
 * Binds the item_approval_list row: a LinearLayout root with a content LinearLayout, five
 * TextViews and an included search layout. bind finds each ID in order. For ali_ll_search it wraps
 * the found view in its own LayoutListItemSearchBinding, so callers reach the included layout's
 * children through a nested binding rather than a raw View. The whole binding is built only when
 * every lookup succeeds, and the first missing ID is reported by name.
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

public final class ItemApprovalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliLlContent;

  /**
   * Holds a nested binding rather than a view. The included layout's root stays reachable through
   * its getRoot, and its children through its own fields.
   */
  @NonNull
  public final LayoutListItemSearchBinding aliLlSearch;

  @NonNull
  public final TextView aliTvProject;

  @NonNull
  public final TextView aliTvSeller;

  @NonNull
  public final TextView aliTvStudent;

  @NonNull
  public final TextView aliTvTime;

  @NonNull
  public final TextView aliTvTitle;

  private ItemApprovalListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aliLlContent, @NonNull LayoutListItemSearchBinding aliLlSearch,
      @NonNull TextView aliTvProject, @NonNull TextView aliTvSeller, @NonNull TextView aliTvStudent,
      @NonNull TextView aliTvTime, @NonNull TextView aliTvTitle) {
    this.rootView = rootView;
    this.aliLlContent = aliLlContent;
    this.aliLlSearch = aliLlSearch;
    this.aliTvProject = aliTvProject;
    this.aliTvSeller = aliTvSeller;
    this.aliTvStudent = aliTvStudent;
    this.aliTvTime = aliTvTime;
    this.aliTvTitle = aliTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches the root. A true attachToParent adds
    // it to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ali_ll_content;
      LinearLayout aliLlContent = rootView.findViewById(id);
      if (aliLlContent == null) {
        break missingId;
      }

      id = R.id.ali_ll_search;
      // Found as a plain View because the included layout is only passed on to the nested bind
      // call, not stored directly.
      View aliLlSearch = rootView.findViewById(id);
      if (aliLlSearch == null) {
        break missingId;
      }
      // The nested binding is created as soon as the included view is found, before the remaining
      // TextViews are looked up. Anything the nested bind raises therefore comes out ahead of a
      // missing ali_tv_project or any later ID.
      LayoutListItemSearchBinding binding_aliLlSearch =
          LayoutListItemSearchBinding.bind(aliLlSearch);

      id = R.id.ali_tv_project;
      TextView aliTvProject = rootView.findViewById(id);
      if (aliTvProject == null) {
        break missingId;
      }

      id = R.id.ali_tv_seller;
      TextView aliTvSeller = rootView.findViewById(id);
      if (aliTvSeller == null) {
        break missingId;
      }

      id = R.id.ali_tv_student;
      TextView aliTvStudent = rootView.findViewById(id);
      if (aliTvStudent == null) {
        break missingId;
      }

      id = R.id.ali_tv_time;
      TextView aliTvTime = rootView.findViewById(id);
      if (aliTvTime == null) {
        break missingId;
      }

      id = R.id.ali_tv_title;
      TextView aliTvTitle = rootView.findViewById(id);
      if (aliTvTitle == null) {
        break missingId;
      }

      return new ItemApprovalListBinding((LinearLayout) rootView, aliLlContent, binding_aliLlSearch,
          aliTvProject, aliTvSeller, aliTvStudent, aliTvTime, aliTvTitle);
    }
    // id still holds the ID of the lookup that broke out of the block above, so the message names
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
