/*
 * Holds typed references into the fragment_add_order_step2 layout, whose root is a LinearLayout
 * with one required SimpleTextFormView. Both inflate overloads end in bind, which looks the view
 * up by ID and throws at once if it is absent, so a returned binding never holds a null view.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView;

public final class FragmentAddOrderStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTextFormView oas2StfClass;

  private FragmentAddOrderStep2Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleTextFormView oas2StfClass) {
    this.rootView = rootView;
    this.oas2StfClass = oas2StfClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOrderStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOrderStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters resolve against it; attaching happens just
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_order_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOrderStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oas2_stf_class;
      SimpleTextFormView oas2StfClass = (SimpleTextFormView) rootView.findViewById(id);
      if (oas2StfClass == null) {
        break missingId;
      }

      return new FragmentAddOrderStep2Binding((LinearLayout) rootView, oas2StfClass);
    }
    // Reached only by breaking out of the labeled block, with id still holding the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
