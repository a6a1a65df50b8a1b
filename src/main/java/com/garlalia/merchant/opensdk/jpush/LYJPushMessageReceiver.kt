/*
 * Receives JPush callbacks. It logs custom messages and command results, keeps the app badge in
 * step with notifications, and stores the registration ID in MMKV. Every override calls super
 * first, then does its own work. The badge goes up by one when a notification arrives and down by
 * one when the user opens it. Dismissing a notification leaves the badge unchanged, so a dismissed
 * notification is still counted.
 */
package com.garlalia.merchant.opensdk.jpush

import android.content.Context
import android.text.TextUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.garlalia.base_core.util.printLog
import com.garlalia.merchant.opensdk.AppNotificationAPI
import com.garlalia.merchant.opensdk.MMKVOpenAPI

class LYJPushMessageReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        printLog("JPushMessageReceiver onMessage , customMessage -> $customMessage")
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        // notification arrived, increase the app badge.
        if (context != null) {
            AppNotificationAPI.addOneBadge(context)
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        // user clicked message, application layer respond.
        if (context != null) {
            AppNotificationAPI.removeOneBadge(context)
        }
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, message)
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        // TextUtils.isEmpty is true for both null and "", so only a real ID overwrites the one
        // already saved under this key.
        if (!TextUtils.isEmpty(registrationId)) {
            MMKVOpenAPI.save("MMKV_KEY_JPUSH_REGISTRATION_ID", registrationId)
        }
        printLog("JPushMessageReceiver onRegister , registrationId -> $registrationId")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        printLog("JPushMessageReceiver onCommandResult , CmdMessage -> ${cmdMessage?.msg}")
    }
}
