/*
 * A lazily created singleton holds one callback, the prompt texts and at most one running
 * authentication, since every start first cancels the previous one. The support checks and the
 * open and authenticate calls remember the application context, which the SharedPreferences flags
 * need; until one has run, every flag reads false and writes are skipped. An integer session ties
 * each platform callback to the attempt that began it, so late results of a cancelled attempt are
 * dropped. Results funnel through onSucceeded, onFailed and onError, which add dialog events for
 * non-system types and fold cancel and lockout codes into the callback's own events.
 */
package com.garlalia.biometric;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garlalia.biometric.model.BiometricAuthCallback;
import com.garlalia.biometric.model.BiometricCheckResult;

/**
 * Fingerprint ("soter fingerprint") runs on the platform FingerprintManager behind the app's own
 * dialog; face ("soter face") and the system method run on androidx BiometricPrompt. A method is
 * usable once opened; opened states are kept in SharedPreferences.
 */
@SuppressWarnings("deprecation")
public class BiometricAuthManager {

    /**
     * Type codes handed back in callbacks to say which method an event belongs to.
     */
    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_FINGERPRINT = 1;
    public static final int TYPE_FACE = 2;

    /**
     * Codes this class reports itself; ERR_LOCKOUT is reported in place of both platform lockout
     * codes.
     */
    public static final int ERR_LOCKOUT = 10308;
    public static final int ERR_NOT_OPENED = 10401;
    public static final int ERR_NOT_SUPPORTED = 10402;

    private static final String PREFS = "biometric_auth";
    private static final String KEY_SYS = "open_sys";
    private static final String KEY_FINGERPRINT = "open_soter_fingerprint";
    private static final String KEY_FACE = "open_soter_face";

    /**
     * Platform error codes matched by the single switch in onError, which serves both the
     * fingerprint and the prompt path.
     */
    private static final int ERROR_CANCELED = 5;
    private static final int ERROR_LOCKOUT = 7;
    private static final int ERROR_LOCKOUT_PERMANENT = 9;
    private static final int ERROR_USER_CANCELED = 10;
    private static final int ERROR_NEGATIVE_BUTTON = 13;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile BiometricAuthManager instance;

    /**
     * Fingerprint results are posted on the main thread through this handler, as BiometricPrompt's
     * main executor does for the other path.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Application context only, so the singleton keeps no activity alive; null until remember
     * first runs.
     */
    private Context appContext;
    private String promptTitle = "";
    private String promptSubTitle = "";
    private BiometricAuthCallback callback;

    /**
     * Bumped by cancelAuth; each attempt captures the value after its own bump and ignores any
     * callback once they differ. Example: attempt A captures 3, a new start bumps it to 4, so A's
     * late error is dropped.
     */
    private int session;
    private CancellationSignal fingerprintSignal;
    /**
     * The live prompt, or null once it has finished or been cancelled; cancelAuth cancels only
     * what is still set here.
     */
    private BiometricPrompt prompt;

    private BiometricAuthManager() {
    }

    public static BiometricAuthManager getInstance() {
        if (instance == null) {
            synchronized (BiometricAuthManager.class) {
                if (instance == null) {
                    instance = new BiometricAuthManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        remember(context);
    }

    public BiometricAuthManager setPromptTitle(String title) {
        // Null becomes empty, which startPrompt treats as no custom title and replaces with a
        // default.
        promptTitle = title == null ? "" : title;
        return this;
    }

    public BiometricAuthManager setPromptSubTitle(String subTitle) {
        promptSubTitle = subTitle == null ? "" : subTitle;
        return this;
    }

    public BiometricAuthManager setBiometricAuthCallback(BiometricAuthCallback callback) {
        this.callback = callback;
        return this;
    }

    public BiometricCheckResult canAuthenticate(Context context) {
        remember(context);
        // BIOMETRIC_WEAK accepts any enrolled weak biometric, so this answers for fingerprint and
        // face together.
        switch (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return new BiometricCheckResult(true, "设备支持生物识别");
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return new BiometricCheckResult(false, "未录入指纹或面容");
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                return new BiometricCheckResult(false, "生物识别暂不可用");
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                return new BiometricCheckResult(false, "需要系统安全更新");
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                return new BiometricCheckResult(false, "设备不支持生物识别");
            default:
                return new BiometricCheckResult(false, "无法确认设备是否支持生物识别");
        }
    }

    public BiometricCheckResult isSupportFingerprintAuth(Context context) {
        remember(context);
        FingerprintManager fm = fingerprintManager(context);
        // fm is null below Android M or when the service is absent, which counts as no hardware.
        if (fm == null || !fm.isHardwareDetected()) {
            return new BiometricCheckResult(false, "设备不支持指纹识别");
        }
        if (!fm.hasEnrolledFingerprints()) {
            return new BiometricCheckResult(false, "未录入指纹");
        }
        return new BiometricCheckResult(true, "设备支持指纹识别");
    }

    public BiometricCheckResult isSupportFaceAuth(Context context) {
        remember(context);
        // Face needs Android Q and the face feature; past that, enrolment and availability come
        // from the same BIOMETRIC_WEAK query that canAuthenticate uses.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FACE)) {
            return new BiometricCheckResult(false, "设备不支持面容识别");
        }
        int code = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        if (code == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            return new BiometricCheckResult(false, "未录入面容");
        }
        if (code != BiometricManager.BIOMETRIC_SUCCESS) {
            return new BiometricCheckResult(false, "面容识别暂不可用");
        }
        return new BiometricCheckResult(true, "设备支持面容识别");
    }

    public boolean isOpenSysBiometricAuth() {
        return isOpen(KEY_SYS);
    }

    /** Opens after one successful system prompt. */
    public void openSysBiometricAuth(FragmentActivity activity) {
        remember(activity);
        // Opening mode sends no start or dialog events; success stores the system flag and reports
        // onOpenSysAuthSucceeded, and any error reports onOpenSysAuthFailed.
        startPrompt(activity, TYPE_SYSTEM, true);
    }

    public void closeSysBiometricAuth() {
        setOpen(KEY_SYS, false);
    }

    public void authenticateWithAndroidSystem(FragmentActivity activity) {
        remember(activity);
        // Not opened yet: reports ERR_NOT_OPENED and shows no prompt; any running attempt is left
        // alone.
        if (!isOpenSysBiometricAuth()) {
            // Read once into a local so the null check and the call see the same reference even if
            // releaseAll clears the field meanwhile.
            BiometricAuthCallback cb = callback;
            if (cb != null) cb.onAuthenticationError(TYPE_SYSTEM, ERR_NOT_OPENED, "系统生物识别未开通");
            return;
        }
        startPrompt(activity, TYPE_SYSTEM, false);
    }

    public boolean isOpenSoterFingerprintAuth() {
        return isOpen(KEY_FINGERPRINT);
    }

    public void openSoterFingerprintAuth(FragmentActivity activity) {
        openSoter(activity, TYPE_FINGERPRINT);
    }

    public void closeSoterFingerprintAuth() {
        setOpen(KEY_FINGERPRINT, false);
    }

    public void authenticateWithSoterFingerprint(FragmentActivity activity) {
        remember(activity);
        // The checks run before cancelAuth, so a refused start leaves an earlier attempt running.
        if (!checkSoter(activity, TYPE_FINGERPRINT)) return;
        cancelAuth();
        final int id = session;
        BiometricAuthCallback cb = callback;
        if (cb != null) {
            cb.onShowAuthDialog(TYPE_FINGERPRINT);
            cb.onAuthenticationStart();
        }
        fingerprintSignal = new CancellationSignal();
        // fingerprintManager is non-null here because checkSoter required isSupportFingerprintAuth
        // to pass, which fails when it is null; no crypto object and no flags are passed.
        fingerprintManager(activity).authenticate(null, fingerprintSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        if (id == session) onSucceeded(TYPE_FINGERPRINT);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A rejected finger keeps the signal and session, so the same attempt goes
                        // on and the app is asked to prompt once again.
                        if (id == session) onFailed(TYPE_FINGERPRINT);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (id == session) onError(TYPE_FINGERPRINT, errorCode, errString);
                    }
                }, mainHandler);
    }

    public boolean isOpenSoterFaceAuth() {
        return isOpen(KEY_FACE);
    }

    public void openSoterFaceAuth(FragmentActivity activity) {
        openSoter(activity, TYPE_FACE);
    }

    public void closeSoterFaceAuth() {
        setOpen(KEY_FACE, false);
    }

    public void authenticateWithSoterFace(FragmentActivity activity) {
        remember(activity);
        if (!checkSoter(activity, TYPE_FACE)) return;
        startPrompt(activity, TYPE_FACE, false);
    }

    /** Stops the running authentication; its later results are dropped. */
    public void cancelAuth() {
        // Bumped before cancelling so the cancel error the platform may then deliver is stale, not
        // reported as a user cancel.
        session++;
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
            fingerprintSignal = null;
        }
        if (prompt != null) {
            prompt.cancelAuthentication();
            prompt = null;
        }
    }

    public void releaseAll() {
        cancelAuth();
        // From here on no events are delivered until setBiometricAuthCallback is called again.
        callback = null;
    }

    /**
     * Diagnostic text; each call reruns every support check against the remembered context.
     */
    public String getBiometricSupportInfo() {
        Context context = appContext;
        if (context == null) {
            return "BiometricAuthManager not initialised";
        }
        return "SDK " + Build.VERSION.SDK_INT
                + "\ncanAuthenticate: " + canAuthenticate(context).getErrorMsg()
                + "\nfingerprint: " + isSupportFingerprintAuth(context).getErrorMsg()
                + (isOpenSoterFingerprintAuth() ? " (opened)" : "")
                + "\nface: " + isSupportFaceAuth(context).getErrorMsg()
                + (isOpenSoterFaceAuth() ? " (opened)" : "")
                + "\nsystem: " + (isOpenSysBiometricAuth() ? "opened" : "not opened");
    }

    private void openSoter(FragmentActivity activity, int type) {
        remember(activity);
        // Opening a fingerprint or face method only checks device support, with no authentication;
        // the flag is written only on success, while the callback hears either way.
        BiometricCheckResult check = type == TYPE_FINGERPRINT
                ? isSupportFingerprintAuth(activity) : isSupportFaceAuth(activity);
        if (check.isSuccess()) {
            setOpen(type == TYPE_FINGERPRINT ? KEY_FINGERPRINT : KEY_FACE, true);
        }
        BiometricAuthCallback cb = callback;
        if (cb == null) return;
        if (check.isSuccess()) {
            cb.onOpenSoterAuthSucceeded(type);
        } else {
            cb.onOpenSoterAuthFailed(type);
        }
    }

    private boolean checkSoter(Context context, int type) {
        BiometricAuthCallback cb = callback;
        boolean opened = type == TYPE_FINGERPRINT ? isOpenSoterFingerprintAuth() : isOpenSoterFaceAuth();
        // The opened flag is tested before device support, and the two failures go to different
        // callback methods.
        if (!opened) {
            if (cb != null) cb.onAuthenticationSoterError(ERR_NOT_OPENED, type == TYPE_FINGERPRINT ? "指纹识别未开通" : "面容识别未开通");
            return false;
        }
        BiometricCheckResult check = type == TYPE_FINGERPRINT
                ? isSupportFingerprintAuth(context) : isSupportFaceAuth(context);
        if (!check.isSuccess()) {
            if (cb != null) cb.onAuthenticationError(type, ERR_NOT_SUPPORTED, check.getErrorMsg());
            return false;
        }
        return true;
    }

    private void startPrompt(FragmentActivity activity, final int type, final boolean opening) {
        cancelAuth();
        final int id = session;
        // The title falls back from the custom title to a face or generic default; an empty
        // subtitle becomes null so none is shown. A negative button text is required when device
        // credentials are not allowed, as here.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(!TextUtils.isEmpty(promptTitle) ? promptTitle
                        : type == TYPE_FACE ? "验证面容" : "生物识别验证")
                .setSubtitle(TextUtils.isEmpty(promptSubTitle) ? null : promptSubTitle)
                .setNegativeButtonText("取消")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build();
        prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        if (id != session) return;
                        // Cleared on the final result so a later cancelAuth does not cancel a
                        // finished prompt.
                        prompt = null;
                        if (opening) {
                            setOpen(KEY_SYS, true);
                            BiometricAuthCallback cb = callback;
                            if (cb != null) cb.onOpenSysAuthSucceeded();
                        } else {
                            onSucceeded(type);
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // While opening, a rejected attempt is not reported; only the final
                        // success or error counts.
                        if (id == session && !opening) onFailed(type);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        if (id != session) return;
                        prompt = null;
                        if (opening) {
                            BiometricAuthCallback cb = callback;
                            if (cb != null) cb.onOpenSysAuthFailed();
                        } else {
                            onError(type, errorCode, errString);
                        }
                    }
                });
        BiometricAuthCallback cb = callback;
        // Opening runs without start events; the system type gets onAuthenticationStart but no
        // dialog events, since the prompt is the system's own UI.
        if (!opening && cb != null) {
            if (type != TYPE_SYSTEM) cb.onShowAuthDialog(type);
            cb.onAuthenticationStart();
        }
        prompt.authenticate(info);
    }

    private void onSucceeded(int type) {
        // Cleared so a later cancelAuth does not cancel a finished fingerprint operation; prompt
        // is cleared by its own callback.
        fingerprintSignal = null;
        BiometricAuthCallback cb = callback;
        if (cb == null) return;
        // Non-system types get the dialog hide event; true here marks success, while onError
        // passes false.
        if (type != TYPE_SYSTEM) cb.onHideAuthDialog(true);
        cb.onAuthenticationSucceeded();
    }

    private void onFailed(int type) {
        BiometricAuthCallback cb = callback;
        if (cb == null) return;
        // Non-system types are asked to prompt once again before the failure is reported.
        if (type != TYPE_SYSTEM) cb.onNotifyAuthDialogOnceAgain(type);
        cb.onAuthenticationFailed(type);
    }

    private void onError(int type, int errorCode, CharSequence errString) {
        fingerprintSignal = null;
        BiometricAuthCallback cb = callback;
        if (cb == null) return;
        if (type != TYPE_SYSTEM) cb.onHideAuthDialog(false);
        // Cancel codes become onAuthenticationCancelled, both lockout codes become ERR_LOCKOUT
        // with the platform text, and any other code passes through with its own number and text.
        switch (errorCode) {
            case ERROR_CANCELED:
            case ERROR_USER_CANCELED:
            case ERROR_NEGATIVE_BUTTON:
                cb.onAuthenticationCancelled(type);
                break;
            case ERROR_LOCKOUT:
            case ERROR_LOCKOUT_PERMANENT:
                cb.onAuthenticationError(type, ERR_LOCKOUT, String.valueOf(errString));
                break;
            default:
                cb.onAuthenticationError(type, errorCode, String.valueOf(errString));
        }
    }

    private FingerprintManager fingerprintManager(Context context) {
        // FingerprintManager exists only from Android M; null here reads as no hardware.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;
        return context.getSystemService(FingerprintManager.class);
    }

    private void remember(Context context) {
        // Null leaves the last remembered context in place.
        if (context != null) appContext = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private boolean isOpen(String key) {
        SharedPreferences prefs = prefs();
        // False while no context is remembered or the key was never written.
        return prefs != null && prefs.getBoolean(key, false);
    }

    private void setOpen(String key, boolean open) {
        SharedPreferences prefs = prefs();
        // apply writes to disk in the background; isOpen sees the new value at once.
        if (prefs != null) prefs.edit().putBoolean(key, open).apply();
    }
}
