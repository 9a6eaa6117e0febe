/*
 * Robolectric tests for the Tang poem screen, each opening it through open() with ads turned off.
 * A poem travels as the TangPoetryModel extra, and its audio URL is registered with the media
 * player shadow. Only advancing the main looper clock completes preparation, so the tests check
 * state before and after that step. They cover display in the poetry font, tap to pause and
 * resume, a deferred start while paused, and finishing without a poem.
 */
package com.galrovel.complete.nseven.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galrovel.complete.nseven.App;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.entity.TangPoetryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TangPoetryActivityTest {

    private static ActivityController<TangPoetryActivity> open(Intent intent) {
        // AdConfig.adDisabled is static and other tests set it to false, so it is set again on
        // every open; setup() then runs the activity through create, start and resume.
        AdConfig.adDisabled = true;
        intent.setClass(RuntimeEnvironment.getApplication(), TangPoetryActivity.class);
        return Robolectric.buildActivity(TangPoetryActivity.class, intent).setup();
    }

    @Test
    public void showsThePoemInThePoetryFontAndATapPausesAndResumesTheAudio() {
        TangPoetryModel poem = new TangPoetryModel();
        poem.setTitle("静夜思");
        poem.setAuthor("李白");
        poem.setContent("床前明月光，疑是地上霜。");
        poem.setAudio("https://example.com/jingyesi.mp3");
        // Registers the audio URL as 30000 ms long with a 500 ms preparation delay, so the player
        // becomes prepared only once the main looper clock moves forward 500 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(poem.getAudio()), new ShadowMediaPlayer.MediaInfo(30000, 500));
        TangPoetryActivity activity = open(new Intent().putExtra("TangPoetryModel", poem)).get();
        // Reads the activity's private mediaPlayer field by reflection, so renaming that field
        // breaks these tests.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        View icon = activity.findViewById(R.id.ivPlay), layout = activity.findViewById(R.id.playLayout);
        int[] ids = {R.id.tvTitle, R.id.tvAuthor, R.id.tvContent};
        String[] texts = {"静夜思", "李白", "床前明月光，疑是地上霜。"};
        for (int i = 0; i < 3; i++) {
            TextView view = activity.findViewById(ids[i]);
            assertEquals(texts[i], view.getText().toString());
            // assertSame needs the very Typeface instance App holds, not merely an equal font.
            assertSame(App.getContext().getPoetryFont(), view.getTypeface());
        }
        // No looper time has passed yet, so the player is still preparing.
        assertFalse(player.isPlaying());

        // Advancing 500 ms completes preparation; the screen then starts playback, hides the
        // loading bar and shows the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.pbLoadPoetry).getVisibility());
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Each tap on playLayout toggles: while playing it pauses and hides ivPlay, while paused
        // it resumes and shows ivPlay again.
        layout.performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, icon.getVisibility());
        layout.performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void audioPreparedWhileTheScreenIsPausedStartsWhenItResumes() {
        TangPoetryModel poem = new TangPoetryModel();
        poem.setAudio("https://example.com/dengao.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(poem.getAudio()), new ShadowMediaPlayer.MediaInfo(30000, 500));
        // pause() right after setup puts the screen in the paused state before the 500 ms
        // preparation has finished.
        ActivityController<TangPoetryActivity> screen = open(new Intent().putExtra("TangPoetryModel", poem)).pause();
        MediaPlayer player = ReflectionHelpers.getField(screen.get(), "mediaPlayer");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Preparation finishing while paused must not start playback; the start waits for
        // resume().
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, screen.get().findViewById(R.id.ivPlay).getVisibility());
        screen.resume();
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.ivPlay).getVisibility());
    }

    @Test
    public void closesWithoutAPoem() {
        // With no TangPoetryModel extra, the activity finishes during setup.
        assertTrue(open(new Intent()).get().isFinishing());
    }
}
