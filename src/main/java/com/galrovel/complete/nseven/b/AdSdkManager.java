/*
 * Wraps initialization of the ad SDK and access to its manager. init builds a config from AdConfig
 * (app id and style) and starts SDK initialization at most once per process. After that,
 * getAdManager hands out the SDK manager, which AdManager uses to create its ad loader.
 */
package com.galrovel.complete.nseven.b;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galrovel.complete.nseven.App;

/**
 * 广告商 SDK 实例
 */
public class AdSdkManager {
    private static boolean initialized; // SDK是否已初始化
    private static TTAdConfig buildConfig() {
        // Style 0 adds a directDownloadNetworkType call with no arguments; both branches share the
        // same app id, TextureView, notification and debug settings, and both disable
        // multi-process support.
        return (AdConfig.adStyle == 0
                ? new TTAdConfig.Builder()
                // appId - 应用 ID
                .appId(AdConfig.getAppId())
                // 下载类广告，是否禁止某些下载方式
                .directDownloadNetworkType()
                // 使用 TextureView 播放视频
                .useTextureView(true)
                // 是否允许sdk展示通知栏提示
                .allowShowNotify(true)
                // 调试开关
                .debug(false)
                : new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .useTextureView(true)
                .debug(false)
                .allowShowNotify(true))
                // 不支持多进程
                .supportMultiProcess(false)
                .build();
    }

    /**
     * 初始化广告商 SDK
     */
    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            // The flag is set as soon as init is started, not when the callback reports success,
            // so repeat calls do nothing and getAdManager stops throwing immediately.
            initialized = true;
        }
    }

    /**
     * 获取广告接口单例对象，必须先初始化广告SDK
     */
    public static TTAdManager getAdManager() {
        // Precondition: init must run first, otherwise every ad request fails here with a
        // RuntimeException.
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /** --- 对外提供的方法 --- */

    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }

}
