// Stand-in for NiceVideoPlayer's TxVideoPlayerController: title, status, play/pause and full-screen controls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {

    private final TextView mTitle;
    private final TextView mStatus;
    private final TextView mPlayPause;
    private final TextView mFullScreen;

    /**
     * Only plain text labels are built here. The library's TxVideoPlayerController inflates a
     * layout with a cover image, a seek bar and time displays, and none of these exist in this
     * stub.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        mTitle = label(context, pad);
        mTitle.setBackgroundColor(0x66000000);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStatus = label(context, pad);
        addView(mStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setBackgroundColor(0x66000000);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mPlayPause = label(context, pad);
        mPlayPause.setOnClickListener(v -> togglePlay());
        bottom.addView(mPlayPause);
        bottom.addView(new FrameLayout(context), new LinearLayout.LayoutParams(0, 1, 1f));
        mFullScreen = label(context, pad);
        mFullScreen.setOnClickListener(v -> toggleFullScreen());
        bottom.addView(mFullScreen);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        onPlayStateChanged(NiceVideoPlayer.STATE_IDLE);
    }

    private static TextView label(Context context, int pad) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    private void togglePlay() {
        if (mNiceVideoPlayer == null) return;
        if (mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
        } else {
            // In this stub, paused and completed videos resume through start(); the library's
            // controller uses restart() for this.
            mNiceVideoPlayer.start();
        }
    }

    private void toggleFullScreen() {
        if (mNiceVideoPlayer == null) return;
        if (mNiceVideoPlayer.isFullScreen()) {
            mNiceVideoPlayer.exitFullScreen();
        } else {
            mNiceVideoPlayer.enterFullScreen();
        }
    }

    @Override
    protected void onPlayStateChanged(int state) {
        boolean playing = state == NiceVideoPlayer.STATE_PLAYING || state == NiceVideoPlayer.STATE_PREPARING;
        mPlayPause.setText(playing ? "暂停" : "播放");
        boolean full = mNiceVideoPlayer != null && mNiceVideoPlayer.isFullScreen();
        mFullScreen.setText(full ? "退出全屏" : "全屏");
        String status = null;
        if (state == NiceVideoPlayer.STATE_PREPARING) status = "正在加载...";
        else if (state == NiceVideoPlayer.STATE_ERROR) status = "播放出错";
        else if (state == NiceVideoPlayer.STATE_COMPLETED) status = "播放完成";
        mStatus.setText(status);
        mStatus.setVisibility(status == null ? GONE : VISIBLE);
    }
}
