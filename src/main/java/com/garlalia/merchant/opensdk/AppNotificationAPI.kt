/*
 * Wraps the platform notification APIs for this app. It posts tap-to-open notifications on one
 * default channel, keeps a process-wide unread count mirrored into the launcher badge, and checks
 * or opens the system notification and channel settings. On Android 8.0+, init must run before
 * notify, because notify posts on the channel that init creates. notify and the public badge
 * methods change currentNotificationUnreadNum and then call the private updateBadge, which pushes
 * the count through brand-specific launcher calls. All state lives in this object, so the count
 * and the IDs reset when the process restarts.
 */
package com.garlalia.merchant.opensdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garlalia.merchant.R
import com.garlalia.merchant.view.home.MainActivity

object AppNotificationAPI {

    private const val CHANNEL_ID_DEFAULT = "garlalia"
    private const val CHANNEL_NAME_DEFAULT = "蓝鹦默认通道"
    private const val CHANNEL_DESCRIPTION_DEFAULT = "蓝鹦默认的通知类别"
    /**
     * This prefix is matched with startsWith in areNotificationJPushChannelEnabled and
     * openNotificationJPUSHChannelSetting.
     */
    private const val CHANNEL_ID_JPUSH = "JPush" //JPush的Channel的ID忽略大小写都是以JPush开头

    /**
     * 点击通知时打开页面所用的ACTION
     */
    const val REQUEST_ACTION = "GARLALIA_NOTIFICATION"

    /**
     * 桌面角标是否可用，调用失败后不再尝试
     */
    private var mIsSupportedBade = true
    /**
     * Passed to the launcher badge calls as the activity to badge, so it must stay equal to
     * MainActivity's qualified name.
     */
    private const val MAIN_ACTIVITY_NAME = "com.garlalia.merchant.view.home.MainActivity"
    private const val REQUEST_CODE = 0

    /**
     * 标识通知的ID，如果一直相同ID推送通知，通知栏只会更新，不会弹出多条通知
     */
    private var notificationId = 1

    /**
     * 当前通道的通知数量
     */
    private var currentNotificationUnreadNum = 0

    /**
     * 创建默认的通知通道
     */
    fun init(context: Context){
        createNotificationChannel(context)
    }

    /**
     * 发送通知到通知栏
     */
    fun notify(context: Context, title: String, content: String, intent: Intent?) {
        val pendingIntent: PendingIntent
        if (intent == null){
            val clickIntent = Intent(context, MainActivity::class.java)
            clickIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            clickIntent.action = REQUEST_ACTION
            // The request code is computed before notificationId is incremented, so it equals the
            // new notification's ID. For example, with notificationId = 1 the request code and the
            // ID are both 2. Distinct codes stop FLAG_UPDATE_CURRENT from overwriting the intent
            // of an earlier notification.
            pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE + notificationId + 1, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }else{
            // The caller's intent is modified in place; its flags and action are overwritten.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = REQUEST_ACTION
            pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE + notificationId + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID_DEFAULT)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // Each call uses a new ID, so every notification is added rather than replacing the
        // previous one.
        NotificationManagerCompat.from(context).notify(++notificationId, mBuilder.build())

        // The unread count goes up once per posted notification, whether or not the platform
        // actually shows it.
        ++currentNotificationUnreadNum
        updateBadge(context)
    }

    fun notify(context: Context, title: String, content: String) {
        notify(context, title, content, null)
    }

    private fun updateBadge(context: Context) {
        // Only the two branches with code touch the badge; every other brand, including the empty
        // branches, leaves it unchanged.
        when(Build.BRAND.lowercase()) {
            "huawei" -> {
                // After one failure, badge calls are skipped for the rest of the process.
                if (!mIsSupportedBade) return
                try {
                    val extra = Bundle()
                    extra.putString("package", context.packageName)
                    extra.putString("class", MAIN_ACTIVITY_NAME)
                    extra.putInt("badgenumber", currentNotificationUnreadNum)
                    context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra)
                } catch (ex: Exception) {
                    // One flag covers both branches, so a single exception disables badges until
                    // the process restarts.
                    mIsSupportedBade = false
                }
            }
            "xiaomi" -> {

            }
            "oppo" -> {

            }
            "vivo" -> {
                if (!mIsSupportedBade) return
                try {
                    val intentVivo = Intent()
                    intentVivo.action = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
                    intentVivo.putExtra("packageName", context.packageName)
                    intentVivo.putExtra("className", MAIN_ACTIVITY_NAME)
                    intentVivo.putExtra("notificationNum", currentNotificationUnreadNum)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intentVivo.addFlags(0x01000000)
                    }
                    context.sendBroadcast(intentVivo)
                } catch (ex: Exception) {
                    mIsSupportedBade = false
                }
            }
            else ->{

            }
        }
    }

    /**
     * The count is reset before updateBadge so the badge shows zero; cancelAll then clears every
     * notification this app posted.
     */
    fun removeAllBadge(context: Context){
        currentNotificationUnreadNum = 0
        updateBadge(context)
        NotificationManagerCompat.from(context).cancelAll()
    }

    fun removeOneBadge(context: Context){
        // Decrementing from 0 would give -1, so the count is clamped back to 0.
        --currentNotificationUnreadNum
        if (currentNotificationUnreadNum <= 0){
            currentNotificationUnreadNum = 0
        }
        updateBadge(context)
    }

    fun addOneBadge(context: Context){
        ++currentNotificationUnreadNum
        updateBadge(context)
    }

    /**
     * Overwrites the count with an exact value, for example one known from elsewhere, instead of
     * stepping it.
     */
    fun updateBadge(context: Context, number: Int){
        currentNotificationUnreadNum = number
        updateBadge(context)
    }

    //创建通知渠道
    private fun createNotificationChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets notifications on this channel appear as heads-up alerts.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID_DEFAULT, CHANNEL_NAME_DEFAULT, importance)
            channel.description = CHANNEL_DESCRIPTION_DEFAULT
            channel.setShowBadge(true)

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * 系统默认的通知是否开启
     */
    fun areNotificationDefaultEnabled(context: Context): Boolean {
        return context.getSystemService(NotificationManager::class.java).areNotificationsEnabled()
    }

    /**
     * 蓝鹦默认的通知通道是否开启
     */
    fun areNotificationChannelEnabled(context: Context): Boolean {
        val notificationChannel = NotificationManagerCompat.from(context).getNotificationChannel(
            CHANNEL_ID_DEFAULT
        )

        // A missing channel, as before Android 8.0 or before init runs, is treated as enabled.
        return if (notificationChannel == null){
            true
        }else{
            // Importance 0 is IMPORTANCE_NONE, meaning the user turned the channel off.
            !(notificationChannel.importance == 0) // 0:关闭 1-4:打开
        }
    }

    /**
     * 检查通知渠道组和极光通道是否开启
     * 只要有一个被关闭了，都返回false
     */
    fun areNotificationJPushChannelEnabled(context: Context): Boolean {
        //Android 9.0以上才开始支持NotificationChannelGroup
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            //先判断通知渠道组的总开关
            val notificationChannelGroups = NotificationManagerCompat.from(context).notificationChannelGroups
            // Any blocked group makes the whole check fail, whichever channels it contains.
            for (notificationChannelGroup in notificationChannelGroups) {
                if (notificationChannelGroup.isBlocked) {
                    return false
                }
            }
        }

        // This check fails if a matching channel has importance 0.
        val notificationChannels = NotificationManagerCompat.from(context).notificationChannels
        for (notificationChannel in notificationChannels) {
            //JPush的Channel的ID忽略大小写都是以JPush开头
            if (!TextUtils.isEmpty(notificationChannel.id) && notificationChannel.id.startsWith(CHANNEL_ID_JPUSH) && notificationChannel.importance == 0) {
                //只要有一个极光通道被关闭了，都返回false
                return false
            }
        }

        // Reached only when no group is blocked and no matching channel is off.
        return true
    }

    /**
     * 打开系统默认的通知开关设置
     */
    fun openNotificationDefaultSetting(context: Context){
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS") //android.provider.extra.APP_PACKAGE
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)

        // Without a handler for this intent the call does nothing, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null){
            context.startActivity(intent)
        }
    }

    /**
     * 打开蓝鹦默认的通知通道开关设置 (从Android 8.0以上是通过通知通道来设置通知开关的)
     */
    fun openNotificationChannelSetting(context: Context){
        //此代码将会打开蓝鹦默认的通知通道开关设置

        openNotificationChannelSetting(context, CHANNEL_ID_DEFAULT)
    }

    /**
     * 打开蓝鹦默认的极光通知通道开关设置 (从Android 8.0以上是通过通知通道来设置通知开关的)
     */
    fun openNotificationJPUSHChannelSetting(context: Context){
        val notificationChannels = NotificationManagerCompat.from(context).notificationChannels
        // count holds how many matching channels are off; rightChannelID keeps the last one found.
        var count = 0
        var rightChannelID = ""
        for (notificationChannel in notificationChannels) {
            //JPush的Channel的ID忽略大小写都是以JPush开头
            if (!TextUtils.isEmpty(notificationChannel.id) && notificationChannel.id.startsWith(CHANNEL_ID_JPUSH) && notificationChannel.importance == 0) {
                count++
                rightChannelID = notificationChannel.id
            }
        }

        // With none or several disabled channels there is no single channel page to open, so the
        // app-level page is used instead.
        if (count == 1){//如果只有一个被禁用的极光渠道
            openNotificationChannelSetting(context, rightChannelID)
        }else{
            openNotificationDefaultSetting(context)
        }
    }

    /**
     * 根据通知Channel的ID打开对应的通知通道开关设置 (从Android 8.0以上是通过通知通道来设置通知开关的)
     */
    fun openNotificationChannelSetting(context: Context, channel: String){
        val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS") //android.provider.extra.CHANNEL_ID
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", channel)

        // As above, the settings page opens only if some activity can handle the intent.
        if (intent.resolveActivity(context.packageManager) != null){
            context.startActivity(intent)
        }
    }
}
