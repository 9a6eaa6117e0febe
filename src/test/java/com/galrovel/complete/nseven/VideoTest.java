/*
 * Tests the video tab of the main screen and the SimplePlayer screen it opens. reset replaces
 * EventBus's default instance and resets the static ad settings before each test, so no earlier
 * test's state reaches the next. openTab builds MainActivity, switches to the third tab and
 * returns the VideoFrament view. next idles the main looper up to five times until a started
 * activity appears. The grid test turns ads on and checks that the player opens only after the ad
 * step. The cover test steps through VideoModel.getVideos. The player test registers media info so
 * the player can report playing.
 */
package com.galrovel.complete.nseven;

import static com.galrovel.complete.nseven.MainActivityTest.find;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.complete.nseven.activity.SimplePlayer;
import com.galrovel.complete.nseven.b.*;
import com.galrovel.complete.nseven.entity.VideoModel;
import com.galrovel.complete.nseven.fragment.VideoFrament;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.xiao.nicevideoplayer.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;

/** The video tab (VideoFrament) and the player it opens (SimplePlayer). */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private MainActivity main;

    @Before
    public void reset() throws Exception {
        // screens other tests left open stay subscribed and would take the ad's close event
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // With the static field null, EventBus.getDefault builds a new bus on its next call, so no
        // old subscriber remains.
        bus.setAccessible(true);
        bus.set(null, null);
        AdConfig.adDisabled = true;
        // These ad settings are static and outlive a test, so each is set back to a known value
        // here.
        AdConfig.adStyle = 1;
        AdConfig.rewardCounter = 0;
        AdConfig.setFullScreenCodeId("v1");
        BaseAdActivity.pendingCloseClassName = null;
    }

    /** The 飞花令 tab's view. */
    private View openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.tap(find(main.findViewById(R.id.tabs), QMUITabView.class, new ArrayList<>()).get(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFrament) return f.getView();
        }
        return null;
    }

    private Intent click(View view) {
        view.performClick();
        return next();
    }

    /** Lets the ad turn and the posted step run; returns the screen opened, if any. */
    private Intent next() {
        Intent next = null;
        // Up to five idle rounds let a chain of posted steps, such as the ad step and then the
        // player start, run before null is returned.
        for (int i = 0; i < 5 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(main).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void gridTapRunsTheAdTurnThenOpensThePlayer() {
        // Only this test enables ads; AdSdkManager.init is called with null before the tab opens.
        AdConfig.adDisabled = false;
        AdSdkManager.init(null);
        RecyclerView grid = openTab().findViewById(R.id.list1);
        List<VideoModel> videos = VideoModel.getVideos1();
        List<TextView> titles = find(grid, TextView.class, new ArrayList<>());
        assertEquals(videos.size(), titles.size());
        assertEquals(videos.get(1).title, titles.get(1).getText().toString());

        grid.getChildAt(1).performClick();
        // Right after the tap nothing has started; the player opens only after the ad step, which
        // also raises rewardCounter from 0 to 1.
        assertNull(shadowOf(main).getNextStartedActivity());
        Intent player = next();
        assertEquals(1, AdConfig.rewardCounter);
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(videos.get(1).title, player.getStringExtra("title"));
        // The video's url travels under the rawId extra.
        assertEquals(videos.get(1).url, player.getStringExtra("rawId"));
    }

    @Test
    public void coverStepsThroughTheVideosAndStopsAtBothEnds() {
        View tab = openTab(), cover = tab.findViewById(R.id.img);
        List<VideoModel> videos = VideoModel.getVideos();
        // The cover starts at index 10. Ten taps of pre bring it to index 0, and one more shows a
        // toast and opens nothing.
        assertEquals(videos.get(10).title, click(cover).getStringExtra("title"));
        for (int i = 0; i < 10; i++) click(tab.findViewById(R.id.pre));
        assertEquals(videos.get(0).title, click(cover).getStringExtra("title"));
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(click(tab.findViewById(R.id.pre)));
        assertEquals("已经是第一个视频", ShadowToast.getTextOfLatestToast());

        // From index 0, size-1 taps of next reach the last video; one more shows the end toast.
        for (int i = 1; i < videos.size(); i++) click(tab.findViewById(R.id.next));
        assertEquals(videos.get(videos.size() - 1).title, click(cover).getStringExtra("title"));
        assertNull(click(tab.findViewById(R.id.next)));
        assertEquals("已经是最后一个视频", ShadowToast.getTextOfLatestToast());
    }

    private ActivityController<SimplePlayer> play(VideoModel video) {
        // Registers the url as a 60000 ms clip so Robolectric's player can prepare and start it;
        // idling afterwards lets posted start steps run.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", video.title).putExtra("rawId", video.url);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void playerPlaysTheUrlWithItsTitleAndBackLeavesFullScreenFirst() {
        VideoModel video = VideoModel.getVideos1().get(0);
        SimplePlayer activity = play(video).get();
        NiceVideoPlayer player = activity.findViewById(R.id.video_player);
        assertTrue(player.isPlaying());
        assertEquals(video.title, find(player, TextView.class, new ArrayList<>()).get(0).getText().toString());

        player.enterFullScreen();
        // After entering full screen, the first back press only leaves full screen; the second
        // finishes the screen.
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // a second player opened while the first is alive plays, and the first is released
        ActivityController<SimplePlayer> second = play(VideoModel.getVideos1().get(1));
        NiceVideoPlayer secondPlayer = second.get().findViewById(R.id.video_player);
        assertTrue(secondPlayer.isPlaying());
        assertFalse(player.isPlaying());

        // Driving the second screen through pause, stop and destroy must stop its player.
        second.pause().stop().destroy();
        assertFalse(secondPlayer.isPlaying());
    }
}
