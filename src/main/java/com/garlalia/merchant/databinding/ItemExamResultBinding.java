/*
 * Binds the item_exam_result layout to a LinearLayout container and two text views, all held in
 * final fields of an immutable object. inflate creates the root and forwards it to bind, which
 * also works on views inflated elsewhere. bind looks children up by id in order and fails on the
 * first one absent, naming its resource.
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

public final class ItemExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root, so it is a separate view from the root returned by getRoot
   * unless the root itself carries this id.
   */
  @NonNull
  public final LinearLayout eriLlContainer;

  @NonNull
  public final TextView eriLlExamName;

  @NonNull
  public final TextView eriLlExamResult;

  private ItemExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eriLlContainer, @NonNull TextView eriLlExamName,
      @NonNull TextView eriLlExamResult) {
    this.rootView = rootView;
    this.eriLlContainer = eriLlContainer;
    this.eriLlExamName = eriLlExamName;
    this.eriLlExamResult = eriLlExamResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root. Attaching is done
    // manually after, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamResultBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every missing-view check share one error path. id is left as the id that
    // failed, e.g. eri_ll_exam_result if only the last view is absent.
    missingId: {
      id = R.id.eri_ll_container;
      LinearLayout eriLlContainer = rootView.findViewById(id);
      if (eriLlContainer == null) {
        break missingId;
      }

      id = R.id.eri_ll_exam_name;
      TextView eriLlExamName = rootView.findViewById(id);
      if (eriLlExamName == null) {
        break missingId;
      }

      id = R.id.eri_ll_exam_result;
      TextView eriLlExamResult = rootView.findViewById(id);
      if (eriLlExamResult == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemExamResultBinding((LinearLayout) rootView, eriLlContainer, eriLlExamName,
          eriLlExamResult);
    }
    // Converts the failing numeric id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
