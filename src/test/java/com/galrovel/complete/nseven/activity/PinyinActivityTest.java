/*
 * Drives the pinyin chart screen under Robolectric's ShadowMediaPlayer. Each asset clip is
 * registered as 100 ms of playable media, each player is collected in creation order, and
 * main-looper time is advanced so clips start and end. The helpers are static and package-visible
 * because SpellingActivityTest reuses them. The tests check the cell count per title, the order of
 * clips a tap plays, and the highlight on the playing cell.
 */
package com.galrovel.complete.nseven.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.galrovel.complete.nseven.entity.PinyinModel;
import com.galrovel.complete.nseven.adapter.PinyinAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinyinActivityTest {

    /**
     * Filled by the create listener in creation order, so players.get(i) is the i-th player made.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Ads off; asset sources told apart by their offset in the APK; each player made is collected. */
    static void setUpScreen(List<ShadowMediaPlayer> players) {
        AdConfig.adDisabled = true;
        // A static field, so it is cleared before each screen.
        BaseAdActivity.pendingCloseClassName = null;
        // A clip built here then equals, by equals, the source the app sets for the same asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Each setup installs a new listener, so an earlier test's list stops receiving players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The source the app sets for assets/pinyin/name.MP3 (which must exist), made playable for 100 ms. */
    static DataSource clip(String name) throws IOException {
        try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd("pinyin/" + name + ".MP3")) {
            DataSource source = DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            // A duration of 100 ms and a preparation delay of 0; a source without media info
            // cannot be played by the shadow.
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(100, 0));
            return source;
        }
    }

    static void play(long millis) {
        // Completion callbacks fire only as simulated time passes, so this is what lets a clip
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean marked(RecyclerView list, int position, int markId) {
        // The position must be laid out; otherwise findViewHolderForAdapterPosition returns null
        // and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(markId).getVisibility() == View.VISIBLE;
    }

    @Before
    public void setUp() {
        setUpScreen(players);
    }

    /** Opens the chart as the main screen does and makes every clip of its cells playable. */
    private RecyclerView chart(String title, int cells) throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinyinActivity.class).putExtra("paramsTitle", title);
        PinyinActivity activity = Robolectric.buildActivity(PinyinActivity.class, intent).setup().get();
        // One millisecond lets posted setup work run before the list is read.
        play(1);
        RecyclerView list = activity.findViewById(R.id.recyclerPinyin);
        assertEquals(cells, list.getAdapter().getItemCount());
        for (PinyinModel model : ((PinyinAdapter) list.getAdapter()).getData()) {
            // The pinyins field is comma separated, and openFd throws if any named clip is absent.
            for (String name : model.getPinyins().split(",")) clip(name);
        }
        return list;
    }

    @Test
    public void aFinalPlaysItsFourTonesClipByClipWhileItsCellIsHighlighted() throws IOException {
        // The title contains a full-width space and must match exactly.
        RecyclerView finals = chart("韵　母", 24);
        assertFalse(marked(finals, 0, R.id.iv_item2));

        finals.findViewHolderForAdapterPosition(0).itemView.performClick();
        String[] tones = {"a1", "a2", "a3", "a4"};
        // For each tone, after 1 ms a new player exists, has started and the cell is marked. After
        // 100 more ms that clip ends and the next begins, so a1 through a4 become players 0 to 3.
        for (int i = 0; i < tones.length; i++) {
            play(1);
            assertEquals(i + 1, players.size());
            assertEquals(clip(tones[i]), players.get(i).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(i).getState());
            assertTrue(marked(finals, 0, R.id.iv_item2));
            play(100);
        }
        assertEquals(4, players.size());
        // Once the fourth clip ends, no player follows and the highlight clears.
        assertFalse(marked(finals, 0, R.id.iv_item2));
    }

    @Test
    public void eachTitleHasItsChartAndANewTapStartsOverFromItsFirstClip() throws IOException {
        // This chart is opened only to check its 23 cells.
        chart("声　母", 23);
        RecyclerView whole = chart("整体认读", 16);
        whole.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After 150 ms, cell 0's first clip has ended and its second, player 1, is mid-play.
        play(150);
        whole.findViewHolderForAdapterPosition(1).itemView.performClick();
        play(1);
        // The new tap makes player 2, the first clip of cell 1; the highlight moves to cell 1.
        assertEquals(clip("chi1"), players.get(2).getDataSource());
        assertFalse(marked(whole, 0, R.id.iv_item2));
        assertTrue(marked(whole, 1, R.id.iv_item2));
        play(100);
        // The next player is cell 1's second clip, so cell 0 does not resume.
        assertEquals(clip("chi2"), players.get(3).getDataSource());
    }
}
