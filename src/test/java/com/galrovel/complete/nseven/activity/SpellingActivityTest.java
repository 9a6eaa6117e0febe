/*
 * Tests the row list of SpellingActivity and the SpellingChildActivity each row opens, using
 * PinyinActivityTest's helpers for players, clips and time. The child fills its words from a
 * loader thread, so open polls until the word list is visible. Expected groups come from
 * ArticleFileReader and are compared with adapter data. The second test also requires each word to
 * start with its title and to have a clip asset.
 */
package com.galrovel.complete.nseven.activity;

import static com.galrovel.complete.nseven.activity.PinyinActivityTest.clip;
import static com.galrovel.complete.nseven.activity.PinyinActivityTest.marked;
import static com.galrovel.complete.nseven.activity.PinyinActivityTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.f.ArticleFileReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpellingActivityTest {

    /**
     * Filled through the create listener that setUpScreen installs.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        PinyinActivityTest.setUpScreen(players);
    }

    /** Starts the child screen and waits until its loader thread has shown the words. */
    private static SpellingChildActivity open(Intent intent) throws InterruptedException {
        SpellingChildActivity child = Robolectric.buildActivity(SpellingChildActivity.class, intent).setup().get();
        View words = child.findViewById(R.id.recyclerSpellingChild);
        // Up to 200 rounds of 50 ms simulated time plus 10 ms real sleep; the assertion that
        // follows fails if the words never show.
        for (int i = 0; i < 200 && words.getVisibility() != View.VISIBLE; i++) {
            play(50);
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, words.getVisibility());
        return child;
    }

    private static List<?> shown(RecyclerView list) {
        // Both lists use BaseQuickAdapter, and its data list is compared by equals with the
        // expected lists.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // One millisecond lets the click handler and a player start run.
        play(1);
    }

    @Test
    public void aRowOpensItsGroupsWhereATitleSwitchesTheWordsAndAWordPlaysHighlighted() throws Exception {
        SpellingActivity spelling = Robolectric.buildActivity(SpellingActivity.class).setup().get();
        play(1);
        RecyclerView rows = spelling.findViewById(R.id.recyclerSpelling);
        assertEquals(Arrays.asList("b p m f", "d t n l", "g k h", "j q x", "r", "z c s", "zh ch sh"), shown(rows));

        tap(rows, 0);
        Intent next = shadowOf(spelling).getNextStartedActivity();
        assertEquals(SpellingChildActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is split into its titles, which are passed as paramsStrings.
        assertEquals(Arrays.asList("b", "p", "m", "f"), next.getStringArrayListExtra("paramsStrings"));

        SpellingChildActivity child = open(next);
        RecyclerView titles = child.findViewById(R.id.recyclerSpellingChildTitle);
        RecyclerView words = child.findViewById(R.id.recyclerSpellingChild);
        // The words show group 0 at first; tapping title 2 switches them to group 2.
        assertEquals(ArticleFileReader.loadBGroup().get(0), shown(words));
        tap(titles, 2);
        assertEquals(ArticleFileReader.loadBGroup().get(2), shown(words));

        // Registered before the tap so the player has media; word 1 of group 2 is expected to be
        // ma2.
        DataSource ma2 = clip("ma2");
        tap(words, 1);
        assertEquals(ma2, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertTrue(marked(words, 1, R.id.iv_item));
        play(100);
        // After 100 ms the clip ends and the mark clears.
        assertFalse(marked(words, 1, R.id.iv_item));
    }

    @Test
    public void eachRowPicksItsOwnLoaderWithAWordListPerTitleAndNoListCloses() throws Exception {
        // The loaders are in row order b, d, g, j, r and z, with the default group last for the zh
        // row.
        List<List<ArrayList<String>>> groups = Arrays.asList(ArticleFileReader.loadBGroup(),
                ArticleFileReader.loadDGroup(), ArticleFileReader.loadGGroup(), ArticleFileReader.loadJGroup(),
                ArticleFileReader.loadRGroup(), ArticleFileReader.loadZGroup(), ArticleFileReader.loadDefaultGroup());
        List<String> rows = ArticleFileReader.getSpellingList();
        assertEquals(groups.size(), rows.size());
        for (int r = 0; r < rows.size(); r++) {
            // A row such as "j q x" splits into its titles.
            ArrayList<String> row = new ArrayList<>(Arrays.asList(rows.get(r).split(" ")));
            SpellingChildActivity child = open(new Intent(RuntimeEnvironment.getApplication(), SpellingChildActivity.class)
                    .putStringArrayListExtra("paramsStrings", row));
            RecyclerView titles = child.findViewById(R.id.recyclerSpellingChildTitle);
            RecyclerView words = child.findViewById(R.id.recyclerSpellingChild);
            assertEquals(row, shown(titles));
            assertEquals(groups.get(r).get(0), shown(words));
            // There is one word list per title.
            assertEquals(row.size(), groups.get(r).size());
            for (int t = 0; t < row.size(); t++) {
                for (String word : groups.get(r).get(t)) {
                    // The word is the failure message, so a failure names it.
                    assertTrue(word, word.startsWith(row.get(t)));
                    // openFd throws if the asset is absent, so every word needs a clip.
                    clip(word);
                }
            }
        }
        // Started without paramsStrings, the child finishes at once.
        assertTrue(Robolectric.buildActivity(SpellingChildActivity.class).setup().get().isFinishing());
    }
}
