/*
 * Creates a WeChat API registered with the app id and starts WeChat login; when WeChat is not
 * installed it posts a failure event instead of sending a request.
 */
package com.garlalia.merchant.opensdk.weixin

import android.content.Context
import com.garlalia.merchant.app.AppConfig
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

object WeixinOpenAPI {

    fun createWXAPI(context: Context): IWXAPI =
        WXAPIFactory.createWXAPI(context, AppConfig.APP_ID_WECHAT_SDK, true).apply {
            registerApp(AppConfig.APP_ID_WECHAT_SDK)
        }

    fun wxLogin(context: Context) {
        val api = createWXAPI(context)
        if (!api.isWXAppInstalled) {
            EventBus.getDefault().post(WXLoginRespEvent(-1, "未安装微信", null))
            return
        }
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // The state is the current time in milliseconds, so each request carries a different
            // value.
            state = System.currentTimeMillis().toString()
        })
    }
}
