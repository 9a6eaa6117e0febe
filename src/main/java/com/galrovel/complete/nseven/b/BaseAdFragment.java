/*
 * Base fragment that gates a subclass action behind a reward ad. showAdOrSkip records this
 * fragment's class name as the page waiting for the close event, then asks AdManager to show or
 * skip the ad. The resulting AdCloseEvent runs onAdFinished. The class name is shared statically
 * with BaseAdActivity.
 */
package com.galrovel.complete.nseven.b;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.galrovel.complete.nseven.base.BaseFragment;

public abstract class BaseAdFragment extends BaseFragment {

    private boolean adShowing = false;

    /**
     * 广告关闭事件回调 - 通用方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent e) {
        // A fragment and an activity share the same static name, so whichever page's class matches
        // handles the event.
        if (!getClass().getName().equals(BaseAdActivity.pendingCloseClassName)) return;
        BaseAdActivity.pendingCloseClassName = null;
        onAdFinished();
    }

    /**
     * 广告弹窗关闭事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent e) {
        if (!adShowing) return;
        adShowing = false;
    }

    /**
     * 广告中断的功能继续执行 - 由子类重写
     */
    protected void onAdFinished() {
    }

    /**
     * 显示广告
     */
    protected void showAd() {
        showAdOrSkip();
    }

    /**
     * 显示广告
     */
    protected void showAdOrSkip() {
        if (AdConfig.adDisabled) {
            onAdFinished();
            return;
        }
        // Must be set before the request, because with ThreadMode.MAIN an event posted on the main
        // thread during showRewardAd is delivered before that call returns.
        BaseAdActivity.pendingCloseClassName = this.getClass().getName();
        // Non-zero style counts and shows without asking; style 0 first shows the confirmation
        // dialog.
        if (AdConfig.adStyle != 0) {
            AdManager.getInstance().setActivity(getActivity()).showRewardAd();
        } else {
            AdManager.getInstance().setActivity(getActivity()).showRewardAdWithDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }
}
