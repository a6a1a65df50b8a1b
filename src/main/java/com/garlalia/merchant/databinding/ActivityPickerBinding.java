/*
 * Binds the three views of the activity_picker layout, a FrameLayout, a RecyclerView and a title
 * view, to public final fields under a LinearLayout root. The inflate overloads create the view
 * tree and pass its root to bind. bind either returns a holder with all three fields set or throws
 * a NullPointerException naming the first ID not found.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout paFlSearch;

  @NonNull
  public final RecyclerView paRvContent;

  @NonNull
  public final SimpleTitleView paStvTitle;

  private ActivityPickerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout paFlSearch,
      @NonNull RecyclerView paRvContent, @NonNull SimpleTitleView paStvTitle) {
    this.rootView = rootView;
    this.paFlSearch = paFlSearch;
    this.paRvContent = paRvContent;
    this.paStvTitle = paStvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and only when the
    // flag is true, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first failure, so if pa_fl_search and pa_rv_content were both absent,
    // only pa_fl_search would appear in the message.
    missingId: {
      id = R.id.pa_fl_search;
      FrameLayout paFlSearch = rootView.findViewById(id);
      if (paFlSearch == null) {
        break missingId;
      }

      id = R.id.pa_rv_content;
      RecyclerView paRvContent = rootView.findViewById(id);
      if (paRvContent == null) {
        break missingId;
      }

      id = R.id.pa_stv_title;
      SimpleTitleView paStvTitle = rootView.findViewById(id);
      if (paStvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type fails here
      // with ClassCastException even after every lookup succeeds.
      return new ActivityPickerBinding((LinearLayout) rootView, paFlSearch, paRvContent,
          paStvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
