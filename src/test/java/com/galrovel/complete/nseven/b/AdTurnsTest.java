/*
 * Robolectric tests for the ad turn logic in AdConfig and AdManager, run against the ad SDK
 * classes in this document, which post their loads and callbacks on the main looper. setUp resets
 * the shared static ad settings and registers Closes on the default EventBus. turn() runs one ad
 * call and uses the close count to tell whether the call was skipped, played an ad, or left one
 * showing. The tests cover the banner and its dislike dialog, the call cycles, and the style 0
 * dialog.
 */
package com.galrovel.complete.nseven.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.galrovel.complete.nseven.MainActivity;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.activity.FeedbackActivity;

import com.galrovel.complete.nseven.HomeTabTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTurnsTest {

    /** Hears the close events (AdCloseEvent, AdDialogCloseEvent) as a waiting page does. */
    public static class Closes {
        int count;

        /**
         * Taking Object means every event posted on the bus raises the count, whatever its type;
         * turn() compares the count before and after each call.
         */
        @Subscribe
        public void any(Object e) {
            count++;
        }
    }

    private final Closes closes = new Closes();

    @Before
    public void setUp() throws Exception {
        // AdConfig and BaseAdActivity.pendingCloseClassName are static and outlive each test, so
        // every value the tests read is reset here, with both counters at 0.
        AdConfig.adDisabled = false;
        AdConfig.adStyle = 1;
        AdConfig.rewardCycle = 8;
        AdConfig.interstitialCycle = 6;
        AdConfig.rewardCounter = 0;
        AdConfig.interstitialCounter = 0;
        AdConfig.setFullScreenCodeId("f1");
        AdConfig.setInsertCodeId("i1");
        AdConfig.setBannerCodeId("b1");
        BaseAdActivity.pendingCloseClassName = null;
        AdSdkManager.init(null);
        HomeTabTest.freshEventBus();
        // JUnit makes a new test instance for each test, so this Closes starts at zero every time.
        EventBus.getDefault().register(closes);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One turn: 's' skipped (closed at once), 'a' an ad played and closed, '-' an ad showing. */
    private char turn(Runnable call) {
        int before = closes.count;
        call.run();
        // A close event already posted during the call itself means the turn was skipped without
        // an ad.
        if (closes.count > before) return 's';
        // Idling runs what the call posted. A full screen video posts onAdShow, then onAdClose, so
        // a close arriving now means an ad played; no close means one is still showing.
        idle();
        return closes.count > before ? 'a' : '-';
    }

    @Test
    public void pageShowsItsBannerAndADislikePickRemovesIt() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Idling lets the posted banner load and render callbacks run; opening the page also used
        // up one interstitial turn.
        idle();
        assertEquals(1, AdConfig.interstitialCounter);
        ViewGroup banner = page.findViewById(R.id.bannerView);
        assertEquals(1, banner.getChildCount());

        banner.getChildAt(0).performLongClick();
        // A long click on the banner view shows the dislike dialog set on the ad.
        DislikeDialog dislike = (DislikeDialog) ShadowDialog.getLatestDialog();
        ListView reasons = dislike.findViewById(R.id.lv_dislike_custom);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) names.add(((FilterWord) reasons.getAdapter().getItem(i)).getName());
        // The three reasons become four rows, because the second options of 屏蔽 are listed in its
        // place.
        assertEquals(Arrays.asList("不感兴趣", "看过了", "屏蔽该广告主", "屏蔽此类广告"), names);
        // Picking the last row dismisses the dialog and removes the banner view from its
        // container.
        reasons.performItemClick(null, 3, 3);
        assertFalse(dislike.isShowing());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void turnsComeEveryCyclePlusOneCallsAndNoneWhenBlocked() {
        // With cycle 2, reward ads come on calls 1, 4 and 7, once every 3 calls (cycle + 1). With
        // cycle 1, insert ads come on calls 1 and 3, once every 2 calls.
        AdConfig.rewardCycle = 2;
        AdConfig.interstitialCycle = 1;
        AdManager ads = AdManager.getInstance();
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 7; i++) seen.append(turn(ads::showRewardAd));
        // An insert ad shows, but no close arrives on idle, so its turns read '-' rather than 'a'.
        for (int i = 0; i < 4; i++) seen.append(turn(ads::showInsertAd));
        assertEquals("assassa-s-s", seen.toString());

        // With ads off, every call closes at once.
        AdConfig.adDisabled = true;
        assertEquals('s', turn(ads::showRewardAd));
        assertEquals('s', turn(ads::showInsertAd));
        assertEquals(1, AdConfig.rewardCounter);
        assertEquals(0, AdConfig.interstitialCounter);
    }

    @Test
    public void styleZeroCancelSkipsTheAdAndThePendingActivityResumesOnItsClose() {
        AdConfig.adStyle = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Under style 0, tapping bgv opens an AlertDialog. Its negative button skips the ad: no
        // activity is started and the reward counter stays 0.
        main.findViewById(R.id.bgv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, AdConfig.rewardCounter);

        BaseAdActivity.pendingCloseClassName = MainActivity.class.getName();
        // A close event delivered while pendingCloseClassName names a class clears that name.
        EventBus.getDefault().post(new AdCloseEvent());
        assertNull(BaseAdActivity.pendingCloseClassName);
    }
}
