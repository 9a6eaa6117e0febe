/*
 * Shows one Tang poem passed in the Intent as a TangPoetryModel and plays its audio. initViews
 * fills the title, author and content in the app's poetry font, points the MediaPlayer at the
 * poem's audio and prepares it asynchronously. The prepared callback, onResume and onPause share
 * startOnResume and the ivPlay icon to keep playback in step with the lifecycle, and tapping the
 * play area toggles it. findCachedView serves every view lookup from a lazily built map of ids to
 * views.
 */
package com.galrovel.complete.nseven.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.galrovel.complete.nseven.App;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.galrovel.complete.nseven.entity.TangPoetryModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.HashMap;

public final class TangPoetryActivity extends BaseAdActivity {

    private HashMap viewCache;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set only when preparation finishes while the screen is not resumed; onResume clears it and
     * starts playback once.
     */
    private boolean startOnResume = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tang_poetry;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("唐诗");
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TangPoetryActivity.this.finish();
            }
        });
        TangPoetryModel it = this.getIntent().getParcelableExtra("TangPoetryModel");
        // Without a poem the screen closes before any player callbacks, click handler or ad are
        // set up.
        if (it == null) {
            finish();
        } else {
            TextView titleView = (TextView) this.findCachedView(R.id.tvTitle);
            titleView.setTypeface(App.getContext().getPoetryFont());
            TextView authorView = (TextView) this.findCachedView(R.id.tvAuthor);
            authorView.setTypeface(App.getContext().getPoetryFont());
            TextView contentView = (TextView) this.findCachedView(R.id.tvContent);
            contentView.setTypeface(App.getContext().getPoetryFont());
            titleView.setText(it.getTitle());
            authorView.setText(it.getAuthor());
            contentView.setText(it.getContent());
            try {
                this.mediaPlayer.setDataSource(it.getAudio());
            } catch (IOException e) {
                // sneakyThrow never returns; the throw keyword only tells the compiler that this
                // branch ends.
                throw sneakyThrow(e);
            }
            // Playback starts as soon as preparation finishes, or when the screen resumes if it is
            // paused by then. At that point the progress bar is hidden and the play icon shown.
            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer it) {
                    TangPoetryActivity.this.findCachedView(R.id.pbLoadPoetry).setVisibility(View.GONE);
                    // For example, if the audio finishes loading while another screen covers this
                    // one, playback waits for onResume instead of starting in the background.
                    if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        startOnResume = true;
                        return;
                    }
                    TangPoetryActivity.this.findCachedView(R.id.ivPlay).setVisibility(View.VISIBLE);
                    mediaPlayer.start();
                }
            });
            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer it) {
                    // Rewinding means the next tap on the play area replays the poem from the
                    // start.
                    mediaPlayer.seekTo(0);
                    TangPoetryActivity.this.findCachedView(R.id.ivPlay).setVisibility(View.GONE);
                }
            });
            this.mediaPlayer.prepareAsync();
            this.findCachedView(R.id.playLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // ivPlay is kept visible while audio plays and hidden otherwise, so each
                    // branch changes it together with the player.
                    if (mediaPlayer.isPlaying()) {
                        TangPoetryActivity.this.findCachedView(R.id.ivPlay).setVisibility(View.GONE);
                        mediaPlayer.pause();
                    } else {
                        TangPoetryActivity.this.findCachedView(R.id.ivPlay).setVisibility(View.VISIBLE);
                        mediaPlayer.start();
                    }

                }
            });
            showAds((FrameLayout) findCachedView(R.id.banner));
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A view that findViewById cannot find is stored as null, which reads as a miss, so that
        // id is looked up again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onDestroy() {
        // The player is final and released here, so it is never used again after destroy.
        this.mediaPlayer.stop();
        this.mediaPlayer.reset();
        this.mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.startOnResume) {
            this.startOnResume = false;
            this.findCachedView(R.id.ivPlay).setVisibility(View.VISIBLE);
            this.mediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here does not set startOnResume, so audio paused by leaving the screen stays
        // paused until the play area is tapped.
        if (this.mediaPlayer.isPlaying()) {
            this.findCachedView(R.id.ivPlay).setVisibility(View.GONE);
            this.mediaPlayer.pause();
        }

    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the checked exception leaves this method
        // unwrapped.
        throw (T) thrown;
    }
}
