/*
 * Robolectric test of the main screen, with two helpers that other tests reuse: find collects
 * views of a type by walking the tree, and tap sends a down and up touch at a view's centre. The
 * test turns ads on with a banner code id before building the activity. It then checks the four
 * tab titles and that tapping the third tab moves both the pager and the tab selection to index 2.
 * It also checks that a right-to-left drag leaves the pager on its page and that the banner
 * container holds one view.
 */
package com.galrovel.complete.nseven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.b.AdSdkManager;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Walks depth-first, parent before children, appending to the given list and returning it, so
     * matches come in layout order. The root itself is included when it matches.
     */
    static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    /** A finger's tap, for views that read touches rather than clicks. */
    static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        // The centre in the view's own coordinates, which is what dispatchTouchEvent expects.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share x and y and come 50 ms apart, so the view reads them as a tap rather
        // than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void fourTabsSwitchTheUnswipeablePagerAndTheBannerShows() {
        // Ad config and SDK init happen before buildActivity, because the banner check at the end
        // depends on them being in place during setup.
        AdConfig.adDisabled = false;
        AdConfig.setBannerCodeId("b1");
        AdSdkManager.init(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        String[] names = {"首页", "诗人", "飞花令", "我的"};
        for (int i = 0; i < 4; i++) assertEquals(names[i], tabs.getTab(i).getText().toString());

        QMUIViewPager pager = main.findViewById(R.id.pager);
        List<QMUITabView> tabViews = find(tabs, QMUITabView.class, new ArrayList<>());
        tap(tabViews.get(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedIndex());

        // A drag from right to left that would turn a swipeable pager leaves the page where it is.
        long now = android.os.SystemClock.uptimeMillis();
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w - 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each shifting x left by w/12. With w = 1200 the finger goes from 1195
            // down to 195 over 100 ms, well past any touch slop.
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, w - 5 - i * w / 12, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, w / 12, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        // Exactly one child means the banner was added once. The test reads bannerView directly,
        // so that field must stay visible to this package.
        assertEquals(1, main.bannerView.getChildCount());
    }
}
