// Stand-in for the ad SDK's TTNativeExpressAd: no network, blank ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A blank banner. A long click on its view shows the dislike dialog, if one is set. */
public class TTNativeExpressAd {

    private final View expressView;
    private final float width;
    private final float height;
    private final DislikeInfo dislikeInfo;
    private ExpressAdInteractionListener interactionListener;
    private TTDislikeDialogAbstract dislikeDialog;
    private int slideIntervalTime;

    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        expressView = new View(context);
        expressView.setBackgroundColor(Color.LTGRAY);
        expressView.setOnLongClickListener(v -> {
            if (dislikeDialog == null) return false;
            dislikeDialog.show();
            return true;
        });
        // Three reasons; the last has two second options.
        List<FilterWord> words = new ArrayList<>();
        words.add(new FilterWord("Not interested", null));
        words.add(new FilterWord("Seen too often", null));
        words.add(new FilterWord("Block", Arrays.asList(
                new FilterWord("Block this advertiser", null),
                new FilterWord("Block this kind of ad", null))));
        dislikeInfo = new DislikeInfo(words);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** Kept only; a blank banner has nothing to slide. */
    public void setSlideIntervalTime(int intervalMs) {
        this.slideIntervalTime = intervalMs;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /** Posts onRenderSuccess with the blank view and the slot's express size (dp). */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener != null) {
                interactionListener.onRenderSuccess(expressView, width, height);
            }
        });
    }
}
