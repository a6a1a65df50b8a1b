// Stand-in for the JPush Android SDK's JPushInterface (cn.jiguang.sdk:jpush, not served; it needs the JPush device service): no push service here, init only records the app.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean sDebug;
    private static Context sContext;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sDebug) {
            Log.d(TAG, "init " + sContext.getPackageName() + ": no push service on this host");
        }
    }
}
