// Stand-in for the ad SDK's TTSplashAd: no network, blank ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A blank splash ad that reports onAdTimeOver once its countdown ends. */
public class TTSplashAd {

    /** Countdown length in ms. */
    static final long COUNTDOWN_MS = 3000L;

    private final View splashView;
    private AdInteractionListener interactionListener;
    private boolean timeOverReported;

    TTSplashAd(Context context) {
        splashView = new View(context);
        splashView.setBackgroundColor(Color.WHITE);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    /** Posts the end of the countdown on the main looper. */
    void startCountdown() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (timeOverReported) return;
            timeOverReported = true;
            if (interactionListener != null) {
                interactionListener.onAdTimeOver();
            }
        }, COUNTDOWN_MS);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** Landing-page type (3), never the download type. */
    public int getInteractionType() {
        return 3;
    }

    /** A blank ad downloads nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
