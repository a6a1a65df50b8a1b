/*
 * Drives the app's sign-in flows under Robolectric, from privacy consent and password or SMS login
 * to quick login by pattern, fingerprint or face, token routing on launch and the update prompt.
 * Each test opens one or more AppHost scopes, steers screens with taps, typing and synthetic touch
 * gestures, and asserts which Activity comes next and which texts, dialogs or toasts appear. State
 * carried from one scope to the next lives in BasicDataProxy, the Room database "garlalia" and the
 * Robolectric shadows, and BasicDataProxy.logoutSuccess runs before every test. The private
 * helpers at the end seed that state and build the composite gestures, such as solving the slide
 * captcha and drawing lock patterns.
 */
package com.garlalia.merchant.host

import android.app.Activity
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.room.Room
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.BiometricInfoEntity
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.di.NetworkModule
import com.garlalia.merchant.view.home.MainActivity
import com.garlalia.merchant.view.login.AuthFaceIDActivity
import com.garlalia.merchant.view.login.AuthTouchIDActivity
import com.garlalia.merchant.view.login.ForgotPwdActivity
import com.garlalia.merchant.view.login.LoginActivity
import com.garlalia.merchant.view.login.QuickLoginActivity
import com.garlalia.merchant.view.login.SetPatternLockActivity
import com.garlalia.merchant.view.order.OrderListActivity
import com.garlalia.merchant.view.wode.SettingActivity
import com.garlalia.merchant.view.wode.UserInfoActivity
import com.garlalia.merchant.widget.puzzle.Puzzle
import com.garlalia.merchant.widget.puzzle.SlideBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * One Application instance is shared by the system-service lookups, the package-manager shadow
     * and the Room builder in usedBefore.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "13800000000"
    /**
     * storedSession saves this token, and job02 expects it to route to QuickLoginActivity once
     * usedBefore has seeded a quick-login record.
     */
    private val expired = "seed-expired-token-13800000000"

    /**
     * Runs before each test, so no test depends on a session left behind by an earlier one.
     */
    @Before
    fun freshInstall() = BasicDataProxy.logoutSuccess()

    @Test
    fun job01_appStartUp() {
        AppHost().use { host ->
            assertEquals(LoginActivity::class.java, host.launch().javaClass)
            assertTrue(host.visibleTexts(host.screen()).any { "《隐私政策》" in it })
            val channels = app.getSystemService(NotificationManager::class.java).notificationChannels
            // The whole list is compared, so an extra channel or a renamed one fails the test.
            assertEquals(listOf("蓝鹦默认通道"), channels.map { it.name.toString() })
        }
    }

    @Test
    fun job02_splashRouting() {
        AppHost().use { host ->
            assertEquals(LoginActivity::class.java, host.launch().javaClass)
            // The consent confirmed in this first scope carries into the later scopes of this
            // test; job07 shows that a second launch does not ask again.
            host.tap(R.id.pd_tv_confirm)
        }
        AppHost().use { host -> assertEquals(MainActivity::class.java, host.signedIn().javaClass) }
        AppHost().use { host ->
            assertEquals(LoginActivity::class.java, host.storedSession("token-the-backend-never-issued").javaClass)
            // dialogTexts only reads dialogs that are still showing, so a dialog that has already
            // been dismissed does not satisfy this check.
            assertTrue("下线通知" in host.dialogTexts())
        }
        // Seeds pattern "0125" for user "1", the same id storedSession signs in with.
        usedBefore("0125")
        AppHost().use { host -> assertEquals(QuickLoginActivity::class.java, host.storedSession(expired).javaClass) }
    }

    @Test
    fun job03_tokenErrorInsideMain() {
        AppHost().use { host ->
            host.signedIn()
            // The competing login goes through NetworkModule's service, and afterwards opening a
            // tile is expected to land on LoginActivity.
            otherDeviceLogsIn()
            assertEquals(LoginActivity::class.java, host.tap("订单").javaClass)
            host.tap(R.id.pd_tv_confirm)
            assertTrue("下线通知" in host.dialogTexts())
        }
        AppHost().use { host ->
            host.signedIn()
            BasicDataProxy.refreshToken(expired) // the session runs out while Main is open
            assertEquals(QuickLoginActivity::class.java, host.tap("订单").javaClass)
        }
    }

    @Test
    fun job04_tokenRefreshAfterQuickLogin() {
        // The seeded pattern "0125" matches the cells drawn below: 0, 1, 2, then 5.
        usedBefore("0125")
        AppHost().use { host ->
            host.storedSession(expired)
            assertEquals(MainActivity::class.java, host.draw(R.id.qla_plv_pattern_lock, 0, 1, 2, 5).javaClass)
            // The text lookup is rooted at the new Activity's decor view, so it searches the
            // screen the pattern led to.
            assertEquals(OrderListActivity::class.java, host.tap("订单", host.current.window.decorView).javaClass)
        }
        AppHost().use { host ->
            host.storedSession(expired)
            otherDeviceLogsIn()
            // The correct pattern now ends on LoginActivity because the session was taken over by
            // the other device.
            assertEquals(LoginActivity::class.java, host.draw(R.id.qla_plv_pattern_lock, 0, 1, 2, 5).javaClass)
        }
    }

    @Test
    fun job05_updateCheck() {
        // The installed PackageInfo is mutable, so each versionName set below takes effect on the
        // next signedIn, where the update check reads it.
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        AppHost().use { host ->
            installed.versionName = "0.9.6"
            host.signedIn()
            assertTrue(host.screen().findViewById<View>(R.id.tv_close).isShown)
            host.tap(R.id.tv_update)
            assertEquals("无法自动更新，请前往应用商店更新", lastToast())
            assertNull(host.screen().findViewById<View>(R.id.tv_update))
            installed.versionName = "0.9.5"
            host.signedIn()
            assertFalse(host.screen().findViewById<View>(R.id.tv_close).isShown)
            // The back press goes to the latest dialog; tapping update afterwards is expected to
            // leave that dialog on screen.
            ShadowDialog.getLatestDialog().onBackPressed()
            host.tap(R.id.tv_update)
            assertTrue(host.screen().findViewById<View>(R.id.tv_update).isShown)
        }
    }

    @Test
    fun job06_cityTableImport() {
        AppHost().use { host ->
            host.signedIn()
            host.tap(R.id.ma_ll_page_wode)
            assertEquals(UserInfoActivity::class.java, host.tap(R.id.wpf_sl_user).javaClass)
            host.tap(R.id.uia_stfv_city)
            // Each name is looked up only inside the city picker's RecyclerView: province first,
            // then district.
            listOf("北京市", "东城区").forEach { host.tap(it, host.screen().findViewById(R.id.cpd_rv_city)) }
            // The failure message prints all visible texts, which helps when the combined city
            // label does not match.
            assertTrue("${host.visibleTexts()}", "北京市 北京市 东城区" in host.visibleTexts())
        }
    }

    @Test
    fun job07_privacyConsent() {
        AppHost().use { host ->
            host.launch()
            host.tap(R.id.pd_tv_cancel)
            assertTrue(host.current.isFinishing)
            host.launch()
            host.tap(R.id.pd_tv_confirm)
            // After one tap on la_iv_check, login is expected to show the check notice and no
            // captcha; a second tap at the later step lets the captcha slide appear.
            host.tap(R.id.la_iv_check)
            host.tap(R.id.la_tv_use_pwd)
            host.type(R.id.la_et_account, phone)
            host.type(R.id.la_et_password, "merchant123")
            host.tapEnabled(R.id.la_tv_login)
            assertNull(host.screen().findViewById<View>(R.id.scd_slide))
            assertTrue(host.screen().findViewById<View>(R.id.la_ll_check_notify).isShown)
            host.tap(R.id.la_iv_check)
            host.tapEnabled(R.id.la_tv_login)
            assertTrue(host.screen().findViewById<View>(R.id.scd_slide).isShown)
        }
        // A new scope in the same test: consent given above is remembered, so no confirm button
        // appears.
        AppHost().use { host ->
            host.launch()
            assertNull(host.screen().findViewById<View>(R.id.pd_tv_confirm))
        }
    }

    @Test
    fun job08_passwordLogin() {
        AppHost().use { host ->
            host.launch()
            host.tap(R.id.pd_tv_confirm)
            host.tap(R.id.la_tv_use_pwd)
            // Ten digits, one short of the eleven in phone, must leave the login button disabled.
            host.type(R.id.la_et_account, "1280000000")
            host.type(R.id.la_et_password, "merchant123")
            assertFalse(host.screen().findViewById<View>(R.id.la_tv_login).isEnabled)
            // passwordLogin retypes the full phone number, so only the password differs between
            // the two attempts.
            host.passwordLogin("merchant12")
            assertEquals("账号或密码错误", lastToast())
            assertEquals(SetPatternLockActivity::class.java, host.passwordLogin("merchant123").javaClass)
            assertEquals("登录成功", lastToast())
        }
    }

    @Test
    fun job09_smsLogin() {
        AppHost().use { host ->
            host.launch()
            host.tap(R.id.pd_tv_confirm)
            host.type(R.id.la_et_account, phone)
            host.sendSmsCode(R.id.la_tv_send_sms)
            val code = host.backend.smsCode(phone)!!
            // Picks a code that is sure to differ from the real one: 111111 if the backend issued
            // 000000, else 000000.
            host.type(R.id.la_et_sms_code, if (code == "000000") "111111" else "000000")
            host.tapEnabled(R.id.la_tv_login)
            host.solveCaptcha()
            assertEquals("验证码错误", lastToast())
            host.type(R.id.la_et_sms_code, code)
            host.tapEnabled(R.id.la_tv_login)
            assertEquals(SetPatternLockActivity::class.java, host.solveCaptcha().javaClass)
            assertEquals("登录成功", lastToast())
        }
    }

    @Test
    fun job12_passwordReset() {
        AppHost().use { host ->
            host.launch()
            host.tap(R.id.pd_tv_confirm)
            host.tap(R.id.la_tv_use_pwd)
            assertEquals(ForgotPwdActivity::class.java, host.tap(R.id.la_tv_forgot_pwd).javaClass)
            host.type(R.id.fpa_et_account, phone)
            host.sendSmsCode(R.id.fpa_tv_send_sms)
            host.type(R.id.fpa_et_sms_code, host.backend.smsCode(phone)!!)
            host.type(R.id.fpa_et_pwd, "newpass456")
            // The confirmation has two digits swapped, so the mismatch check must fire before any
            // captcha.
            host.type(R.id.fpa_et_pwd_again, "newpass465")
            host.tapEnabled(R.id.fpa_tv_confirm)
            assertEquals("两次密码不一致", lastToast())
            host.type(R.id.fpa_et_pwd_again, "newpass456")
            host.tapEnabled(R.id.fpa_tv_confirm)
            assertEquals(LoginActivity::class.java, host.solveCaptcha().javaClass)
            assertEquals("密码修改成功", lastToast())
            // The new password is accepted on the login screen that the reset returned to.
            assertEquals(SetPatternLockActivity::class.java, host.passwordLogin("newpass456").javaClass)
        }
    }

    @Test
    fun job13_patternQuickLogin() {
        usedBefore("0125")
        AppHost().use { host ->
            assertEquals(QuickLoginActivity::class.java, host.storedSession(expired).javaClass)
            // Only the last cell differs from the stored 0-1-2-5, so this attempt fails and a
            // remaining-tries count is expected.
            host.draw(R.id.qla_plv_pattern_lock, 0, 1, 2, 4)
            assertTrue("手势密码验证不正确，剩余尝试4次" in host.visibleTexts())
            assertEquals(MainActivity::class.java, host.draw(R.id.qla_plv_pattern_lock, 0, 1, 2, 5).javaClass)
        }
    }

    @Test
    fun job14_biometricQuickLogin() {
        val sensor = fingerprintSensor()
        // An empty pattern with touch = 1 leaves the fingerprint entry as the way in.
        usedBefore("", touch = 1)
        AppHost().use { host ->
            host.storedSession(expired)
            host.tap(R.id.qla_ll_touch_id)
            // Two failed scans, then follow(), are expected to show the fingerprint-failed text
            // with a retry button.
            sensor.authenticationFails()
            sensor.authenticationFails()
            host.follow()
            assertTrue("指纹验证失败" in host.visibleTexts(host.screen()))
            host.tap(R.id.ead_tv_auth_again)
            sensor.authenticationSucceeds()
            assertEquals(MainActivity::class.java, host.follow().javaClass)
        }
        // The face shadow settings are added on top of the fingerprint setup from the first scope.
        faceSensor()
        usedBefore("", face = 1)
        AppHost().use { host ->
            host.storedSession(expired)
            host.tap(R.id.qla_ll_face_id)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            assertEquals(MainActivity::class.java, host.follow().javaClass)
        }
    }

    @Test
    fun job15_setGesturePattern() {
        AppHost().use { host ->
            host.launch()
            host.tap(R.id.pd_tv_confirm)
            host.passwordLogin("merchant123")
            // Only three cells, below the four-point minimum; follow = false keeps the current
            // screen so its message can be read.
            host.draw(R.id.spla_plv_lock, 0, 1, 2, follow = false)
            assertTrue("请至少连接4个点" in host.visibleTexts())
            host.follow()
            // A valid first draw moves to the confirmation step; the mismatched draw that follows
            // must be rejected before the matching one finishes setup.
            host.draw(R.id.spla_plv_lock, 0, 1, 2, 5)
            assertTrue("请再次绘制您的手势密码" in host.visibleTexts())
            host.draw(R.id.spla_plv_lock, 0, 1, 2, 4, follow = false)
            assertTrue("和上次设置手势不同，请重新设置" in host.visibleTexts())
            host.follow()
            assertEquals(MainActivity::class.java, host.draw(R.id.spla_plv_lock, 0, 1, 2, 5).javaClass)
            // openSettings leaves Main first when needed, so the switch state is read from a fresh
            // SettingActivity.
            assertTrue(host.openSettings().findViewById<CompoundButton>(R.id.sa_sb_pattern).isChecked)
        }
    }

    @Test
    fun job16_touchIdOn() {
        val sensor = fingerprintSensor()
        AppHost().use { host ->
            host.signedIn()
            host.openSettings()
            assertEquals(AuthTouchIDActivity::class.java, host.tap(R.id.sa_sb_touch).javaClass)
            host.tap(R.id.afa_ll_auth)
            sensor.authenticationSucceeds()
            assertEquals(SettingActivity::class.java, host.follow().javaClass)
            assertTrue(host.openSettings().findViewById<CompoundButton>(R.id.sa_sb_touch).isChecked)
        }
    }

    @Test
    fun job17_faceIdOn() {
        faceSensor()
        AppHost().use { host ->
            host.signedIn()
            host.openSettings()
            assertEquals(AuthFaceIDActivity::class.java, host.tap(R.id.sa_sb_face).javaClass)
            host.tap(R.id.afa_ll_auth)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            assertEquals(SettingActivity::class.java, host.follow().javaClass)
            assertTrue(host.openSettings().findViewById<CompoundButton>(R.id.sa_sb_face).isChecked)
        }
    }

    private fun AppHost.storedSession(token: String): Activity {
        // The token is saved before loginSuccess, so the launch that follows routes on this token
        // with user id "1".
        BasicDataProxy.saveTempAccessToken(token)
        BasicDataProxy.loginSuccess(UserEntity("1", "", "", "", null, null))
        return launch()
    }

    /** The seed user worked in the app before (its menus are cached) and turned quick login on. */
    private fun usedBefore(pattern: String, face: Int = 0, touch: Int = 0) {
        // Signs in once in a scope of its own, then closes it before the database is written.
        AppHost().use { it.signedIn() }
        // Opens the database by the same name, "garlalia", so the app reads this record on its
        // next launch.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "garlalia").fallbackToDestructiveMigration().build()
        // The record is keyed to user "1", matching the user that storedSession installs; face and
        // touch default to 0.
        runBlocking { db.biometricInfoDao().insert(BiometricInfoEntity("1", pattern, face, touch)) }
        db.close()
    }

    /** The same account signs in on another phone. */
    private fun otherDeviceLogsIn() = runBlocking {
        val network = NetworkModule()
        // Builds the service by hand in dependency order: OkHttp client, then Retrofit, then the
        // API service.
        network.provideApiService(network.provideRetrofit(network.provideOkHttpClient()))
            .loginWithPwd("YOUR_APP_ID", "1", phone, "merchant123", "", "other", "android", "35")
    }

    /**
     * Returns the fingerprint shadow so tests can drive scan results; BiometricManager also
     * reports that it can authenticate.
     */
    private fun fingerprintSensor() = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        setIsHardwareDetected(true)
        // One enrolled fingerprint is set up, alongside hardware that reports as present.
        setDefaultFingerprints(1)
    }

    private fun faceSensor() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // Face hardware is signalled only through the package-manager feature flag and the
        // BiometricManager shadow.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FACE, true)
    }

    /**
     * Gathers visible texts from every dialog that is still showing; the !! assumes each such
     * dialog has a window.
     */
    private fun AppHost.dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { visibleTexts(it.window!!.decorView) }

    private fun AppHost.tapEnabled(id: Int): Activity {
        // Fails fast if the control is disabled, rather than letting a tap on it go unnoticed.
        assertTrue(screen().findViewById<View>(id).isEnabled)
        return tap(id)
    }

    private fun AppHost.passwordLogin(password: String): Activity {
        // Switches to password mode first, then fills in the fixed phone and the given password.
        tap(R.id.la_tv_use_pwd)
        type(R.id.la_et_account, phone)
        type(R.id.la_et_password, password)
        tapEnabled(R.id.la_tv_login)
        // The login tap opens the captcha, and solving it returns the Activity the app moves to.
        return solveCaptcha()
    }

    private fun AppHost.sendSmsCode(id: Int) {
        tapEnabled(id)
        solveCaptcha()
        // On success the button label is expected to turn into a countdown ending in " S".
        assertEquals("验证码发送成功", lastToast())
        assertTrue(screen().findViewById<TextView>(id).text.endsWith(" S"))
    }

    private fun AppHost.openSettings(): Activity {
        // Any other screen is finished, and follow() is expected to land back on Main before the
        // tab tap.
        if (current !is MainActivity) {
            current.finish()
            follow()
        }
        tap(R.id.ma_ll_page_wode)
        return tap(R.id.wpf_ll_setting)
    }

    /** Drags the captcha's slide bar until the piece sits on the gap. */
    private fun AppHost.solveCaptcha(): Activity {
        // The piece's gap position comes straight from the Puzzle view, so the drag target matches
        // this captcha.
        val gap = screen().findViewById<Puzzle>(R.id.scd_puzzle).getCurRandomX()
        val slide = screen().findViewById<SlideBar>(R.id.scd_slide)
        // Unlaid views report width 0, which would make the drag distance 0; a 1000x100 box gives
        // it room.
        if (slide.width == 0) slide.layout(0, 0, 1000, 100)
        val t = SystemClock.uptimeMillis()
        val y = slide.height / 2f
        // With the 1000x100 layout, y = 50 and x = 50 + gap / 0.9 * 900; for example, a gap of
        // 0.45 gives x = 500.
        val x = y + gap / 0.9f * (slide.width - slide.height)
        // DOWN at the left end, then MOVE and UP at x, all with one timestamp.
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x).forEach {
            slide.dispatchTouchEvent(MotionEvent.obtain(t, t, it.first, it.second, y, 0))
        }
        return follow()
    }

    /** Draws a pattern through the given cells (0-8, row by row) on the lock view [id]. */
    private fun AppHost.draw(id: Int, vararg cells: Int, follow: Boolean = true): Activity {
        val lock = current.findViewById<View>(id)
        val t = SystemClock.uptimeMillis()
        cells.forEachIndexed { i, c ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // Cell c sits in column c % 3 and row c / 3, at the 1/8, 4/8 or 7/8 mark; cell 5 maps
            // to x = 7w/8 and y = h/2.
            val x = (c % 3 * 3 + 1) * lock.width / 8f
            val y = (c / 3 * 3 + 1) * lock.height / 8f
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            // UP is sent at the last cell's point, right after its MOVE, to finish the pattern.
            if (i == cells.lastIndex) lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
        }
        // With follow = false the caller stays on the lock screen and can read its feedback
        // message.
        return if (follow) follow() else current
    }
}
