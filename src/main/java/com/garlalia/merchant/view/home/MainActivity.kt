/*
 * Runs the merchant app's main screen: a pager of up to four tab pages and a bottom bar whose tab
 * layouts carry, in their view tag, the page index each one opens. initVp builds the page list
 * through dealTabMenu, which assigns those tags, and dealPageSelected and onClick then read the
 * tags to restyle tabs and move the pager. Account-error events from EventBus send the user to a
 * login screen. The shared mUserAccountOverdueTag flag makes only the first such event take
 * effect. At start the screen also asks the view model for a version check and shows an update
 * dialog when a result arrives.
 */
package com.garlalia.merchant.view.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.databinding.ActivityMainBinding
import com.garlalia.merchant.event.AccountErrorEvent
import com.garlalia.merchant.util.CityUtil
import com.garlalia.merchant.util.havePermissionAuto
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.view.login.LoginActivity
import com.garlalia.merchant.view.login.QuickLoginActivity
import com.garlalia.merchant.viewmodel.home.MainVM
import com.garlalia.merchant.widget.update.VersionUpdateDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.garlalia.base_core.view.BaseBindingActivity

/**
 * The annotation names BaseBindingActivity as the real base class, and the class extends the
 * generated Hilt_MainActivity in its place, so mCityUtil is injected during super.onCreate, before
 * this class uses it.
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), View.OnClickListener {

    @Inject
    lateinit var mCityUtil:CityUtil

    /**
     * Created on first use, which is in initVp. The same instance is handed to the home and
     * contacts pages and observed by checkAppVersion.
     */
    private val mViewModel: MainVM by lazy { initViewModel(MainVM::class.java) }
    /**
     * Only built once a version result actually arrives.
     */
    private val mVersionUpdateDialog: VersionUpdateDialog by lazy { VersionUpdateDialog(this) }
    /**
     * Set by the first handled account error and never cleared here, so later errors are ignored
     * for the life of this instance.
     */
    private var mUserAccountOverdueTag: Boolean = false

    override fun getActivityBaseConfig(): BaseConfig = BaseConfig(
        R.layout.activity_main,
        BaseConfig.StatusBarMode.DARK
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pager's pages take this screen's view model in their constructors, so they are built
        // anew each time and not restored from saved state.
        super.onCreate(null)
        // Paired with the unregister in onDestroy. Events are delivered on the main thread to
        // onMessageEvent.
        EventBus.getDefault().register(this)
        // The coroutine is tied to this activity's lifecycle and is cancelled on destroy. The
        // pager setup and version check below do not wait for it.
        lifecycleScope.launch {
            mCityUtil.initCity(this@MainActivity)
        }
        initVp()
        checkAppVersion()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Back sends the whole task to the background instead of finishing, so this screen and its
     * pages stay alive. Other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AccountErrorEvent) {
        // errcode 0 leads to the quick-login path and 1 to a full logout. Any other code is
        // ignored.
        if(event.errcode == 0) {
            refreshToken()
        } else if(event.errcode == 1) {
            logout()
        }
    }

    /**
     * Example: if "message" is not permitted, home gets tag 0, contacts 1, mine 2 and message -1,
     * and the pager holds three pages.
     */
    private fun initVp() {
        val fragments: ArrayList<Fragment> = arrayListOf()
        dealTabMenu(mBinding.maLlPageHome, "index", fragments, HomePageFragment(mViewModel))
        dealTabMenu(mBinding.maLlPageMsg, "message", fragments, MsgPageFragment())
        dealTabMenu(mBinding.maLlPageContacts, "contacts", fragments, ContactsPageFragment(mViewModel))
        dealTabMenu(mBinding.maLlPageWode, "mine", fragments, WodePageFragment())

        with(mBinding.maVpContent) {
            // Keeps every page created while the user swipes. With the resume-only-current
            // behavior, only the visible page is resumed.
            offscreenPageLimit = fragments.size
            adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
                override fun getCount(): Int {
                    return fragments.size
                }
            }
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }
                override fun onPageSelected(position: Int) {
                    this@MainActivity.dealPageSelected(position)
                }
                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

        // Setting up the adapter does not fire onPageSelected for the first page, so it is styled
        // by hand here. This is skipped when no tab is permitted.
        if(fragments.size > 0) {
            dealPageSelected(0)
        }
    }
    /**
     * Must be called in display order, because the tag is the list size just before this fragment
     * is added.
     */
    private fun dealTabMenu(layout: LinearLayout, identy: String, list: ArrayList<Fragment>, fragment: Fragment) {
        // the tag holds the tab's page index, or -1 when the tab is not permitted
        if(layout.havePermissionAuto(identy)) {
            layout.tag = list.size
            list.add(fragment)
            layout.setOnClickListener(this)
        } else {
            layout.tag = -1
        }
    }
    /**
     * Restyles all four tabs for the new page. Tabs tagged -1 are left untouched by changeTabIcon.
     */
    private fun dealPageSelected(position: Int) {
        changeTabIcon(position, mBinding.maLlPageHome, "index", mBinding.maIvPageHomeImg, mBinding.maTvPageHomeText, R.mipmap.ic_page_home_select, R.mipmap.ic_page_home_unselect)
        changeTabIcon(position, mBinding.maLlPageMsg, "message", mBinding.maIvPageMsgImg, mBinding.maTvPageMsgText, R.mipmap.ic_page_msg_select, R.mipmap.ic_page_msg_unselect)
        changeTabIcon(position, mBinding.maLlPageContacts, "contacts", mBinding.maIvPageContactsImg, mBinding.maTvPageContactsText, R.mipmap.ic_page_contacts_select, R.mipmap.ic_page_contacts_unselect)
        changeTabIcon(position, mBinding.maLlPageWode, "mine", mBinding.maIvPageWodeImg, mBinding.maTvPageWodeText, R.mipmap.ic_page_wode_select, R.mipmap.ic_page_wode_unselect)
    }
    private fun changeTabIcon(position: Int, layout: LinearLayout, identy: String, icon: ImageView, text: TextView, selectResId: Int, unselectResId: Int) {
        // The tag is stored as an Int but read back through its text form.
        if(layout.tag.toString().toInt() >= 0) {
            // Icon URLs from the menu permission data, which may be null. The bundled mipmap is
            // passed alongside.
            val menuPermission = BasicDataProxy.getMenuPermission(identy)
            if(layout.tag.toString().toInt() == position) {
                text.setTextColor(getColor(R.color.text_page_select))
                icon.loadOSSUrl(menuPermission?.select_icon, selectResId)
            } else {
                text.setTextColor(getColor(R.color.text_page_unselect))
                icon.loadOSSUrl(menuPermission?.unselect_icon, unselectResId)
            }
        }
    }

    /**
     * Only permitted tabs received this listener, so every tag read here is a page index of 0 or
     * more.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ma_ll_page_home -> {
                mBinding.maVpContent.setCurrentItem(mBinding.maLlPageHome.tag.toString().toInt())
            }
            R.id.ma_ll_page_msg -> {
                mBinding.maVpContent.setCurrentItem(mBinding.maLlPageMsg.tag.toString().toInt())
            }
            R.id.ma_ll_page_contacts -> {
                mBinding.maVpContent.setCurrentItem(mBinding.maLlPageContacts.tag.toString().toInt())
            }
            R.id.ma_ll_page_wode -> {
                mBinding.maVpContent.setCurrentItem(mBinding.maLlPageWode.tag.toString().toInt())
            }
        }
    }

    /**
     * Clears stored login data and then starts the login screen in a fresh task, which removes
     * this and every other activity in it. The extras pass a user-switch flag and the dialog's
     * title and message.
     */
    private fun logout() {
        if(!mUserAccountOverdueTag) {
            mUserAccountOverdueTag = true
            BasicDataProxy.logoutSuccess()
            val intent = Intent(this, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            intent.putExtra("user_switch_flag", true)
            intent.putExtra("dialog_ttl","下线通知")
            intent.putExtra("dialog_msg","请重新登录[ACCOUNT_OFFLINE]")
            startActivity(intent)
            finish()
        }
    }
    /**
     * Unlike logout, this does not call logoutSuccess. It only restarts on the quick-login screen
     * with a toast text.
     */
    private fun refreshToken() {
        if(!mUserAccountOverdueTag) {
            mUserAccountOverdueTag = true
            val intent = Intent(this, QuickLoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            intent.putExtra("toast","请重新登录[TOKEN_EXPIRE]")
            startActivity(intent)
            finish()
        }
    }


    /**
     * The observer is registered before the request is sent and is bound to this activity's
     * lifecycle, so the result is only handled while the screen is active.
     */
    private fun checkAppVersion() {
        val activity = this
        mViewModel.checkAppVersionLD.observe(this) {
            if(it.isSuccess() && it.data != null) {
                // Only is_enforce == 1 makes the update forced. Any other value leaves it
                // optional.
                mVersionUpdateDialog.setForceUpdate(it.data!!.is_enforce == 1)
                mVersionUpdateDialog.setOnAppUpdateClickListener {
                    // With an empty download URL, the update button does nothing.
                    if(it.data!!.download_url.isNotEmptyy()) {
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(it.data!!.download_url)
                            // A null result means no installed app can open the URL, so a toast is
                            // shown instead of starting an activity.
                            if(resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(this)
                            } else {
                                activity.showToast("无法自动更新，请前往应用商店更新")
                            }
                        }
                    }
                }
                mVersionUpdateDialog.show()
            }
        }

        // If the package lookup throws, the check is sent with "1.0.0" as the current version.
        val versionName = try{
            packageManager.getPackageInfo(packageName, 0).versionName
        }catch (e: Exception){"1.0.0"}
        mViewModel.checkAppVersion(versionName)
    }

}
