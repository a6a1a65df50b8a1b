/*
 * Binds the views of the item_contract_list layout to typed fields, so callers can skip repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind looks up eight
 * required children by id, wraps the search child in its own nested binding, and returns a holder
 * whose fields are final. bind can also be called on a view that is already inflated. A missing
 * child ends binding with an exception naming its id, and the root must be a LinearLayout because
 * bind casts it.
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

public final class ItemContractListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view: bind passes the child found under cli_fl_search
   * to LayoutListItemSearchBinding.bind, and that child's own views are reached through this
   * field.
   */
  @NonNull
  public final LayoutListItemSearchBinding cliFlSearch;

  @NonNull
  public final LinearLayout cliLlContent;

  @NonNull
  public final TextView cliTvDate;

  @NonNull
  public final TextView cliTvName;

  @NonNull
  public final TextView cliTvNo;

  @NonNull
  public final TextView cliTvProj;

  @NonNull
  public final TextView cliTvState;

  @NonNull
  public final TextView cliTvUser;

  private ItemContractListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListItemSearchBinding cliFlSearch, @NonNull LinearLayout cliLlContent,
      @NonNull TextView cliTvDate, @NonNull TextView cliTvName, @NonNull TextView cliTvNo,
      @NonNull TextView cliTvProj, @NonNull TextView cliTvState, @NonNull TextView cliTvUser) {
    this.rootView = rootView;
    this.cliFlSearch = cliFlSearch;
    this.cliLlContent = cliLlContent;
    this.cliTvDate = cliTvDate;
    this.cliTvName = cliTvName;
    this.cliTvNo = cliTvNo;
    this.cliTvProj = cliTvProj;
    this.cliTvState = cliTvState;
    this.cliTvUser = cliTvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root's layout_ attributes get no
    // parent to turn them into layout params, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs, while a
    // non-null parent still supplies suitable layout params. Attaching is left to the next step,
    // and with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractListBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labeled block and is set before each lookup, so a break leaves it
    // holding the id that was not found. For example, a layout without cli_tv_name exits at that
    // check, and the message names cli_tv_name.
    missingId: {
      id = R.id.cli_fl_search;
      View cliFlSearch = rootView.findViewById(id);
      if (cliFlSearch == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws surfaces before
      // theirs.
      LayoutListItemSearchBinding binding_cliFlSearch = LayoutListItemSearchBinding.bind(cliFlSearch);

      id = R.id.cli_ll_content;
      LinearLayout cliLlContent = rootView.findViewById(id);
      if (cliLlContent == null) {
        break missingId;
      }

      id = R.id.cli_tv_date;
      TextView cliTvDate = rootView.findViewById(id);
      if (cliTvDate == null) {
        break missingId;
      }

      id = R.id.cli_tv_name;
      TextView cliTvName = rootView.findViewById(id);
      if (cliTvName == null) {
        break missingId;
      }

      id = R.id.cli_tv_no;
      TextView cliTvNo = rootView.findViewById(id);
      if (cliTvNo == null) {
        break missingId;
      }

      id = R.id.cli_tv_proj;
      TextView cliTvProj = rootView.findViewById(id);
      if (cliTvProj == null) {
        break missingId;
      }

      id = R.id.cli_tv_state;
      TextView cliTvState = rootView.findViewById(id);
      if (cliTvState == null) {
        break missingId;
      }

      id = R.id.cli_tv_user;
      TextView cliTvUser = rootView.findViewById(id);
      if (cliTvUser == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so another root type fails here with
      // ClassCastException even after every child was found.
      return new ItemContractListBinding((LinearLayout) rootView, binding_cliFlSearch, cliLlContent,
          cliTvDate, cliTvName, cliTvNo, cliTvProj, cliTvState, cliTvUser);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
