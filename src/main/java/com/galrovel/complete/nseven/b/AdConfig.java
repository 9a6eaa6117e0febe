/*
 * Holds process-wide advertising settings as mutable statics. These are the on/off flags, the app
 * id and per-format code ids read whenever an ad slot or the SDK config is built, the display
 * style, and the two cycle counters that AdManager advances so only some ad requests actually load
 * an ad.
 */
package com.galrovel.complete.nseven.b;

/**
 * 广告配置信息
 */
public class AdConfig {

    /**
     * AdManager skips every full-screen and interstitial request when this is false or adDisabled
     * is true.
     */
    public static boolean adEnabled = true; // 广告是否启用
    public static boolean adDisabled; // 是否屏蔽广告

    public static String defaultAppId = "YOUR_APP_ID";

    private static String appId = "1"; // 头条APPID

    /**
     * Code ids start empty and are read at each load, so a setter must run before the first
     * request to affect it.
     */
    private static String splashCodeId = ""; // 开屏的CodeId
    private static String fullScreenCodeId = ""; // 全屏的CodeId
    private static String insertCodeId = ""; // 插屏的CodeId
    private static String bannerCodeId = ""; // 横幅广告的CodeId

    public static String getAppId() {
        return appId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInsertCodeId() {
        return insertCodeId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static void setPlaceholder(String placeholder) {
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setInsertCodeId(String insertCodeId) {
        AdConfig.insertCodeId = insertCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    /**
     * 全屏视频广告次数统计
     */
    public static int rewardCycle = 8; // 循环次数
    /**
     * With a cycle of 8 the counter runs 0 (ad shown), then 1 through 8 on skipped calls, then
     * resets to 0, so one call in nine shows an ad.
     */
    public static int rewardCounter; // 当前统计值

    /**
     * 插屏广告次数统计
     */
    public static int interstitialCycle = 6; // 循环次数
    /**
     * Same scheme as the reward counter: with a cycle of 6, one interstitial request in seven
     * loads an ad.
     */
    public static int interstitialCounter; // 当前统计值

    // 广告展示样式，默认为弹窗广告
    public static int adStyle;

}
