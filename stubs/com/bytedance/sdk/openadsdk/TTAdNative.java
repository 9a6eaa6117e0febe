// Stand-in for the ad SDK's TTAdNative: no network, blank ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad loader. Every result is posted on the main looper: a slot with a code id gets a blank ad,
 * a slot without one gets onError.
 */
public class TTAdNative {

    /** Error code for a missing code id. */
    static final int ERROR_NO_CODE_ID = 40006;
    static final String ERROR_NO_CODE_ID_MSG = "code id is empty";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** The blank ad loads at once, so the timeout never fires. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (listener == null) return;
        handler.post(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
                return;
            }
            TTSplashAd ad = new TTSplashAd(context);
            ad.startCountdown();
            listener.onSplashAdLoad(ad);
        });
    }

    /** Reports the load, then both cached callbacks. */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (listener == null) return;
        handler.post(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /** Gives a list of one blank banner. */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (listener == null) return;
        handler.post(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
                return;
            }
            TTNativeExpressAd ad = new TTNativeExpressAd(context,
                    slot.expressViewWidth, slot.expressViewHeight);
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(ad);
            listener.onNativeExpressAdLoad(ads);
        });
    }

    private static boolean hasCodeId(AdSlot slot) {
        return slot != null && !TextUtils.isEmpty(slot.codeId);
    }
}
