/*
 * Immutable pair of a pass/fail flag and an error message, both fixed by the constructor and only
 * read through getters.
 */
package com.garlalia.biometric.model;

public class BiometricCheckResult {

    private final boolean success;
    private final String errorMsg;

    public BiometricCheckResult(boolean success, String errorMsg) {
        this.success = success;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
