package com.garlalia.merchant.view.wode

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.view.web.WebActivity
import java.util.Calendar

//##########################################################################
// 关于我们
//##########################################################################
class AboutUsActivity : BaseActivity() {

    /**
     * Each view is found on first access, and that first access happens in onCreate after
     * super.onCreate has run.
     */
    private val mAuaTvVersion by lazy { findViewById<TextView>(R.id.aua_tv_version) }
    private val mAuaTvAgreement by lazy { findViewById<TextView>(R.id.aua_tv_agreement) }
    private val mAuaTvPrivacy by lazy { findViewById<TextView>(R.id.aua_tv_privacy) }
    private val mAuaTvCopyright by lazy { findViewById<TextView>(R.id.aua_tv_copyright) }

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_about_us, BaseConfig.StatusBarMode.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setupSimpleTitleView(findViewById(R.id.stv_title))

        //输出版本信息
        var openVersionName = "1.0.0"
        // If the package lookup throws, the exception is swallowed and the label keeps the default
        // "1.0.0".
        try {
            openVersionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) { }
        mAuaTvVersion.text = openVersionName

        //用户协议
        mAuaTvAgreement.onClick {
            startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra("url", "http://webview.app.example/user-agreement.html")
            })
        }

        //隐私政策
        mAuaTvPrivacy.onClick {
            startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra("url", "http://webview.app.example/privacy-policy.html")
            })
        }

        //版权信息
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        // The start year is fixed in the text, while the end year follows the device clock each
        // time the screen is created.
        mAuaTvCopyright.text = "Copyright©2018-${nowYear}\n示例公司-版权所有"
    }

}
