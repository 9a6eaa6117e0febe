/*
 * Shows a two-column grid from one video list and a single cover image that steps through a second
 * list, with every user action gated behind an ad. Grid taps, cover taps and the pre/next buttons
 * only record their request in currentVideo or pendingClickId and then call showAd. onAdFinished
 * acts on that state and clears both fields. A recorded video is played; otherwise a button id
 * moves the cover one position, within the list's bounds.
 */
package com.galrovel.complete.nseven.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.activity.SimplePlayer;
import com.galrovel.complete.nseven.b.BaseAdFragment;
import com.galrovel.complete.nseven.adapter.VideoAdapter;
import com.galrovel.complete.nseven.e.GridSpacingItemDecoration;
import com.galrovel.complete.nseven.entity.VideoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class VideoFrament extends BaseAdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.img)
    ImageView img;
    private VideoAdapter adapter;
    /**
     * Id of the pre or next button waiting for the ad to end; -1 means none.
     */
    private int pendingClickId = -1;
    private VideoModel currentVideo;
    private List<VideoModel> videos = VideoModel.getVideos();
    /**
     * Starting cover position, so the videos list needs at least eleven entries for the first
     * cover load in initViews.
     */
    private int currentIndex = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("飞花令");
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Passes 15dp, converted to pixels, as both spacing arguments of the decoration.
        list1.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 15), QMUIDisplayHelper.dp2px(getContext(), 15)));
        adapter = new VideoAdapter(VideoModel.getVideos1());
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps the tapped grid item so onAdFinished plays it after the ad.
                currentVideo = VideoFrament.this.adapter.getItem(position);
                showAd();
            }
        });

        Glide.with(getContext()).load(videos.get(currentIndex).img).into(img);
        img.setOnClickListener(this::playCurrent);
    }

    private void playCurrent(View view) {
        // A cover tap plays whatever the cover currently shows, found through currentIndex.
        currentVideo = videos.get(currentIndex);
        showAd();
    }

    @OnClick({R.id.pre, R.id.next})
    public void onClick(View view) {
        // Only the id is stored here; the index moves after the ad, in onAdFinished.
        pendingClickId = view.getId();
        showAd();
    }

    @Override
    protected void onAdFinished() {
        // Runs the follow-up through the list view's message queue rather than inside the ad
        // callback itself.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // Either play the chosen video or step to the previous/next cover
                if (currentVideo != null) {
                    SimplePlayer.start(getContext(), currentVideo.title, currentVideo.url);
                } else {
                    if (pendingClickId != -1) {
                        switch (pendingClickId) {
                            case R.id.pre:
                                // Lower bound: at index 0, a press of pre shows a toast and leaves
                                // the cover unchanged.
                                if (currentIndex <= 0) {
                                    Toast.makeText(activity, "已经是第一个视频", Toast.LENGTH_SHORT).show();
                                } else {
                                    currentIndex--;
                                    VideoModel video = videos.get(currentIndex);
                                    Glide.with(getContext()).load(video.img).into(img);
                                    currentVideo = video;
                                }
                                break;
                            case R.id.next:
                                // Upper bound: with twelve videos, index 11 is the last, so next
                                // shows a toast instead of moving.
                                if (currentIndex >= videos.size() - 1) {
                                    Toast.makeText(activity, "已经是最后一个视频", Toast.LENGTH_SHORT).show();
                                } else {
                                    currentIndex++;
                                    VideoModel video = videos.get(currentIndex);
                                    Glide.with(getContext()).load(video.img).into(img);
                                    currentVideo = video;
                                }
                                break;
                        }
                    }
                }
                // Clearing both fields keeps a later ad from repeating this request.
                pendingClickId = -1;
                currentVideo = null;
            }
        });
    }

}
