/*
 * Receives WeChat SDK callbacks by passing each incoming intent to IWXAPI.handleIntent, which
 * calls back onReq or onResp on this activity. Both callbacks finish the activity. For an
 * authorization response, onResp turns the result into a WXLoginRespEvent and posts it on the
 * default EventBus. Listeners learn the login outcome this way without holding a reference to this
 * activity.
 */
package com.garlalia.merchant.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.garlalia.merchant.opensdk.weixin.WXLoginRespEvent
import com.garlalia.merchant.opensdk.weixin.WeixinOpenAPI
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var mIWXAPI: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mIWXAPI = WeixinOpenAPI.createWXAPI(this)
        try {
            intent.let {
                mIWXAPI.handleIntent(it, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return this intent rather than
        // the one that started the activity.
        setIntent(intent)
        mIWXAPI.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        when (req.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> {
            }

            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
            }
            else -> {
            }
        }
        // Every request type ends here, including those with empty branches, so the activity
        // closes after any request.
        finish()
    }

    /**
     * 处理微信返回的结果, 授权登录结果通过EventBus发送出去
     *
     * @param resp
     */
    override fun onResp(resp: BaseResp) {
        // Stays empty for error codes not listed below, so those responses carry an empty message.
        var errorStr = ""
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> errorStr = "微信授权失败"
            BaseResp.ErrCode.ERR_OK -> errorStr = "用户同意"
            BaseResp.ErrCode.ERR_UNSUPPORT -> errorStr = "不支持"
        }

        when (resp.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> {
            }

            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
            }
            ConstantsAPI.COMMAND_SENDAUTH -> {
                //微信授权登录
                val authResp = resp as SendAuth.Resp
                // The event carries the raw error code, the message chosen above and the
                // authorization code. A null or empty code is sent as an empty string.
                EventBus.getDefault().post(
                    WXLoginRespEvent(
                        resp.errCode,
                        errorStr,
                        if (TextUtils.isEmpty(authResp.code)) "" else authResp.code
                    )
                )
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
            }

            else -> {
            }
        }
        finish()
    }
}
