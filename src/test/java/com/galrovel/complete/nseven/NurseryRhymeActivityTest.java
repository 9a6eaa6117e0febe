/*
 * Drives NurseryRhymeActivity opened at position 3 and checks it against ThisUtils.getVideos(3),
 * the clip list the screen should show. One test walks a whole session: the category, the title
 * and its typeface, and the first clip's path. It then simulates load, pause, seek and resume,
 * picks a clip from the title's menu, goes landscape and backs out in two steps. The other test
 * checks that previous and next wrap round the list, and that a finished clip moves on to the next
 * one. Ads are turned off before each launch.
 */
package com.galrovel.complete.nseven;

import static com.galrovel.complete.nseven.MainActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.galrovel.complete.nseven.activity.NurseryRhymeActivity;
import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.entity.NurseryRhymeModel;
import com.galrovel.complete.nseven.f.MediaScanner;
import com.galrovel.complete.nseven.util.ThisUtils;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NurseryRhymeActivityTest {

    /**
     * Built per test instance with the same position, 3, that the intent passes, so both sides
     * should see the same clips in the same order.
     */
    private final List<NurseryRhymeModel> list = ThisUtils.getVideos(3);
    private NurseryRhymeActivity activity;
    private TextView title;
    private VideoView video;

    @Before
    public void open() {
        AdConfig.adDisabled = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NurseryRhymeActivity.class).putExtra("position", 3);
        activity = Robolectric.buildActivity(NurseryRhymeActivity.class, intent).setup().get();
        title = activity.findViewById(R.id.tv_title);
        video = activity.findViewById(R.id.video_view);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheCategoryPicksFromTheMenuAndTurnsLandscape() throws Exception {
        assertEquals("三字经", find(activity.findViewById(R.id.topBarLayout), QMUIQQFaceView.class, new ArrayList<>()).get(0).getText().toString());
        assertEquals(list.get(0).getTitle(), title.getText().toString());
        assertSame(App.getContext().getTitleFont(), title.getTypeface());
        // the video view reports the clip loaded, as Android's player does
        String url = shadowOf(video).getVideoPath();
        assertEquals(list.get(0).getUrl(), url);
        // Robolectric's media player only prepares sources it has info for. This registers the url
        // as a 125000 ms clip, which the screen shows as 02:05 (125 s is 2 min 5 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        MediaPlayer clip = new MediaPlayer();
        clip.setDataSource(url);
        clip.prepare();
        // The video view's own player is never prepared here, so a player prepared by hand is
        // given to the screen's listener, standing in for Android finishing the load.
        shadowOf(video).getOnPreparedListener().onPrepared(clip);
        assertTrue(video.isPlaying());
        assertEquals("02:05", text(R.id.tv_time2));

        activity.findViewById(R.id.btn_play).performClick();
        assertFalse(video.isPlaying());
        SeekBar seek = activity.findViewById(R.id.sb_video);
        // Any progress above zero will do, but the video position must equal the progress and the
        // first time label must be that progress formatted by MediaScanner.
        MainActivityTest.tap(seek);
        assertTrue(seek.getProgress() > 0);
        assertEquals(seek.getProgress(), video.getCurrentPosition());
        assertEquals(MediaScanner.formatDuration(seek.getProgress()), text(R.id.tv_time1));
        activity.findViewById(R.id.btn_play).performClick();
        assertTrue(video.isPlaying());

        title.performClick();
        // Tapping the title opens a dialog with one menu item per clip; index 2 selects the third
        // clip, whose title must then replace the first.
        List<QMUIDialogMenuItemView> items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), QMUIDialogMenuItemView.class, new ArrayList<>());
        assertEquals(list.size(), items.size());
        items.get(2).performClick();
        assertEquals(list.get(2).getTitle(), title.getText().toString());

        activity.findViewById(R.id.qfl_video).performClick();
        // Tapping the video frame requests landscape. The first back press only returns to
        // portrait and keeps the screen open; only the second finishes it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previousAndNextWrapRoundAndAFinishedClipGoesOn() {
        int last = list.size() - 1;
        // From index 0, previous wraps to the last clip and next wraps back to index 0.
        activity.findViewById(R.id.btn_previous).performClick();
        assertEquals(list.get(last).getTitle(), title.getText().toString());
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(list.get(0).getTitle(), title.getText().toString());
        // For a list of n clips, n-1 taps of next go from index 0 to index n-1.
        for (int i = 0; i < last; i++) activity.findViewById(R.id.btn_next).performClick();
        assertEquals(list.get(last).getTitle(), title.getText().toString());
        // Calling the completion listener stands in for the clip ending; from the last clip the
        // screen wraps to index 0, as next does.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(list.get(0).getTitle(), title.getText().toString());
    }
}
