/*
 * Shows one employee's contact card from the parcelable "employee" extra and links its fields to
 * mail, dial and SMS apps. onCreate sets up the title, fills the views through setupData when the
 * extra is present, and then always attaches the click listeners. Each listener reads the number
 * or address from the text currently shown in its view, not from the entity. A listener does
 * nothing when that text fails isNotEmptyy.
 */
package com.garlalia.merchant.view.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.databinding.ActivityContactsDetailBinding
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity

@AndroidEntryPoint(BaseBindingActivity::class)
class ContactsDetailActivity : Hilt_ContactsDetailActivity<ActivityContactsDetailBinding>() {

    /**
     * Stays null when the extra is absent, so setupData is skipped and the views keep their layout
     * values.
     */
    private var mCurrentEmployee: EmployeeEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(findViewById(R.id.cda_stv_title))
        mCurrentEmployee = intent.getParcelableExtra("employee")
        mCurrentEmployee?.apply { setupData(this) }
        setListener()
    }

    /**
     * The avatar has three cases. An image URL wins. Otherwise the first character of realname is
     * shown as text; for example, "Ann" shows "A". Otherwise a round placeholder drawable is used.
     * Each branch sets the visibility of both views, so only one of them is shown.
     */
    private fun setupData(employee: EmployeeEntity) {
        // 头像
        if (employee.avatar.isNotEmptyy()) {
            (mBinding as ActivityContactsDetailBinding).cdaRivIcon.visibility = View.VISIBLE
            (mBinding as ActivityContactsDetailBinding).cdaTvIcon.visibility = View.GONE
            (mBinding as ActivityContactsDetailBinding).cdaRivIcon.loadOSSUrl(employee.avatar)
        } else if (employee.realname.isNotEmptyy()) {
            (mBinding as ActivityContactsDetailBinding).cdaRivIcon.visibility = View.GONE
            (mBinding as ActivityContactsDetailBinding).cdaTvIcon.visibility = View.VISIBLE
            (mBinding as ActivityContactsDetailBinding).cdaTvIcon.text = employee.realname!![0].toString()
        } else {
            (mBinding as ActivityContactsDetailBinding).cdaRivIcon.visibility = View.VISIBLE
            (mBinding as ActivityContactsDetailBinding).cdaTvIcon.visibility = View.GONE
            (mBinding as ActivityContactsDetailBinding).cdaRivIcon.setImageResource(R.drawable.bg_place_holder_circle)
        }
        // 名字
        (mBinding as ActivityContactsDetailBinding).cdaTvName.text = employee.realname
        // 部门
        (mBinding as ActivityContactsDetailBinding).cdaTvDept.text = employee.dept_name
        // 邮箱
        (mBinding as ActivityContactsDetailBinding).cdaTvMail.text = employee.email
        // 手机
        (mBinding as ActivityContactsDetailBinding).cdaTvMobilePhone.text = employee.phone
    }

    private fun setListener() {
        (mBinding as ActivityContactsDetailBinding).cdaIvEmailSend.onClick {
            // The check reads the shown text, so it covers both a missing email and the case where
            // setupData never ran.
            if (!(mBinding as ActivityContactsDetailBinding).cdaTvMail.text.toString().isNotEmptyy()) return@onClick
            val mailAddress = (mBinding as ActivityContactsDetailBinding).cdaTvMail.text.toString()
            val intent = Intent(Intent.ACTION_SENDTO)
            // A bare mailto: URI with ACTION_SENDTO limits the targets to email apps. The
            // recipient goes in EXTRA_EMAIL as a one-element array.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailAddress))
            startActivity(Intent.createChooser(intent, ""))
        }
        (mBinding as ActivityContactsDetailBinding).cdaIvMobileCall.onClick {
            if (!(mBinding as ActivityContactsDetailBinding).cdaTvMobilePhone.text.toString().isNotEmptyy()) return@onClick
            val mobilePhone = (mBinding as ActivityContactsDetailBinding).cdaTvMobilePhone.text.toString()
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            startActivity(Intent(Intent.ACTION_DIAL).also {
                it.data = Uri.parse("tel:$mobilePhone")
            })
        }
        (mBinding as ActivityContactsDetailBinding).cdaIvMobileSendsms.onClick {
            if (!(mBinding as ActivityContactsDetailBinding).cdaTvMobilePhone.text.toString().isNotEmptyy()) return@onClick
            val mobilePhone = (mBinding as ActivityContactsDetailBinding).cdaTvMobilePhone.text.toString()
            startActivity(Intent(Intent.ACTION_SENDTO).also {
                // The smsto: scheme opens a messaging app addressed to this number.
                it.data = Uri.parse("smsto:$mobilePhone")
            })
        }
        (mBinding as ActivityContactsDetailBinding).cdaIvTelephoneCall.onClick {
            // setupData never sets cdaTvTelephone, so this reads whatever text the view already
            // holds.
            if (!(mBinding as ActivityContactsDetailBinding).cdaTvTelephone.text.toString().isNotEmptyy()) return@onClick
            val telPhone = (mBinding as ActivityContactsDetailBinding).cdaTvTelephone.text.toString()
            startActivity(Intent(Intent.ACTION_DIAL).also {
                it.data = Uri.parse("tel:$telPhone")
            })
        }
    }

}
