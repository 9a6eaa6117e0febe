/*
 * Base activity that shows an interstitial and a banner and reacts to the close events AdManager
 * posts. It registers with EventBus for its whole lifetime. A reward ad's close event is handled
 * only by the page whose class name was stored in pendingCloseClassName, which then runs the
 * subclass hook onAdClosed.
 */
package com.galrovel.complete.nseven.b;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.galrovel.complete.nseven.base.BaseActivity;

/**
 * 带插屏广告的基类
 */
public abstract class BaseAdActivity extends BaseActivity {

    /**
     * Set when an interstitial is requested and cleared by the next dialog-close event.
     */
    protected boolean adShowing = false;

    /**
     * 如果当前关闭的页面类名与等待关闭广告的页面类名一致，
     * 则执行相应的关闭方法
     */
    public static String pendingCloseClassName;

    /**
     * 显示广告
     */
    private void showBanner(ViewGroup adAdView) {
        if (AdConfig.adDisabled) return;
        AdManager.getInstance().setActivity(this).showBannerAd(adAdView);
    }

    /**
     * 显示插屏广告
     */
    protected void showInterstitial() {
        if (AdConfig.adDisabled) return;
        // 样式为 0 时不显示插屏广告
        if (AdConfig.adStyle == 0) return;
        // Raised before the request because the skip path posts the dialog-close event during
        // showInsertAd.
        adShowing = true;
        AdManager.getInstance().setActivity(this).showInsertAd();
    }

    /**
     * 广告关闭后，执行之前需要中断等待的功能 - 由子类重写
     */
    protected void onAdClosed() {
    }

    /**
     * 广告 - 入口
     */
    protected void showAds(ViewGroup adAdView) {
        // The interstitial comes first, then the banner; the banner ignores adStyle.
        showInterstitial();
        showBanner(adAdView);
    }

    /**
     * 广告关闭事件回调 - 通用方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent e) {
        // Every registered page receives the event, so matching on the class name ensures only the
        // page that asked acts. Clearing the name first makes later events with no new request do
        // nothing.
        if (!getClass().getName().equals(pendingCloseClassName)) return;
        pendingCloseClassName = null;
        onAdClosed();
    }

    /**
     * 广告弹窗关闭事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent e) {
        if (!adShowing) return;
        adShowing = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering in onCreate and unregistering in onDestroy keeps delivery to the page's
        // lifetime; subclasses need at least one Subscribe method here for registration to
        // succeed.
        super.onCreate(savedInstanceState);
        // 注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }

}
