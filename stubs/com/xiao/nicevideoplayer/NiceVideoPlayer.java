// Stand-in for NiceVideoPlayer's NiceVideoPlayer: plays a URL with android.media.MediaPlayer on a TextureView.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * NiceVideoPlayer also has a prepared state and two buffering states, so its numbers for these
     * states differ. This stub only moves between the six states listed here.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;

    private String mUrl;
    private Map<String, String> mHeaders;

    // Holds the texture view and the controller; it is what moves in and out of full screen.
    private final FrameLayout mContainer;
    private NiceVideoPlayerController mController;
    private TextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private int mState = STATE_IDLE;
    private boolean mFullScreen;
    private int mVideoWidth;
    private int mVideoHeight;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Always plays with Android's MediaPlayer, whatever the type. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) mContainer.removeView(mController);
        mController = controller;
        if (controller == null) return;
        controller.setNiceVideoPlayer(this);
        mContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(mState);
    }

    /** Opens and plays the URL, or resumes when paused or completed. */
    public void start() {
        // In NiceVideoPlayer, start() acts only from the idle state, and restart() resumes a
        // paused or completed video. In this stub, start() also resumes. A completed video replays
        // from the beginning, as MediaPlayer.start() does after completion.
        if (mMediaPlayer != null && (mState == STATE_PAUSED || mState == STATE_COMPLETED)) {
            try {
                mMediaPlayer.start();
                setState(STATE_PLAYING);
            } catch (IllegalStateException e) {
                setState(STATE_ERROR);
            }
            return;
        }
        if (mState == STATE_PLAYING || mState == STATE_PREPARING) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        releasePlayer();
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
            mTextureView.setSurfaceTextureListener(this);
            mContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mMediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> {
            mVideoWidth = w;
            mVideoHeight = h;
            fitVideo();
        });
        if (mSurface != null) mMediaPlayer.setSurface(mSurface);
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public void pause() {
        if (mMediaPlayer == null || mState != STATE_PLAYING) return;
        try {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        } catch (IllegalStateException e) {
            setState(STATE_ERROR);
        }
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /** Moves the player's content into the activity's content view and turns to landscape. */
    public void enterFullScreen() {
        Activity activity = findActivity(getContext());
        if (mFullScreen || activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(mContainer);
        content.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = true;
        // NiceVideoPlayer reports full-screen changes to the controller through a separate
        // play-mode callback. This stub re-sends the current state instead, so the controller
        // reads isFullScreen().
        setState(mState);
    }

    /** Puts the content back; returns true if it was in full screen. */
    public boolean exitFullScreen() {
        if (!mFullScreen) return false;
        if (mContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mFullScreen = false;
        setState(mState);
        return true;
    }

    /** Stops playback and frees the MediaPlayer and surface. */
    public void release() {
        exitFullScreen();
        releasePlayer();
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        setState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void setState(int state) {
        mState = state;
        mContainer.setKeepScreenOn(state == STATE_PLAYING || state == STATE_PREPARING);
        if (mController != null) mController.onPlayStateChanged(state);
    }

    // Scales the texture so the video keeps its aspect ratio inside the view.
    private void fitVideo() {
        if (mTextureView == null) return;
        int vw = mTextureView.getWidth();
        int vh = mTextureView.getHeight();
        if (vw == 0 || vh == 0 || mVideoWidth == 0 || mVideoHeight == 0) return;
        float scale = Math.min((float) vw / mVideoWidth, (float) vh / mVideoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(mVideoWidth * scale / vw, mVideoHeight * scale / vh, vw / 2f, vh / 2f);
        mTextureView.setTransform(matrix);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
        } else if (mTextureView != null && mTextureView.getSurfaceTexture() != mSurfaceTexture) {
            // Re-attached after moving in or out of full screen: keep the same texture.
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
        fitVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        fitVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Keep our texture alive across detach; it is freed in release().
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
