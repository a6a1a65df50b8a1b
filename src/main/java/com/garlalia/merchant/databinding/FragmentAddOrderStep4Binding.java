/*
 * Binds the fragment_add_order_step4 layout, a NestedScrollView root holding a TextView, a
 * LinearLayout and a SimpleTitleFormView. Inflating here or binding an existing root both go
 * through bind, which checks all three IDs in turn and throws naming the first one not found.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.simpleform.SimpleTitleFormView;

public final class FragmentAddOrderStep4Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView oas4LlAdd;

  @NonNull
  public final LinearLayout oas4LlContent;

  @NonNull
  public final SimpleTitleFormView oas4StfTitle;

  private FragmentAddOrderStep4Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView oas4LlAdd, @NonNull LinearLayout oas4LlContent,
      @NonNull SimpleTitleFormView oas4StfTitle) {
    this.rootView = rootView;
    this.oas4LlAdd = oas4LlAdd;
    this.oas4LlContent = oas4LlContent;
    this.oas4StfTitle = oas4StfTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOrderStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOrderStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root correct layout parameters without attaching it;
    // attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_order_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOrderStep4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oas4_ll_add;
      TextView oas4LlAdd = (TextView) rootView.findViewById(id);
      if (oas4LlAdd == null) {
        break missingId;
      }

      id = R.id.oas4_ll_content;
      LinearLayout oas4LlContent = (LinearLayout) rootView.findViewById(id);
      if (oas4LlContent == null) {
        break missingId;
      }

      id = R.id.oas4_stf_title;
      SimpleTitleFormView oas4StfTitle = (SimpleTitleFormView) rootView.findViewById(id);
      if (oas4StfTitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root cast requires the layout's top
      // element to be a NestedScrollView.
      return new FragmentAddOrderStep4Binding((NestedScrollView) rootView, oas4LlAdd,
          oas4LlContent, oas4StfTitle);
    }
    // getResourceName turns the failed integer ID into its resource name, so the exception message
    // reads as the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
