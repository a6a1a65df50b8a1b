// Stand-in for the QQ Connect SDK's Tencent (com.tencent.tauth, not served; it hands work to the QQ app): QQ is not available here, so every request reports that.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private static boolean sPermissionGranted;

    private final String mAppId;
    private final Context mContext;

    private Tencent(String appId, Context context) {
        mAppId = appId;
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener == null) {
            return;
        }
        String detail = "appId=" + mAppId + ", package=" + mContext.getPackageName()
                + ", permissionGranted=" + sPermissionGranted + ", req_type=" + params.getInt("req_type");
        listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ is not installed or not available", detail));
    }
}
