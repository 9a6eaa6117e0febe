/*
 * Runs the startup screen. It fetches ad configuration from the server, writes it into AdConfig's
 * static fields, and then either shows a full-screen splash ad or goes straight to MainActivity.
 * initViews picks one of two config requests, and both end in continueAfterConfig. That method
 * waits 500 ms on the handler before calling initAdSdk, which sets up analytics and the ad SDK and
 * requests the splash ad. SDK init failure, splash errors, timeouts, skips and the ad running out
 * all call openMain, which finishes this screen.
 */
package com.galrovel.complete.nseven.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.galrovel.complete.nseven.MainActivity;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.b.AdSdkManager;
import com.galrovel.complete.nseven.b.ScreenUtils;
import com.galrovel.complete.nseven.base.BaseActivity;
import com.galrovel.complete.nseven.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.rxjava3.observers.DisposableObserver;
import com.umeng.commonsdk.UMConfigure;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

public class LauncherActivity extends BaseActivity {

    /**
     * Filled by LauncherActivity_ViewBinding; the loaded splash view is placed in it, and
     * onDestroy empties it again.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Created anew by each loadSplashAd call from the ad manager, bound to this activity.
     */
    private TTAdNative adNative;

    /**
     * Shared by loadConfig and loadConfigByPackage, so retries from either request count against
     * the same limit.
     */
    private int retryCount = 1;
    // 开屏请求的时候压缩，主要是广告变小一点
    private boolean shrinkSplash = false;
    private final Handler handler = new Handler();

    /**
     * Starts MainActivity and finishes this screen, so going back from the main screen does not
     * land on the launcher again.
     */
    private void openMain() {
        // 打开主页
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Requests the config keyed by the stored app id. The reply decides whether ads are off and
     * sets the style and the two cycle counts, all written straight into AdConfig before
     * continueAfterConfig runs.
     */
    private void loadConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getAppId());
        // RxLife.toMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle; onComplete needs no work because onNext already moves on.
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                // A non-success code or a null obj map leaves the style and cycles untouched and
                // only takes the on/off switch from closeAd, where 1 means disabled.
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> data = model.getObj();
                    if (data != null) {
                        String status = data.get("status");
                        // The channel is the build's R.string.channel value, used as a key into
                        // the reply map; status "0" together with that entry equal to "1.1" (case
                        // ignored) turns ads off whatever closeAd says.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                            AdConfig.adDisabled = true;
                        } else {
                            String channel = getString(R.string.channel);
                            // A closeAd of -1 falls back to the channel entry. Otherwise the two
                            // named channels obey closeAd directly (1 disables, anything else
                            // enables), and every other channel still follows the channel entry.
                            // Example: channel entry "1.1", closeAd 0 and one of the two named
                            // channels gives adDisabled false.
                            if (model.getCloseAd() == -1) {
                                AdConfig.adDisabled = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                            }else {
                                if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                    AdConfig.adDisabled = (model.getCloseAd() == 1);
                                }else {
                                    AdConfig.adDisabled = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                                }
                            }
                        }
                        // 广告模式
                        AdConfig.adStyle = model.getVacation();
                        // Status "0" forces style 0 whatever vacation said. Otherwise styles 0, 1
                        // and 2 map to reward/interstitial cycles of 10/8, 3/3 and 1/1, and any
                        // other style keeps the cycles from before.
                        if ("0".equals(status)) {
                            AdConfig.adStyle = 0;
                            AdConfig.rewardCycle = 10;
                            AdConfig.interstitialCycle = 8;
                        }else {
                            if (AdConfig.adStyle == 0) {
                                AdConfig.rewardCycle = 10;
                                AdConfig.interstitialCycle = 8;
                            }else if (AdConfig.adStyle == 1) {
                                AdConfig.rewardCycle = 3;
                                AdConfig.interstitialCycle = 3;
                            }else if (AdConfig.adStyle == 2) {
                                AdConfig.rewardCycle = 1;
                                AdConfig.interstitialCycle = 1;
                            }
                        }

                        // The next two entries, when non-empty, override the reward and
                        // interstitial cycles as integers. A non-numeric value is only logged and
                        // the value chosen above stays. Example: style 1 gives 3/3, and "5" here
                        // makes the reward cycle 5.
                        String meizu = data.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.rewardCycle = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String baidu = data.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.interstitialCycle = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Applied last, so "1" or "2" here replaces the style and both cycles,
                        // overriding the numeric entries just parsed; any other value changes
                        // nothing.
                        String wandoujia = data.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AdConfig.adStyle = 1;
                            AdConfig.rewardCycle = 3;
                            AdConfig.interstitialCycle = 3;
                        }else if ("2".equals(wandoujia)) {
                            AdConfig.adStyle = 2;
                            AdConfig.rewardCycle = 1;
                            AdConfig.interstitialCycle = 1;
                        }
                    }else {
                        AdConfig.adDisabled = model.getCloseAd() == 1;
                    }
                }else {
                    AdConfig.adDisabled = model.getCloseAd() == 1;
                }

                // Runs for every delivered reply, whatever its code, so the launch always
                // continues once the server answers.
                continueAfterConfig();
            }

            @Override
            public void onError(Throwable t) {
                // With retryCount starting at 1, errors move it 1→2→3, so the third failed request
                // proceeds with whatever AdConfig already holds instead of retrying.
                if (retryCount > 2) {
                    continueAfterConfig();
                    return;
                }
                retryCount++;
                // The retry issues a fresh request through the same method.
                loadConfig();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Initialises analytics with the default app id and the build channel and switches on
     * automatic page tracking; this is reached only when ads are enabled.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.defaultAppId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * This is the last gate before the splash: a disabled flag skips straight to MainActivity.
     * Otherwise analytics starts, and the ad SDK is initialised only if it has not already
     * succeeded.
     */
    private void initAdSdk() {
        if (AdConfig.adDisabled) {
            openMain();
            return;
        }
        initUmeng();
        Log.i("广告TAG", "开始初始化");
        // An SDK already initialised earlier in the process goes straight to the splash request.
        if (TTAdSdk.isInitSuccess()) {
            Log.i("广告TAG", "初始化成功1");
            loadSplashAd();
        }else {
            AdSdkManager.init(new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    loadSplashAd();
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // A failed init records ads as off in the static flag before leaving.
                    AdConfig.adDisabled = true;
                    openMain();
                }
            });
        }
    }

    /* ---------------------开屏广告-------------------- */
    private void loadSplashAd() {
        //屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        // Builds a slot sized to the screen and asks for a splash ad that must arrive within 3000
        // ms. The width and height go in dp for express ads and in px for image ads.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        //模板广告期望的大小,单位dp
        float expressViewWidth = ScreenUtils.getScreenWidthDp(this);
        int imageW = ScreenUtils.getScreenWidth(this);
        int imageH = ScreenUtils.getScreenHeight(this);
        float expressViewHeight = ScreenUtils.pxToDp(this, imageH);
        // 开屏广告缩小一点点
        if (shrinkSplash) {
            // Only when shrinkSplash is set do both heights drop to four fifths; e.g. 2400 px
            // becomes (int)(2400*4/5f) = 1920 px.
            expressViewHeight = expressViewHeight * 4f / 5f;
            imageH = (int)(imageH * 4 / 5f);
        }
        //创建开屏广告请求参数AdSlot
        adNative = AdSdkManager.getAdManager().createAdNative(this);
        // The code id comes from AdConfig; continueAfterConfig forces ads off when it is empty, so
        // this point is reached only with a non-empty id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId()) //广告位id
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(imageW, imageH)
                .build();
        //请求开屏广告，对回调的广告作渲染处理，3秒超时
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A load error or the 3000 ms timeout sends the user on without an ad.
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                openMain();
            }

            @Override
            public void onTimeout() {
                openMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if(ad == null){
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is attached only while the container exists and the activity is not
                // finishing; otherwise the user moves on at once. When adDisabled is set, the
                // container and the view are made non-clickable and disabled.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    if (AdConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                }else {
                    openMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skipping the ad or letting it run out both lead to MainActivity; clicks and
                    // shows are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        openMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        openMain();
                    }
                });
                // The download listener is attached only for ads whose interaction type is an app
                // download; beyond setting hasShow once, its callbacks do nothing.
                if(ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
                    //监听APP下载状态
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes,
                                                     String fileName,
                                                     String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName,
                                                       String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, 3000);
    }

    /* ---------------------开屏广告end-------------------- */

    private void loadConfigByPackage() {
        // Keyed by the package name instead of the app id. It parses the reply much like
        // loadConfig, but it also stores the ad ids and placeholder carried in the reply.
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "com.galrovel.complete.nseven");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> data = model.getObj();
                    if (data != null) {
                        // 公有的信息
                        AdConfig.setAppId(data.get("appName"));
                        AdConfig.setSplashCodeId(data.get("huawei"));
                        AdConfig.setFullScreenCodeId(data.get("vivo"));
                        AdConfig.setInsertCodeId(data.get("xiaomi"));
                        AdConfig.setBannerCodeId(data.get("oppo"));
                        AdConfig.setPlaceholder(data.get("three"));
                        String channel = getString(R.string.channel);
                        // Unlike loadConfig, status plays no part in the on/off decision here;
                        // only closeAd and the channel entry decide.
                        if (model.getCloseAd() == -1) {
                            AdConfig.adDisabled = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                        }else {
                            if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                AdConfig.adDisabled = (model.getCloseAd() == 1);
                            }else {
                                AdConfig.adDisabled = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                            }
                        }
                        // 广告模式
                        AdConfig.adStyle = model.getVacation();

                        String status = data.get("status");
                        if ("0".equals(status)) {
                            AdConfig.adStyle = 0;
                            AdConfig.rewardCycle = 10;
                            AdConfig.interstitialCycle = 8;
                        }else {
                            if (AdConfig.adStyle == 0) {
                                AdConfig.rewardCycle = 10;
                                AdConfig.interstitialCycle = 8;
                            }else if (AdConfig.adStyle == 1) {
                                // Style 1 sets a reward cycle of 4 here, while loadConfig uses 3
                                // for the same style.
                                AdConfig.rewardCycle = 4;
                                AdConfig.interstitialCycle = 3;
                            }else if (AdConfig.adStyle == 2) {
                                AdConfig.rewardCycle = 1;
                                AdConfig.interstitialCycle = 1;
                            }
                        }

                        String meizu = data.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.rewardCycle = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String baidu = data.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.interstitialCycle = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // As in loadConfig, this entry is applied last and wins over the numeric
                        // overrides above.
                        String wandoujia = data.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AdConfig.adStyle = 1;
                            AdConfig.rewardCycle = 3;
                            AdConfig.interstitialCycle = 3;
                        }else if ("2".equals(wandoujia)) {
                            AdConfig.adStyle = 2;
                            AdConfig.rewardCycle = 1;
                            AdConfig.interstitialCycle = 1;
                        }
                    }else {
                        AdConfig.adDisabled = model.getCloseAd() == 1;
                    }
                }else {
                    AdConfig.adDisabled = model.getCloseAd() == 1;
                }

                continueAfterConfig();
            }

            @Override
            public void onError(Throwable t) {
                // Retries call this method again rather than loadConfig, sharing retryCount with
                // it.
                if (retryCount > 2) {
                    continueAfterConfig();
                    return;
                }
                retryCount++;
                loadConfigByPackage();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs after every config outcome, whether a reply arrived or the retries ran out. Without a
     * splash code id, ads are forced off, so initAdSdk goes straight to MainActivity.
     */
    private void continueAfterConfig() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisabled = true;
        }
        // The Handler is bound to the main looper, so initAdSdk runs there after 500 ms, unless
        // the screen is destroyed first.
        handler.postDelayed(this::initAdSdk, 500L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // 从后台被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // A relaunch that merely brought an existing task to the front closes this screen
            // without any config or ad work.
            finish();
            return;
        }

        // Both counters are reset on every launch that gets past the check above.
        AdConfig.rewardCounter = 0;
        AdConfig.interstitialCounter = 0;

        // When the app id is "1" or no splash id is stored, the package-name request is used,
        // because it also fills in the ids; otherwise the stored app id keys the request.
        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            loadConfigByPackage();
        }else {
            loadConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the closing transition, including the one from
        // openMain, runs with no animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set; making both calls
        // before super.onCreate keeps that order whatever the base class does there.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash ad's view from the container before the activity is torn down.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
