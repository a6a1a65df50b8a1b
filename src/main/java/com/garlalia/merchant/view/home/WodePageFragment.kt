/*
 * Profile tab. initView finds the header and menu rows and wires their taps; the header and
 * password rows go through onClickWithPermission with the keys "myInfo" and "changePassword".
 * lazyLoadData subscribes the fragment to EventBus and fills the avatar, name and ID views from
 * BasicDataProxy's current user. A UserInfoChangeEvent for that same user reloads the views on the
 * main thread, and onDestroy removes the subscription.
 */
package com.garlalia.merchant.view.home

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.SimpleLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.event.UserInfoChangeEvent
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.util.onClickWithPermission
import com.garlalia.merchant.view.wode.FeedbackActivity
import com.garlalia.merchant.view.wode.SettingActivity
import com.garlalia.merchant.view.wode.UpdatePwdActivity
import com.garlalia.merchant.view.wode.UserInfoActivity
import com.makeramen.roundedimageview.RoundedImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WodePageFragment : SimpleLazyFragment() {

    /**
     * These lateinit views are set in initView; loadData reads them, so it must not run before
     * initView.
     */
    private lateinit var mWpfLlTop: View
    private lateinit var mWpfIvIcon: RoundedImageView
    private lateinit var mWpfTvName: TextView
    private lateinit var mWpfTvUserId: TextView

    private lateinit var mWpfTvSuggest: View
    private lateinit var mWpfTvPassword: View
    private lateinit var mWpfTvSetting: View

    override fun getLayoutResId() = R.layout.fragment_page_wode

    override fun initView(view: View) {
        mWpfLlTop = view.findViewById(R.id.wpf_sl_user)
        mWpfIvIcon = view.findViewById(R.id.wpf_iv_icon)
        mWpfTvName = view.findViewById(R.id.wpf_tv_name)
        mWpfTvUserId = view.findViewById(R.id.wpf_tv_id)
        mWpfTvSuggest = view.findViewById(R.id.wpf_ll_suggest)
        mWpfTvPassword = view.findViewById(R.id.wpf_ll_update_pwd)
        mWpfTvSetting = view.findViewById(R.id.wpf_ll_setting)

        // The fragment's own startActivityForResult is used, with request code 1.
        mWpfLlTop.onClickWithPermission("myInfo") {
            this@WodePageFragment.startActivityForResult(
                Intent(
                    context,
                    UserInfoActivity::class.java
                ), 1
            )
        }

        mWpfTvPassword.onClickWithPermission("changePassword") {
            startActivity(Intent(context, UpdatePwdActivity::class.java))
        }

        mWpfTvSetting.onClick {
            startActivity(Intent(context, SettingActivity::class.java))
        }

        //意见反馈
        mWpfTvSuggest.onClick {
            startActivity(Intent(context, FeedbackActivity::class.java))
        }

    }

    override fun lazyLoadData() {
        // Registering here rather than in initView means change events reach this fragment only
        // after its first lazy load.
        EventBus.getDefault().register(this)
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in lazyLoadData, so the event bus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoChangeEvent) {
        val user = BasicDataProxy.getCurrentUser()
        // Reloads only when the changed user's id equals the current user's; with no current user
        // the left side is null.
        if (user?.id == event.id) {
            loadData()
        }
    }

    private fun loadData() {
        val user = BasicDataProxy.getCurrentUser()

        // When the avatar check fails, the image view keeps whatever it showed before, for example
        // an earlier avatar on a reload.
        if (user?.avatar.isNotEmptyy()) {
            mWpfIvIcon.loadOSSUrl(user?.avatar)
        }

        // A null realname leaves the TextView empty.
        mWpfTvName.text = user?.realname
        // The string template turns a null id into the literal text "null" after the label.
        mWpfTvUserId.text = "用户ID ${user?.id}"

    }

}
