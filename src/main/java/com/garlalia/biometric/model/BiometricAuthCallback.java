package com.garlalia.biometric.model;

/**
 * Results of {@link com.garlalia.biometric.BiometricAuthManager}. biometricType: 1 fingerprint,
 * 2 face, 0 the system prompt (either).
 */
public interface BiometricAuthCallback {

    void onShowLoading(String msg);

    void onHideLoading();

    void onShowAuthDialog(int biometricType);

    void onHideAuthDialog(boolean isSuccess);

    /** A sample did not match; the sensor keeps listening. */
    void onNotifyAuthDialogOnceAgain(int biometricType);

    void onAuthenticationStart();

    void onAuthenticationSucceeded();

    /** errCode is BiometricAuthManager.ERR_LOCKOUT after too many failed attempts. */
    void onAuthenticationError(int biometricType, int errCode, String errMsg);

    void onAuthenticationFailed(int biometricType);

    void onAuthenticationCancelled(int biometricType);

    void onAuthenticationSoterError(int errCode, String errMsg);

    void onOpenSoterAuthSucceeded(int biometricType);

    void onOpenSoterAuthFailed(int biometricType);

    void onOpenSysAuthSucceeded();

    void onOpenSysAuthFailed();
}
