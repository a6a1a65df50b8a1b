/*
 * Exercises the signed-in parts of the app under Robolectric, with a screen 1200dp tall: the tab
 * bar, home widgets, messages, the colleague directory, the profile, phone and password changes,
 * feedback, and settings. Each test runs in a single AppHost scope, mostly starting from signedIn,
 * moves through screens by view id or visible text, and asserts destination Activity classes,
 * shown texts, toasts, outgoing intents and values from host.backend. The private helpers wrap the
 * repeated work: text assertions over a view tree, filling single-input form fields, synthetic
 * touch sequences for the captcha slider and the pattern lock, password login, and opening
 * settings.
 */
package com.garlalia.merchant.host

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garlalia.merchant.R
import com.garlalia.merchant.view.approval.list.ApprovalListActivity
import com.garlalia.merchant.view.clue.ClueHomeActivity
import com.garlalia.merchant.view.contract.ContractHomeActivity
import com.garlalia.merchant.view.home.ContactsDetailActivity
import com.garlalia.merchant.view.home.ContactsSearchActivity
import com.garlalia.merchant.view.home.MainActivity
import com.garlalia.merchant.view.home.MsgDetailActivity
import com.garlalia.merchant.view.home.MsgSettingActivity
import com.garlalia.merchant.view.login.LoginActivity
import com.garlalia.merchant.view.login.SetPatternLockActivity
import com.garlalia.merchant.view.order.OrderListActivity
import com.garlalia.merchant.view.pk.PkMainActivity
import com.garlalia.merchant.view.stu.StudentHomeActivity
import com.garlalia.merchant.view.web.WebActivity
import com.garlalia.merchant.view.wode.AboutUsActivity
import com.garlalia.merchant.view.wode.FeedbackActivity
import com.garlalia.merchant.view.wode.SettingActivity
import com.garlalia.merchant.view.wode.UpdatePhoneActivity
import com.garlalia.merchant.view.wode.UpdatePwdActivity
import com.garlalia.merchant.view.wode.UserInfoActivity
import com.garlalia.merchant.widget.puzzle.Puzzle
import com.garlalia.merchant.widget.puzzle.SlideBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MainJobsTest {

    private fun AppHost.texts(root: View = screen()) = visibleTexts(root)

    /**
     * Each missing text fails with the full list of visible texts under root.
     */
    private fun AppHost.assertShows(vararg texts: String, root: View = screen()) =
        texts.forEach { assertTrue("\"$it\" not in ${texts(root)}", it in texts(root)) }

    private fun AppHost.view(id: Int): View = current.findViewById(id)

    /**
     * Each form widget holds its own EditText with id sifv_et_single_input, so the form id picks
     * which field gets the text.
     */
    private fun AppHost.input(form: Int, text: String) =
        view(form).findViewById<EditText>(R.id.sifv_et_single_input).setText(text)

    /**
     * The cast throws if the id does not name a CompoundButton.
     */
    private fun AppHost.checked(id: Int) = (view(id) as CompoundButton).isChecked

    private fun showingDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun touch(v: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Every event shares one down time, and event times step by 20 ms per point.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0))
        }
    }

    /** Drags the captcha's piece onto its gap. */
    private fun AppHost.solveCaptcha(): android.app.Activity {
        // The captcha is taken from the most recent dialog, so it must be the last dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        val gap = dialog.findViewById<Puzzle>(R.id.scd_puzzle).getCurRandomX()
        // Always laid out at 1000x100, so the travel width minus height is 900 and the drag starts
        // at x = 50.
        val slide = dialog.findViewById<SlideBar>(R.id.scd_slide).apply { layout(0, 0, 1000, 100) }
        // For example, a gap of 0.3 gives x = 50 + 0.3 / 0.9 * 900 = 350.
        val x = 50f + gap / 0.9f * (slide.width - slide.height)
        touch(slide, 50f to 50f, x to 50f, x to 50f)
        return follow()
    }

    /** Draws the pattern through the cells [cells] (0..8, row by row). */
    private fun AppHost.drawPattern(vararg cells: Int) {
        val lock = view(R.id.spla_plv_lock)
        // The last cell's point is added again, so cells 0, 1, 2, 5 give DOWN at 0, MOVE at 1, 2
        // and 5, then UP at 5.
        touch(lock, *cells.map { (it % 3 * 3 + 1) * lock.width / 8f to (it / 3 * 3 + 1) * lock.height / 8f }.toTypedArray(),
            (cells.last() % 3 * 3 + 1) * lock.width / 8f to (cells.last() / 3 * 3 + 1) * lock.height / 8f)
        follow()
    }

    /** On the login screen: agrees to the privacy terms if asked, and logs in with a password. */
    private fun AppHost.logIn(phone: String, password: String): android.app.Activity {
        // Presses confirm only on showing dialogs that have pd_tv_confirm; other dialogs are
        // skipped by the safe call.
        showingDialogs().forEach { it.findViewById<View>(R.id.pd_tv_confirm)?.press() }
        follow()
        tap(R.id.la_tv_use_pwd)
        type(R.id.la_et_account, phone)
        type(R.id.la_et_password, password)
        tap(R.id.la_tv_login)
        return solveCaptcha()
    }

    private fun AppHost.openSettings(): android.app.Activity {
        // Unlike the helper in LoginJobsTest, this one assumes the current screen already has the
        // tab bar.
        tap(R.id.ma_ll_page_wode)
        return tap(R.id.wpf_ll_setting)
    }

    @Test
    fun job18_tabHost() = AppHost().use { host ->
        assertEquals(MainActivity::class.java, host.signedIn().javaClass)
        host.assertShows("首页", "消息", "通讯录", "我的")
        val pager = host.view(R.id.ma_vp_content) as ViewPager
        val select = host.current.getColor(R.color.text_page_select)
        listOf(R.id.ma_ll_page_contacts to R.id.ma_tv_page_contacts_text, R.id.ma_ll_page_wode to R.id.ma_tv_page_wode_text,
            R.id.ma_ll_page_msg to R.id.ma_tv_page_msg_text, R.id.ma_ll_page_home to R.id.ma_tv_page_home_text).forEach { (tab, text) ->
            host.tap(tab)
            // Each tab view's tag is expected to hold its pager index.
            assertEquals(host.view(tab).tag, pager.currentItem)
            assertEquals(select, (host.view(text) as TextView).currentTextColor)
        }
        // The last tab tapped is home, so the pager must end on page 0.
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun job19_homeBanner() = AppHost().use { host ->
        host.signedIn()
        // Presses the first view found with the banner image id, then follow() picks up the
        // WebActivity it opens.
        host.find { it.id == R.id.hbti_iv_img }!!.press()
        val web = host.follow()
        assertEquals(WebActivity::class.java, web.javaClass)
        assertEquals("https://www.example.org/news/1", web.intent.getStringExtra("url"))
    }

    @Test
    fun job20_approvalCounter() = AppHost().use { host ->
        host.signedIn()
        // The approval counter shows the count served by the test backend.
        assertEquals("6", (host.view(R.id.hpf_tv_comm_approve_num) as TextView).text.toString())
        assertEquals(ApprovalListActivity::class.java, host.tap(R.id.hpf_ll_comm_approve).javaClass)
    }

    @Test
    fun job21_functionGrid() = AppHost().use { host ->
        host.signedIn()
        mapOf("线索" to ClueHomeActivity::class.java, "学员" to StudentHomeActivity::class.java,
            "订单" to OrderListActivity::class.java, "合同" to ContractHomeActivity::class.java).forEach { (tile, screen) ->
            assertEquals(screen, host.tap(tile).javaClass)
            // Going back after each tile returns to Main, so the next tile can be found.
            host.back()
        }
    }

    @Test
    fun job23_pkScreens() = AppHost().use { host ->
        host.start(Intent(RuntimeEnvironment.getApplication(), PkMainActivity::class.java))
        host.assertShows("活动详情", "排行")
        host.tap("排行")
        assertEquals(1, (host.view(R.id.pma_vp_pager) as ViewPager).currentItem)
        host.tap(R.id.base_core_stv_fl_action)
        host.assertShows("微博", "朋友圈", "微信", "QQ")
    }

    @Test
    fun job24_messages() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_msg)
        // Rooting the lookup at the message list keeps texts from elsewhere on the screen from
        // matching.
        host.assertShows("百团PK", "客户通知", "系统通知", root = host.view(R.id.mpf_rv_content))
        assertEquals(MsgDetailActivity::class.java, host.tap("客户通知").javaClass)
        host.assertShows("消息列表", "新PK发布啦，努力完成吧！", "PK倒计时通知！", "PK结果发布通知！")
        assertEquals(MsgSettingActivity::class.java, host.tap(R.id.base_core_stv_fl_action).javaClass)
        host.assertShows("消息设置")
    }

    @Test
    fun job25_colleagueDirectory() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_contacts)
        val list = host.view(R.id.cpf_rv_content)
        host.assertShows("张明", "李华", "王芳", "赵强", root = list)
        // A colleague absent from the served list must not appear.
        assertFalse("陈静" in host.texts(list))
    }

    @Test
    fun job25_aTurnedScreenKeepsTheDirectory() = AppHost().use { host ->
        host.signedIn()
        // The screen is turned before the contacts tab is opened, and the list is expected to load
        // just the same.
        host.turn()
        host.tap(R.id.ma_ll_page_contacts)
        host.assertShows("张明", "李华", root = host.view(R.id.cpf_rv_content))
    }

    @Test
    fun job26_colleagueSearch() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_contacts)
        assertEquals(ContactsSearchActivity::class.java, host.tap(R.id.cpi_fl_search).javaClass)
        host.tap(R.id.base_core_sstv_tv_search)
        // A search with no keyword is expected to list no one.
        assertFalse("张明" in host.texts())
        // The keyword matches only one colleague; others such as 张明 must drop out.
        host.type(R.id.base_core_sstv_et_input, "教务")
        host.tap(R.id.base_core_sstv_tv_search)
        host.assertShows("王芳")
        assertFalse("张明" in host.texts())
        assertEquals(ContactsDetailActivity::class.java, host.tap("王芳").javaClass)
    }

    @Test
    fun job27_colleagueCard() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_contacts)
        assertEquals(ContactsDetailActivity::class.java, host.tap("张明").javaClass)
        host.assertShows("张明", "销售一部", "zhangming@example.com", "13800000000")
        host.tap(R.id.cda_iv_mobile_call)
        host.tap(R.id.cda_iv_mobile_sendsms)
        host.tap(R.id.cda_iv_email_send)
        // Destructured in the order of the three taps above: dial, SMS, then the mail chooser.
        val (dial, sms, chooser) = host.external
        assertEquals(Intent.ACTION_DIAL to "tel:13800000000", dial.action to dial.dataString)
        assertEquals(Intent.ACTION_SENDTO to "smsto:13800000000", sms.action to sms.dataString)
        // The mail intent sits inside the chooser's EXTRA_INTENT, with the address list in
        // EXTRA_EMAIL.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("zhangming@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun job28_mineHeader() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_wode)
        host.assertShows("张明", "用户ID 1")
        assertEquals(UserInfoActivity::class.java, host.tap(R.id.wpf_sl_user).javaClass)
    }

    @Test
    fun job29_profileViewAndEdit() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_wode)
        host.tap(R.id.wpf_sl_user)
        host.assertShows("1", "张明", "销售一部", "男", "13800000000")
        host.tap(R.id.uia_stfv_gender)
        host.tap("女")
        // An address with no dot after the @ is expected to be rejected, while the next one, which
        // has a dot, is accepted.
        host.input(R.id.uia_stfv_email, "zm@example")
        host.tap(R.id.base_core_stv_fl_action)
        assertEquals("邮箱格式不正确", lastToast())
        host.input(R.id.uia_stfv_email, "zm@example.cn")
        host.tap(R.id.base_core_stv_fl_action)
        assertEquals("修改成功", lastToast())
        host.back()
        host.tap(R.id.wpf_sl_user)
        // Reopening the profile shows the saved gender and email, so the change persisted.
        host.assertShows("女", "zm@example.cn")
    }

    @Test
    fun job29_aSaveThatFailsSaysSo() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_wode)
        host.tap(R.id.wpf_sl_user)
        host.backend.stop()
        // Clearing earlier toasts makes sure any toast seen afterwards came from the failed save.
        ShadowToast.reset()
        host.tap(R.id.base_core_stv_fl_action)
        assertTrue(lastToast() != null)
    }

    @Test
    fun job30_changePhone() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_wode)
        host.tap(R.id.wpf_sl_user)
        assertEquals(UpdatePhoneActivity::class.java, host.tap(R.id.uia_stfv_phone).javaClass)
        assertEquals("13800000000", (host.view(R.id.upa_et_phone) as EditText).text.toString())
        host.tap(R.id.upa_tv_send_code)
        host.solveCaptcha()
        val code = host.backend.smsCode("13800000000")!!
        // A leading "9" makes the code wrong while keeping the real digits.
        host.type(R.id.upa_et_code, "9$code")
        host.tap(R.id.upa_tv_submit)
        host.solveCaptcha()
        assertEquals("验证码错误", lastToast())
        host.type(R.id.upa_et_code, code)
        host.tap(R.id.upa_tv_submit)
        host.solveCaptcha()
        // The correct code for the old number leads to the step for binding a new one.
        host.assertShows("新绑定手机号")
        host.type(R.id.upa_et_phone, "13912345678")
        assertTrue(host.view(R.id.upa_tv_send_code).isEnabled)
        host.tap(R.id.upa_tv_send_code)
        host.solveCaptcha()
        host.type(R.id.upa_et_code, host.backend.smsCode("13912345678")!!)
        host.tap(R.id.upa_tv_submit)
        assertEquals(LoginActivity::class.java, host.solveCaptcha().javaClass)
        // Picks the showing dialog that carries the success text, then dismisses it through its
        // own button.
        val notice = showingDialogs().first { "手机号修改成功，请重新登录" in host.texts(it.window!!.decorView) }
        host.tap("知道了", notice.window!!.decorView)
        // The login uses the new number, and logIn first confirms any consent dialog.
        host.logIn("13912345678", "merchant123")
        assertEquals("登录成功", lastToast())
        assertEquals(SetPatternLockActivity::class.java, host.current.javaClass)
    }

    @Test
    fun job31_changePassword() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_wode)
        assertEquals(UpdatePwdActivity::class.java, host.tap(R.id.wpf_ll_update_pwd).javaClass)
        host.tap(R.id.base_core_stv_fl_action)
        assertEquals("请输入旧密码", lastToast())
        // Each round fills one more field and expects the toast for the next missing or mismatched
        // one.
        listOf(Triple(R.id.upa_sifv_old_pwd, "wrong1", "请输入新密码"), Triple(R.id.upa_sifv_new_pwd, "newpass9", "请再次输入新密码"),
            Triple(R.id.upa_sifv_new_pwd_again, "newpass8", "两次密码输入不一致")).forEach { (field, value, toast) ->
            host.input(field, value)
            host.tap(R.id.base_core_stv_fl_action)
            assertEquals(toast, lastToast())
        }
        host.input(R.id.upa_sifv_new_pwd_again, "newpass9")
        host.tap(R.id.base_core_stv_fl_action)
        // All the fields are valid but the old password is wrong, so the server's error is
        // expected.
        assertEquals("原密码错误", lastToast())
        host.input(R.id.upa_sifv_old_pwd, "merchant123")
        assertEquals(MainActivity::class.java, host.tap(R.id.base_core_stv_fl_action).javaClass)
        assertEquals("密码修改成功", lastToast())
        host.openSettings()
        assertEquals(LoginActivity::class.java, host.tap(R.id.sa_btn_logout).javaClass)
        // The new password is expected to work after logout.
        host.logIn("13800000000", "newpass9")
        assertEquals("登录成功", lastToast())
    }

    @Test
    fun job32_feedback() = AppHost().use { host ->
        host.signedIn()
        host.tap(R.id.ma_ll_page_wode)
        assertEquals(FeedbackActivity::class.java, host.tap(R.id.wpf_ll_suggest).javaClass)
        host.input(R.id.fba_sifv_input, "希望增加夜间模式")
        assertFalse(host.checked(R.id.fba_sb_anonymous))
        host.tap(R.id.fba_sb_anonymous)
        assertTrue(host.checked(R.id.fba_sb_anonymous))
        // Submitting leaves the user on FeedbackActivity.
        assertEquals(FeedbackActivity::class.java, host.tap(R.id.fba_tv_submit).javaClass)
    }

    @Test
    fun job33_quickLoginSwitches() = AppHost().use { host ->
        host.signedIn()
        host.openSettings()
        assertFalse(host.checked(R.id.sa_sb_pattern))
        assertEquals(SetPatternLockActivity::class.java, host.tap(R.id.sa_sb_pattern).javaClass)
        // The first draw sets the pattern and the second confirms it, which returns to
        // SettingActivity.
        host.drawPattern(0, 1, 2, 5)
        host.drawPattern(0, 1, 2, 5)
        assertEquals(SettingActivity::class.java, host.current.javaClass)
        // Leaving settings and reopening them rereads the switch state.
        host.back()
        host.tap(R.id.wpf_ll_setting)
        assertTrue(host.checked(R.id.sa_sb_pattern))
        host.tap(R.id.sa_sb_pattern)
        host.back()
        host.tap(R.id.wpf_ll_setting)
        assertFalse(host.checked(R.id.sa_sb_pattern))
    }

    @Test
    fun job34_clearCache() = AppHost().use { host ->
        host.signedIn()
        // 3 * 1024 * 1024 = 3145728 bytes, which settings is expected to show as "3.00M".
        File(RuntimeEnvironment.getApplication().cacheDir, "cached.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        host.openSettings()
        assertEquals("3.00M", (host.view(R.id.sa_tv_cache_size) as TextView).text.toString())
        // press() does not follow, so the in-progress label can be read before follow().
        host.view(R.id.sa_ll_clear_cache).press()
        host.assertShows("清理中...")
        host.follow()
        assertEquals("清理成功", lastToast())
        assertEquals("0M", (host.view(R.id.sa_tv_cache_size) as TextView).text.toString())
    }

    @Test
    fun job35_logout() = AppHost().use { host ->
        host.signedIn()
        host.openSettings()
        assertEquals(LoginActivity::class.java, host.tap(R.id.sa_btn_logout).javaClass)
        // A fresh launch after logout also lands on LoginActivity.
        assertEquals(LoginActivity::class.java, host.launch().javaClass)
    }

    @Test
    fun job36_aboutUs() = AppHost().use { host ->
        host.signedIn()
        host.openSettings()
        assertEquals(AboutUsActivity::class.java, host.tap(R.id.sa_ll_about_us).javaClass)
        assertEquals("1.0.0", (host.view(R.id.aua_tv_version) as TextView).text.toString())
        // Each link opens WebActivity with a url built from its page name, and back returns to the
        // about screen.
        listOf(R.id.aua_tv_agreement to "user-agreement", R.id.aua_tv_privacy to "privacy-policy").forEach { (link, page) ->
            val web = host.tap(link)
            assertEquals(WebActivity::class.java, web.javaClass)
            assertEquals("http://webview.app.example/$page.html", web.intent.getStringExtra("url"))
            host.back()
        }
    }
}
