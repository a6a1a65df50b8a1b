/*
 * Drives BiometricAuthManager against Robolectric's shadows of BiometricManager,
 * FingerprintManager and BiometricPrompt. A Recorder turns every callback into a short tag in
 * events. Each test sets the shadow state, calls the manager, drains the main looper and compares
 * the whole tag sequence with one assertion. releaseAll runs after every test, since the manager
 * comes from getInstance and each test attaches its own recorder.
 */
package com.garlalia.biometric

import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garlalia.biometric.model.BiometricAuthCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager

@RunWith(RobolectricTestRunner::class)
class BiometricAuthManagerTest {

    /**
     * JUnit builds one instance per test, so each test starts with an empty list.
     */
    private val events = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val manager = BiometricAuthManager.getInstance().setBiometricAuthCallback(Recorder(events))

    @After
    fun release() = manager.releaseAll()

    @Test
    fun deviceWithoutSensorIsNotSupported() {
        // canAuthenticate set to false on the shadow makes both support checks fail with their
        // unsupported messages. Opening fingerprint auth then reports a failure for type 1 and
        // leaves it closed.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        assertEquals("设备不支持生物识别", manager.canAuthenticate(activity).errorMsg)
        assertEquals("设备不支持指纹识别", manager.isSupportFingerprintAuth(activity).errorMsg)
        manager.openSoterFingerprintAuth(activity)
        assertFalse(manager.isOpenSoterFingerprintAuth())
        assertEquals(listOf("openSoterFailed:1"), events)
    }

    /**
     * With hardware detected and one enrolled print, opening succeeds. One failed read followed by
     * a match must give this order: the dialog shows for type 1, authentication starts, the
     * failure asks once again and then reports failed, and on success the dialog hides before
     * succeeded is reported.
     */
    @Test
    fun fingerprintMatchesAreReportedAsTheSensorAnswers() {
        val sensor = Shadow.extract<ShadowFingerprintManager>(activity.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
        manager.openSoterFingerprintAuth(activity)
        assertTrue(manager.isOpenSoterFingerprintAuth())

        manager.authenticateWithSoterFingerprint(activity)
        sensor.authenticationFails()
        sensor.authenticationSucceeds()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("openSoterSucceeded:1", "show:1", "start", "again:1", "failed:1", "hide:true", "succeeded"), events)
    }

    /**
     * The system prompt counts as open only after a successful authentication. An error with code
     * 7 reports openSysFailed and leaves it closed. A later success reports openSysSucceeded and
     * opens it.
     */
    @Test
    fun systemPromptOpensOnlyAfterASuccessfulMatch() {
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        assertTrue(manager.canAuthenticate(activity).isSuccess)

        manager.openSysBiometricAuth(activity)
        // Idling first lets the prompt be shown, so the shadow has a current session to answer.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isOpenSysBiometricAuth())

        manager.openSysBiometricAuth(activity)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.isOpenSysBiometricAuth())
        assertEquals(listOf("openSysFailed", "openSysSucceeded"), events)
    }

    /**
     * Each tag carries the biometric type or error code where the callback has one. Any unexpected
     * callback, such as loading or cancelled, breaks a sequence assertion.
     */
    private class Recorder(val events: MutableList<String>) : BiometricAuthCallback {
        override fun onShowLoading(msg: String?) { events += "loading" }
        override fun onHideLoading() { events += "hideLoading" }
        override fun onShowAuthDialog(biometricType: Int) { events += "show:$biometricType" }
        override fun onHideAuthDialog(isSuccess: Boolean) { events += "hide:$isSuccess" }
        override fun onNotifyAuthDialogOnceAgain(biometricType: Int) { events += "again:$biometricType" }
        override fun onAuthenticationStart() { events += "start" }
        override fun onAuthenticationSucceeded() { events += "succeeded" }
        override fun onAuthenticationError(biometricType: Int, errCode: Int, errMsg: String?) { events += "error:$biometricType:$errCode" }
        override fun onAuthenticationFailed(biometricType: Int) { events += "failed:$biometricType" }
        override fun onAuthenticationCancelled(biometricType: Int) { events += "cancelled:$biometricType" }
        override fun onAuthenticationSoterError(errCode: Int, errMsg: String?) { events += "soterError:$errCode" }
        override fun onOpenSoterAuthSucceeded(biometricType: Int) { events += "openSoterSucceeded:$biometricType" }
        override fun onOpenSoterAuthFailed(biometricType: Int) { events += "openSoterFailed:$biometricType" }
        override fun onOpenSysAuthSucceeded() { events += "openSysSucceeded" }
        override fun onOpenSysAuthFailed() { events += "openSysFailed" }
    }
}
