/*
 * Loads and shows full-screen video, interstitial and banner ads through the ad SDK, and reports
 * their outcome to pages over EventBus. The full-screen and interstitial entry points consult the
 * counters in AdConfig and either show an ad or immediately post a close event, so a caller
 * waiting on AdCloseEvent or AdDialogCloseEvent always gets one. A full-screen ad is either shown
 * on load or cached in a field, and each closed ad triggers a background reload to refill that
 * cache. The single shared instance needs setActivity before each show, because the SDK displays
 * ads in that activity.
 */
package com.galrovel.complete.nseven.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrovel.complete.nseven.App;
import com.galrovel.complete.nseven.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 广告管理器
 */
public class AdManager {

    /**
     * 缓存的全屏视频广告
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Last activity passed to setActivity; shown ads, the reward dialog and the dislike dialog all
     * use it, so callers set it right before each request.
     */
    private Activity activity;

    private static AdManager instance;

    private AdManager() {
    }

    /**
     * Lazily creates the one shared instance. Creating it needs the SDK to be initialized, since
     * getAdManager throws a RuntimeException otherwise.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // Re-creates the native loader if it is missing, so later calls get a usable adNative.
        if (instance.adNative == null) {
            instance.adNative = AdSdkManager.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    /**
     * Field initializer runs in the constructor, so AdSdkManager.init must have been called before
     * the first getInstance.
     */
    private TTAdNative adNative = AdSdkManager.getAdManager().createAdNative(App.getContext());

    /**
     * Pages listening for AdCloseEvent resume their interrupted action on this; every reward path
     * ends here whether or not an ad played.
     */
    private void notifyAdClosed() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void notifyAdDialogClosed() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 加载全屏视频广告
     *
     * @param showAtOnce 加载到广告后，是否马上显示到窗口中
     */
    public void loadFullScreenAd(boolean showAtOnce) {
        // 创建代码位 Id
        AdSlot adSlot = new AdSlot.Builder()
                // 代码位 Id
                .setCodeId(AdConfig.getFullScreenCodeId())
                .build();
        // Loads asynchronously; the result arrives in one of the callbacks below, not as a return
        // value.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure a waiting page still receives a close event, but only when it asked
                // to show now; a background preload fails silently.
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // 没有获取到全屏广告，直接发送关闭事件
                if (showAtOnce) notifyAdClosed();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Preload mode only stores the ad for a later showCachedFullScreenAd and attaches
                // no listener yet.
                if (!showAtOnce) {
                    fullScreenVideoAd = ad;
                    return;
                }
                // The close callback posts the event and then preloads the next ad, so the
                // following show can use the cache.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("广告TAG", "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("广告TAG", "Callback --> FullVideoAd close");
                        // 通知发射事件
                        notifyAdClosed();
                        // 重新加载全屏广告
                        loadFullScreenAd(false);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("广告TAG", "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                    }
                });
                // Shown in the activity set last, which may differ from the one current when
                // loading began.
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * 按计数显示全屏视频广告，未轮到时直接发送关闭事件
     * 先检测是否有缓存的全屏视频广告可供显示，没有再重新获取一次广告
     */
    public void showRewardAd() {
        // Posts a close event even when ads are off, so the calling page resumes instead of
        // waiting forever.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            notifyAdClosed();
            return;
        }
        // Counter 0 means this call's turn: it is bumped to 1 and an ad shows. Any other value is
        // bumped, reset to 0 when it passes rewardCycle, and the caller resumes at once.
        int counter = AdConfig.rewardCounter;
        if (counter == 0) {
            AdConfig.rewardCounter = ++counter;
            showCachedFullScreenAd();
        } else {
            AdConfig.rewardCounter = ++counter;
            if (counter == AdConfig.rewardCycle + 1) AdConfig.rewardCounter = 0;
            notifyAdClosed();
        }
    }

    /**
     * 按计数显示全屏视频广告，轮到时先弹窗提示，选择观看才显示广告
     */
    public void showRewardAdWithDialog() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            notifyAdClosed();
            return;
        }
        int counter = AdConfig.rewardCounter;
        if (counter == 0) {
            // Asks the user first and is not cancelable by back or outside touch. The counter
            // moves only on the positive button, so after Cancel it stays 0 and the next call asks
            // again.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", (dialogInterface, which) -> {
                        // Increments the static field directly because the dialog callback runs
                        // later, after the local counter is out of date.
                        ++AdConfig.rewardCounter;
                        showCachedFullScreenAd();
                    })
                    .setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.cancel())
                    .create();
            dialog.show();
        } else {
            AdConfig.rewardCounter = ++counter;
            if (counter == AdConfig.rewardCycle + 1) AdConfig.rewardCounter = 0;
            notifyAdClosed();
        }
    }

    /**
     * 显示缓存的全屏视频广告，没有则重新获取一次广告
     */
    private void showCachedFullScreenAd() {
        // With no cached ad, load one and show it as soon as it arrives; failures then still post
        // the close event.
        if (fullScreenVideoAd == null) {
            loadFullScreenAd(true);
        } else {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                // Clears the cache before posting so the ad is never shown twice, then starts a
                // preload for the next turn.
                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // 释放引用，下次再请求新广告
                    fullScreenVideoAd = null;
                    // 通知发射事件
                    notifyAdClosed();
                    // 重新加载全屏广告
                    loadFullScreenAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * 获取插屏广告
     */
    public void showInsertAd() {
        // Interstitial flow reports through AdDialogCloseEvent, not AdCloseEvent, so only the
        // pages' adShowing flags react.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            notifyAdDialogClosed();
            return;
        }
        // On its turn (counter 0) it loads and shows an ad; otherwise it counts toward
        // interstitialCycle and posts the dialog-close event at once.
        int counter = AdConfig.interstitialCounter;
        if (counter == 0) {
            ++AdConfig.interstitialCounter;
            // 广告展示配置
            AdSlot adSlot = new AdSlot.Builder()
                    // 代码位 Id
                    .setCodeId(AdConfig.getInsertCodeId())
                    // 期望模板广告view的size,单位dp
                    .setExpressViewAcceptedSize(500, 500)
                    // 是否支持 Deep Link 对该广告的跳转逻辑进行优化
                    .setSupportDeepLink(true)
                    .setOrientation(1)
                    .build();
            // 广告加载
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

                // A load failure only logs; no dialog-close event follows on this path.
                @Override
                public void onError(int code, String message) {
                    Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                }

                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                }

                // The interstitial is shown directly and never cached.
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    ad.showFullScreenVideoAd(activity);
                }

            });
        } else {
            // With a cycle of 6 the counter resets on the call that makes it 7.
            ++AdConfig.interstitialCounter;
            if (AdConfig.interstitialCounter == AdConfig.interstitialCycle + 1)
                AdConfig.interstitialCounter = 0;
            notifyAdDialogClosed();
        }
    }

    /**
     * 获取横幅广告
     *
     * @param container 被加入广告的容器
     */
    public void showBannerAd(ViewGroup container) {
        // No event is posted here; banner pages do not wait on a result.
        if (!AdConfig.adEnabled || AdConfig.adDisabled) return;
        // 创建代码位 Id
        String codeId = AdConfig.getBannerCodeId();
        // Up to three ads are requested but only the first is used below; 600 by 90 is the
        // accepted express view size.
        AdSlot adSlot = new AdSlot.Builder()
                // 代码位 Id
                .setCodeId(codeId)
                // 是否支持 Deep Link 对该广告的跳转逻辑进行优化
                .setSupportDeepLink(true)
                // 期望拉取的广告数量
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();
        // Rendering happens after load: the view is added to the container only in
        // onRenderSuccess.
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Nothing is shown when the list is empty or its first element is null.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) return;
                TTNativeExpressAd ad = ads.get(0);
                // 设置轮播的时间间隔
                ad.setSlideIntervalTime(3 * 1000);
                // 关于广告的交互事件回调
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // 广告渲染成功
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 渲染成功后再添加到容器中
                        if (container != null) {
                            // Clears the container first, so repeated calls replace the banner
                            // rather than stacking banners.
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                });
                // 设置不喜欢反馈弹窗
                DislikeInfo info = ad.getDislikeInfo();
                // The custom dislike dialog is attached only when there is at least one filter
                // word to list.
                if (info != null && info.getFilterWords() != null && !info.getFilterWords().isEmpty()) {
                    DislikeDialog dialog = new DislikeDialog(activity, info);
                    dialog.setFilterSelectListener(new DislikeDialog.FilterSelectListener() {
                        @Override
                        public void onFilterSelected(FilterWord word) {
                            // Picking any feedback option removes the banner from the container.
                            container.removeAllViews();
                        }
                    });
                    dialog.setDislikeCallback(new DislikeDialog.DislikeCallback() {
                    });
                    ad.setDislikeDialog(dialog);
                }
                // 调用 render 开始渲染广告
                ad.render();
            }
        });
    }

}
