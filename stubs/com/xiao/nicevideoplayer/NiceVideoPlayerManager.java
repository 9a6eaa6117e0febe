// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager: remembers the one player currently in use.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mCurrent;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) sInstance = new NiceVideoPlayerManager();
        return sInstance;
    }

    /** Only one player plays at a time: a different previous one is released. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrent != null && mCurrent != player) mCurrent.release();
        mCurrent = player;
    }

    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer player = mCurrent;
        mCurrent = null;
        if (player != null) player.release();
    }
}
