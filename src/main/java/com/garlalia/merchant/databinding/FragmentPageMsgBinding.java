/*
 * Wraps a fragment_page_msg view tree: its LinearLayout root plus a RecyclerView, a
 * SwipeRefreshLayout and a SimpleTitleView, each found by ID. Both inflate overloads lead to bind,
 * which looks each child up once, so callers read the public final fields instead of calling
 * findViewById again. getRoot returns the root, ready to attach or to return from the fragment.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class FragmentPageMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mpfRvContent;

  @NonNull
  public final SwipeRefreshLayout mpfSrlRefresh;

  @NonNull
  public final SimpleTitleView mpfStvTitle;

  private FragmentPageMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mpfRvContent, @NonNull SwipeRefreshLayout mpfSrlRefresh,
      @NonNull SimpleTitleView mpfStvTitle) {
    this.rootView = rootView;
    this.mpfRvContent = mpfRvContent;
    this.mpfSrlRefresh = mpfSrlRefresh;
    this.mpfStvTitle = mpfStvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given attachToParent false, so the root gets layout params from parent
   * without being added to it. Adding happens below only when asked, and that needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentPageMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageMsgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor. Because id is set before each
    // findViewById, on a break it still names the first missing view: a layout with mpf_rv_content
    // but no mpf_srl_refresh reports mpf_srl_refresh.
    missingId: {
      id = R.id.mpf_rv_content;
      RecyclerView mpfRvContent = rootView.findViewById(id);
      if (mpfRvContent == null) {
        break missingId;
      }

      id = R.id.mpf_srl_refresh;
      SwipeRefreshLayout mpfSrlRefresh = rootView.findViewById(id);
      if (mpfSrlRefresh == null) {
        break missingId;
      }

      id = R.id.mpf_stv_title;
      SimpleTitleView mpfStvTitle = rootView.findViewById(id);
      if (mpfStvTitle == null) {
        break missingId;
      }

      return new FragmentPageMsgBinding((LinearLayout) rootView, mpfRvContent, mpfSrlRefresh,
          mpfStvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
