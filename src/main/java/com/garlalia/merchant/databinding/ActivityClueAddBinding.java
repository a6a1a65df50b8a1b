/*
 * Inflates the clue add layout and binds four children under a LinearLayout root: a
 * SimpleTitleView, a TextView, a MyTabLayout and a NoScrollViewPager. Both inflate overloads pass
 * the inflated root to bind, which can also take a root inflated elsewhere. bind checks each id in
 * turn and throws a NullPointerException naming the first one absent, so every field of a returned
 * binding is non-null.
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

import com.garlalia.base_core.widget.NoScrollViewPager;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.tab.MyTabLayout;

/**
 * A binding refers to the views of a single inflated tree; nothing here pairs the tab view with
 * the pager.
 */
public final class ActivityClueAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleView caaStvTitle;

  @NonNull
  public final TextView caaTvSave;

  @NonNull
  public final MyTabLayout caaTyTab;

  @NonNull
  public final NoScrollViewPager caaVpContent;

  private ActivityClueAddBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTitleView caaStvTitle, @NonNull TextView caaTvSave,
      @NonNull MyTabLayout caaTyTab, @NonNull NoScrollViewPager caaVpContent) {
    this.rootView = rootView;
    this.caaStvTitle = caaStvTitle;
    this.caaTvSave = caaTvSave;
    this.caaTyTab = caaTyTab;
    this.caaVpContent = caaVpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below so the layout root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_clue_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is caa_stv_title, caa_tv_save, caa_ty_tab, caa_vp_content; the first one
    // missing ends the block with its id stored.
    missingId: {
      SimpleTitleView caaStvTitle = rootView.findViewById(R.id.caa_stv_title);
      if (caaStvTitle == null) {
        id = R.id.caa_stv_title;
        break missingId;
      }
      TextView caaTvSave = rootView.findViewById(R.id.caa_tv_save);
      if (caaTvSave == null) {
        id = R.id.caa_tv_save;
        break missingId;
      }
      MyTabLayout caaTyTab = rootView.findViewById(R.id.caa_ty_tab);
      if (caaTyTab == null) {
        id = R.id.caa_ty_tab;
        break missingId;
      }
      NoScrollViewPager caaVpContent = rootView.findViewById(R.id.caa_vp_content);
      if (caaVpContent == null) {
        id = R.id.caa_vp_content;
        break missingId;
      }
      // Reached only when all four views were found; the root must be a LinearLayout for this
      // cast.
      return new ActivityClueAddBinding((LinearLayout) rootView, caaStvTitle, caaTvSave, caaTyTab,
          caaVpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view by its full resource name so the absent id can be found in the layout
    // file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
