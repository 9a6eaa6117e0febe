// Stand-in for the ad SDK's TTNativeExpressAd: no network, blank ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A blank banner as wide as its container, with the height of the slot's aspect ratio. A long click on its view
 * shows the dislike dialog, if one is set.
 */
public class TTNativeExpressAd {

    private final View expressView;
    private final float width;
    private final float height;
    private final DislikeInfo dislikeInfo;
    private ExpressAdInteractionListener interactionListener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        TextView blank = new TextView(context);
        blank.setText("广告");
        blank.setGravity(Gravity.CENTER);
        blank.setTextColor(Color.DKGRAY);
        blank.setBackgroundColor(Color.LTGRAY);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        blank.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                width > 0 ? Math.round(screenWidth * height / width) : ViewGroup.LayoutParams.WRAP_CONTENT));
        expressView = blank;
        expressView.setOnLongClickListener(v -> {
            if (dislikeDialog == null) return false;
            dislikeDialog.show();
            return true;
        });
        // Three reasons; the last has two second options.
        List<FilterWord> words = new ArrayList<>();
        words.add(new FilterWord("不感兴趣", null));
        words.add(new FilterWord("看过了", null));
        words.add(new FilterWord("屏蔽", Arrays.asList(
                new FilterWord("屏蔽该广告主", null),
                new FilterWord("屏蔽此类广告", null))));
        dislikeInfo = new DislikeInfo(words);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** A blank banner has nothing to slide. */
    public void setSlideIntervalTime(int intervalMs) {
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
