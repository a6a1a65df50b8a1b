/*
 * Binds the activity_biometric layout to non-null fields for one text view and seven buttons under
 * a LinearLayout root, with no title view among them. The inflate overloads create the view tree
 * and forward its root to bind, which can also take a root inflated elsewhere. bind resolves the
 * eight ids in a fixed order and throws a NullPointerException carrying the resource name of the
 * first missing one, so any returned binding holds all eight views.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ActivityBiometricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biometricLog;

  @NonNull
  public final Button check;

  @NonNull
  public final Button checkSoterFace;

  @NonNull
  public final Button checkSoterFingerprint;

  @NonNull
  public final Button checkSysBiometric;

  @NonNull
  public final Button soterFace;

  @NonNull
  public final Button soterFingerprint;

  @NonNull
  public final Button sysBiometric;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private ActivityBiometricBinding(@NonNull LinearLayout rootView,
      @NonNull TextView biometricLog, @NonNull Button check, @NonNull Button checkSoterFace,
      @NonNull Button checkSoterFingerprint, @NonNull Button checkSysBiometric,
      @NonNull Button soterFace, @NonNull Button soterFingerprint, @NonNull Button sysBiometric) {
    this.rootView = rootView;
    this.biometricLog = biometricLog;
    this.check = check;
    this.checkSoterFace = checkSoterFace;
    this.checkSoterFingerprint = checkSoterFingerprint;
    this.checkSysBiometric = checkSysBiometric;
    this.soterFace = soterFace;
    this.soterFingerprint = soterFingerprint;
    this.sysBiometric = sysBiometric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate hands back the layout root instead of the parent; addView
    // below attaches it on request.
    View root = inflater.inflate(R.layout.activity_biometric, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.biometric_log;
      TextView biometricLog = rootView.findViewById(id);
      if (biometricLog == null) {
        break missingId;
      }

      // The id named check is resolved through R.id.check like any other, and a missing one is
      // reported as package:id/check.
      id = R.id.check;
      Button check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_soter_face;
      Button checkSoterFace = rootView.findViewById(id);
      if (checkSoterFace == null) {
        break missingId;
      }

      id = R.id.check_soter_fingerprint;
      Button checkSoterFingerprint = rootView.findViewById(id);
      if (checkSoterFingerprint == null) {
        break missingId;
      }

      id = R.id.check_sys_biometric;
      Button checkSysBiometric = rootView.findViewById(id);
      if (checkSysBiometric == null) {
        break missingId;
      }

      id = R.id.soter_face;
      Button soterFace = rootView.findViewById(id);
      if (soterFace == null) {
        break missingId;
      }

      id = R.id.soter_fingerprint;
      Button soterFingerprint = rootView.findViewById(id);
      if (soterFingerprint == null) {
        break missingId;
      }

      // sys_biometric is the eighth and last lookup, so it is reported only when the seven views
      // before it all exist.
      id = R.id.sys_biometric;
      Button sysBiometric = rootView.findViewById(id);
      if (sysBiometric == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityBiometricBinding((LinearLayout) rootView, biometricLog, check,
          checkSoterFace, checkSoterFingerprint, checkSysBiometric, soterFace, soterFingerprint,
          sysBiometric);
    }
    // getResourceName maps the failed id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
