/*
 * Inflates the chart type layout and binds four Button children, one per chart kind, plus the
 * LinearLayout root. inflate creates the tree and passes its root to bind, which looks the buttons
 * up in a fixed order and stops at the first one not found, throwing with that id's name. The
 * constructor only stores the views, so every field is non-null once a binding exists.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ActivityChartTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ctaBtnBar;

  @NonNull
  public final Button ctaBtnFunnel;

  @NonNull
  public final Button ctaBtnLine;

  @NonNull
  public final Button ctaBtnPie;

  private ActivityChartTypeBinding(@NonNull LinearLayout rootView, @NonNull Button ctaBtnBar,
      @NonNull Button ctaBtnFunnel, @NonNull Button ctaBtnLine, @NonNull Button ctaBtnPie) {
    this.rootView = rootView;
    this.ctaBtnBar = ctaBtnBar;
    this.ctaBtnFunnel = ctaBtnFunnel;
    this.ctaBtnLine = ctaBtnLine;
    this.ctaBtnPie = ctaBtnPie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the root's layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.activity_chart_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: bar, funnel, line, pie. Only the first missing button is
    // reported; if both cta_btn_funnel and cta_btn_pie are absent, the message names only
    // cta_btn_funnel.
    missingId: {
      Button ctaBtnBar = rootView.findViewById(R.id.cta_btn_bar);
      if (ctaBtnBar == null) {
        id = R.id.cta_btn_bar;
        break missingId;
      }
      Button ctaBtnFunnel = rootView.findViewById(R.id.cta_btn_funnel);
      if (ctaBtnFunnel == null) {
        id = R.id.cta_btn_funnel;
        break missingId;
      }
      Button ctaBtnLine = rootView.findViewById(R.id.cta_btn_line);
      if (ctaBtnLine == null) {
        id = R.id.cta_btn_line;
        break missingId;
      }
      Button ctaBtnPie = rootView.findViewById(R.id.cta_btn_pie);
      if (ctaBtnPie == null) {
        id = R.id.cta_btn_pie;
        break missingId;
      }
      // Reached only after all four lookups returned non-null views, so the constructor never
      // receives null.
      return new ActivityChartTypeBinding((LinearLayout) rootView, ctaBtnBar, ctaBtnFunnel,
          ctaBtnLine, ctaBtnPie);
    }
    // The resource name comes from the root's Resources, so the message shows the full
    // package:id/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
