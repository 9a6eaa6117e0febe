/*
 * Plays one video under a top bar titled by the caller, with an ad banner below. start() packs a
 * title and rawId into the launching Intent, and initViews reads them back to set the title,
 * configure the player and its controller, and begin playback. Destroying the screen releases the
 * player held by NiceVideoPlayerManager, and back leaves full screen before it closes anything.
 */
package com.galrovel.complete.nseven.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void onBackClick(View view) {
        finish();
    }

    private void initPlayer() {
        // Both extras are written only by start(); a launch without them leaves title and rawId
        // null.
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));


        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(rawId, null);

        // The controller shows the same title as the top bar and is attached before start() begins
        // playback.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();

        showAds(bannerView);
    }

    /**
     * Any Context can launch the screen; these two extras are the only input it reads.
     */
    public static void start(Context activity, String title, String rawId) {
        Intent intent = new Intent(activity, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // While videoPlayer.isFullScreen() is true, back is consumed by videoPlayer.exitFullScreen()
        // and the activity stays open. Otherwise the base handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

}
