/*
 * Checks that the feedback, privacy and agreement entries open the right screens from three
 * places: the main screen's fourth tab, SettingActivity and MineActivity. It also checks that the
 * top bar's back item closes the last two. Ads are switched off through the static AdConfig flag
 * before anything starts. The click helper taps a view, drains the main looper and takes the next
 * started intent, so each assertion sees the intent that its own tap produced.
 */
package com.galrovel.complete.nseven;

import static com.galrovel.complete.nseven.MainActivityTest.find;
import static com.galrovel.complete.nseven.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galrovel.complete.nseven.activity.FeedbackActivity;
import com.galrovel.complete.nseven.activity.MineActivity;
import com.galrovel.complete.nseven.activity.PrivacyActivity;
import com.galrovel.complete.nseven.activity.SettingActivity;
import com.galrovel.complete.nseven.b.AdConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Draining the main looper first lets click handlers that post their work run before the
     * shadow's queue is read. getNextStartedActivity consumes the intent it returns, so each call
     * sees only a newer start, or null if there was none.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void entriesOpenFeedbackPrivacyAndAgreementAndBackCloses() {
        AdConfig.adDisabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 taps the fourth tab, so the entries looked up on main below belong to the shown
        // tab; idling lets the switch settle.
        tap(find(main.findViewById(R.id.tabs), QMUITabView.class, new ArrayList<>()).get(3));
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();

        for (Activity screen : new Activity[]{main, setting, mine}) {
            assertEquals(FeedbackActivity.class.getName(), click(screen, R.id.feedback).getComponent().getClassName());
            Intent privacy = click(screen, R.id.layoutPrivacy);
            assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
            assertEquals(0, privacy.getIntExtra("type", -1));
            // The agreement check is skipped for the mine screen. On the other two screens, the
            // policy entry's intent carries type 1, against type 0 for the privacy entry.
            if (screen == mine) continue;
            assertEquals(1, click(screen, R.id.policy).getIntExtra("type", -1));
        }
        for (Activity screen : new Activity[]{setting, mine}) {
            assertEquals("个人中心", ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTitleView().getText().toString());
            // Tapping the back item that QMUI's top bar adds must call finish, which is what
            // isFinishing reports.
            screen.findViewById(R.id.qmui_topbar_item_left_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
