// Stand-in for the ad SDK's TTAdSdk: no network, blank ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point: init always succeeds and hands out one shared TTAdManager. */
public final class TTAdSdk {

    private static boolean initSuccess;
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    /** Init result, reported on the main thread once init has returned. */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Reports success asynchronously, as the SDK does. */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        initSuccess = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }
}
