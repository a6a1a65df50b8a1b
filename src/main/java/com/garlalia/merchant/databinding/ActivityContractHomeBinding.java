/*
 * Binds a contract home screen: a LinearLayout root with a title bar, a rounded image, a
 * FrameLayout container and a RecyclerView. Both inflate overloads route into bind. bind verifies
 * the four children exist by ID before building the binding, so its public fields are never null.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds final view references only; adapters for chaRvContent and click handling for
 * chaFlMyContract are set by the owner of the binding.
 */
public final class ActivityContractHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chaFlMyContract;

  @NonNull
  public final RoundedImageView chaRivIcon;

  /**
   * A RecyclerView needs a layout manager and an adapter from the caller before it shows items;
   * bind sets neither.
   */
  @NonNull
  public final RecyclerView chaRvContent;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Private constructor; bind is the only path that creates an instance.
   */
  private ActivityContractHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chaFlMyContract, @NonNull RoundedImageView chaRivIcon,
      @NonNull RecyclerView chaRvContent, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.chaFlMyContract = chaFlMyContract;
    this.chaRivIcon = chaRivIcon;
    this.chaRvContent = chaRvContent;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, then attaches manually below when requested, so root is
    // always the inflated layout root.
    View root = inflater.inflate(R.layout.activity_contract_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id records the
    // lookup in progress, so the thrown message names that view.
    missingId: {
      id = R.id.cha_fl_my_contract;
      FrameLayout chaFlMyContract = rootView.findViewById(R.id.cha_fl_my_contract);
      if (chaFlMyContract == null) {
        break missingId;
      }

      id = R.id.cha_riv_icon;
      RoundedImageView chaRivIcon = rootView.findViewById(R.id.cha_riv_icon);
      if (chaRivIcon == null) {
        break missingId;
      }

      id = R.id.cha_rv_content;
      RecyclerView chaRvContent = rootView.findViewById(R.id.cha_rv_content);
      if (chaRvContent == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(R.id.stv_title);
      if (stvTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed. The root must be a LinearLayout for the cast
      // to hold.
      return new ActivityContractHomeBinding((LinearLayout) rootView, chaFlMyContract, chaRivIcon,
          chaRvContent, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
