// Stand-in for NiceVideoPlayer's NiceVideoPlayerController: base of the overlay drawn over a player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);

    /** Called by the player when its state (NiceVideoPlayer.STATE_*) or full-screen mode changes. */
    protected void onPlayStateChanged(int state) {
    }
}
