/*
 * Application entry point that sets up app-wide services when the process starts. onCreate always
 * initializes the API host manager first. It then runs the rest of the SDK setup only when the
 * current process name equals the package name. The class also acts as the picture selector's app
 * host, supplying itself as the context and a Glide-backed engine, and it gives CameraX its
 * default Camera2 configuration.
 */
package com.garlalia.merchant.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import cn.jpush.android.api.JPushInterface
import com.garlalia.biometric.BiometricAuthManager
import com.garlalia.merchant.data.remote.host.ApiHostManager
import com.garlalia.merchant.opensdk.AppNotificationAPI
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.luck.picture.lib.engineimpl.GlideEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import dagger.hilt.android.HiltAndroidApp
import java.util.HashMap

@HiltAndroidApp(Application::class)
class App :
    Hilt_App(),
    IApp,
    CameraXConfig.Provider {

    override fun onCreate() {
        super.onCreate()
        // This runs before the process check, so it executes in every process of the app, not only
        // the main one.
        ApiHostManager.init(this)
        //非UI进程不做初始化操作
        val processName = getProcessName(this, android.os.Process.myPid())
        // A null name skips all of the setup below; getProcessName returns null when the pid is
        // not in the running list or the list is unavailable.
        if (!processName.isNullOrEmpty() && processName == packageName) {
            //初始化mmkv
            MMKV.initialize(this)
            //通知初始化
            AppNotificationAPI.init(this)
            //极光推送
            jpushInit()
            //图片选择器
            PictureAppMaster.getInstance().app = this
            //腾讯X5 WebView优化
            tencentX5Init()
            //生物识别
            BiometricAuthManager.getInstance().init(this)
            //加载数据
            loadData()
        }
    }

    /**
     * 极光推送
     */
    private fun jpushInit() {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
    }

    /**
     * 腾讯X5 WebView优化
     */
    private fun tencentX5Init() {
        val map: HashMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    override fun getAppContext(): Context {
        return this
    }

    override fun getPictureSelectorEngine(): PictureSelectorEngine {
        return object :
            PictureSelectorEngine {
            /**
             * Delegates to GlideEngine's factory for the image engine handed to the picture
             * selector.
             */
            override fun createEngine(): ImageEngine {
                return GlideEngine.createGlideEngine()
            }

            override fun getResultCallbackListener(): OnResultCallbackListener<LocalMedia> {
                // Both callbacks are empty, so results or cancellations delivered through this
                // listener are not acted on.
                return object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>?) {}
                    override fun onCancel() {}
                }
            }
        }
    }

    /**
     * CameraX calls this through CameraXConfig.Provider to get the default Camera2 backend
     * configuration.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    /**
     * 根据进程号获取进程名
     *
     * @param context Context
     * @param pid     进程号
     * @return 进程名
     */
    private fun getProcessName(context: Context, pid: Int): String? {
        // Scans runningAppProcesses for the entry whose pid matches; for example, if pid 1234
        // appears in the list, that entry's processName is returned.
        val manager =
            context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // A null process list yields null, which onCreate handles by skipping the main-process
        // setup.
        val processes = manager.runningAppProcesses ?: return null
        for (processInfo in processes) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        // Reached when no running process has this pid.
        return null
    }

    /**
     * 加载数据
     */
    private fun loadData() {

    }

}
