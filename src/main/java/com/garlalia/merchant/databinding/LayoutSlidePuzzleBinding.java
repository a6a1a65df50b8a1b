/*
 * Collects the Puzzle, SlideBar and TextView of layout_slide_puzzle beneath a ConstraintLayout
 * root into one object. inflate builds that layout and always ends in bind, which resolves the
 * three ids in turn and throws a NullPointerException naming the first absent one.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.puzzle.Puzzle;
import com.garlalia.merchant.widget.puzzle.SlideBar;

public final class LayoutSlidePuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Puzzle puzzle;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final TextView tipsText;

  private LayoutSlidePuzzleBinding(@NonNull ConstraintLayout rootView, @NonNull Puzzle puzzle,
      @NonNull SlideBar slideBar, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.puzzle = puzzle;
    this.slideBar = slideBar;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlidePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlidePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; attachment, when asked for, happens once
    // through addView.
    View root = inflater.inflate(R.layout.layout_slide_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlidePuzzleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.puzzle;
      // The generic findViewById returns whatever type the assignment asks for, so a view of a
      // different class at this id throws a ClassCastException here rather than reaching the null
      // check.
      Puzzle puzzle = rootView.findViewById(id);
      if (puzzle == null) {
        break missingId;
      }

      id = R.id.slide_bar;
      SlideBar slideBar = rootView.findViewById(id);
      if (slideBar == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, which is what lets the fields
      // carry @NonNull.
      return new LayoutSlidePuzzleBinding((ConstraintLayout) rootView, puzzle, slideBar, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
