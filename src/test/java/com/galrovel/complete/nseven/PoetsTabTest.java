/*
 * Opens the main screen through HomeTabTest.startMainWithAds, moves to the second tab and finds
 * the poet name list and the pager inside the Tab2Frament view. pick scrolls a name into view,
 * taps its button and lets the looper settle; page reads back the view of the pager's current
 * page. The tests check that each name turns the pager to that poet, with a poem count matching
 * PoetryDao. They also check that the header and the first poem open detail screens, and that
 * re-picking the current name starts nothing.
 */
package com.galrovel.complete.nseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.complete.nseven.f.PoetryDao;
import com.galrovel.complete.nseven.fragment.Tab2Frament;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** J5, the poets tab: a name switches to that poet's page, whose header and poems open the detail. */
@RunWith(RobolectricTestRunner.class)
public class PoetsTabTest {

    private static final String[] POETS = {"李白", "杜甫", "苏轼", "孟浩然", "白居易", "李清照",
            "辛弃疾", "刘禹锡", "陶渊明", "李商隐", "杜牧"};
    private MainActivity main;
    private RecyclerView names;
    private QMUIViewPager pages;

    @Before
    public void setUp() throws Exception {
        main = HomeTabTest.startMainWithAds();
        MainActivityTest.tap(MainActivityTest.find(main.findViewById(R.id.tabs), QMUITabView.class, new ArrayList<>()).get(1));
        shadowOf(Looper.getMainLooper()).idle();
        View tab2 = null;
        // The tab's view is taken from the Tab2Frament instance the fragment manager holds once
        // the tab switch has run.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Tab2Frament) tab2 = f.getView();
        names = tab2.findViewById(R.id.btnList);
        pages = tab2.findViewById(R.id.pager);
    }

    private void pick(int i) {
        // The list builds rows only for visible positions, so the row is scrolled into place and
        // laid out before its view holder is looked up.
        names.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        names.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page() {
        // The fragment the adapter gives for the current position supplies the view, so the checks
        // read the page the pager shows.
        return ((Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).getView();
    }

    @Test
    public void aNameShowsThePoetWhoseHeaderAndPoemsOpenTheDetail() {
        pick(1);
        View page = page();
        assertEquals("杜甫", ((TextView) page.findViewById(R.id.name)).getText().toString());
        assertEquals("唐代", ((TextView) page.findViewById(R.id.dynasty)).getText().toString());
        page.findViewById(R.id.name).performClick();
        assertEquals("杜甫", HomeTabTest.opened(main, 3).getName());

        RecyclerView poems = page.findViewById(R.id.list1);
        poems.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PoetryDao.queryPoemsByAuthor("杜甫").get(0).getTitle(), HomeTabTest.opened(main, 1).getTitle());
    }

    @Test
    public void eachNameTurnsToItsOwnPoetAndTheCurrentOneStays() {
        assertEquals(11, names.getAdapter().getItemCount());
        // Walking from 10 down to 0 makes every pick a move away from the previous page and covers
        // all 11 names.
        for (int i = 10; i >= 0; i--) {
            pick(i);
            assertEquals(i, pages.getCurrentItem());
            assertEquals(POETS[i], ((TextView) page().findViewById(R.id.name)).getText().toString());
            RecyclerView poems = page().findViewById(R.id.list1);
            assertEquals(PoetryDao.queryPoemsByAuthor(POETS[i]).size(), poems.getAdapter().getItemCount());
        }
        // Picking the name already shown must keep page 0 and start no screen; no pick in the loop
        // started one either.
        pick(0);
        assertEquals(0, pages.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
