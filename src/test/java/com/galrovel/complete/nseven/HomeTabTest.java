package com.galrovel.complete.nseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.complete.nseven.activity.ArticleDetailActivity;
import com.galrovel.complete.nseven.b.AdCloseEvent;
import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.b.AdSdkManager;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.galrovel.complete.nseven.entity.DataModel;
import com.galrovel.complete.nseven.f.PoetryDao;
import com.galrovel.complete.nseven.fragment.HomeFrament;
import com.galrovel.complete.nseven.fragment.Tab2Frament;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

/** J4, the home tab, and the ad turn its taps go through. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private MainActivity main;
    private List<DataModel> poems;

    @Before
    public void setUp() throws Exception {
        main = startMainWithAds();
        poems = PoetryDao.queryAllPoems();
    }

    /** The main screen with ads on (style 1) and nothing pending, on a fresh event bus. */
    static MainActivity startMainWithAds() throws Exception {
        freshEventBus();
        AdConfig.adDisabled = false;
        AdConfig.adStyle = 1;
        AdConfig.rewardCycle = 8;
        AdConfig.rewardCounter = 0;
        AdConfig.setFullScreenCodeId("f1");
        BaseAdActivity.pendingCloseClassName = null;
        AdSdkManager.init(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Pages that earlier tests left alive would still take the ad's close event. */
    public static void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The detail screen the main screen opened once its pending work has run, checked for its type. */
    static DataModel opened(MainActivity main, int type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("type", 0));
        return (DataModel) next.getSerializableExtra("model");
    }

    @Test
    public void aPoemTapRunsTheAdThenOpensItsDetail() {
        RecyclerView grid = main.findViewById(R.id.list2);
        assertEquals(100, grid.getAdapter().getItemCount());
        TextView firstTitle = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals(poems.get(55).getTitle(), firstTitle.getText().toString());
        DataModel featured = poems.get(257);
        assertEquals(featured.getTitle() + "·" + featured.getName(), ((TextView) main.findViewById(R.id.title)).getText().toString());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the page waits for the ad to close
        assertEquals(HomeFrament.class.getName(), BaseAdActivity.pendingCloseClassName);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(poems.get(56).getTitle(), opened(main, 1).getTitle());
    }

    @Test
    public void theAdTurnResumesOnlyThePendingPageOnce() {
        // style 0 asks first; watching shows the ad, then the page goes on
        AdConfig.adStyle = 0;
        main.findViewById(R.id.bgv2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(poems.get(270).getTitle(), opened(main, 1).getTitle());
        // a turn without an ad goes on at once
        main.findViewById(R.id.bgv).performClick();
        assertEquals(poems.get(257).getTitle(), opened(main, 1).getTitle());
        // one ad opens one page: a repeated close opens nothing
        BaseAdActivity.pendingCloseClassName = HomeFrament.class.getName();
        EventBus.getDefault().post(new AdCloseEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // a later page's turn takes the ad's close: this page no longer waits
        AdConfig.adStyle = 1;
        AdConfig.rewardCounter = 0;
        main.findViewById(R.id.bgv).performClick();
        BaseAdActivity.pendingCloseClassName = Tab2Frament.class.getName();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(BaseAdActivity.pendingCloseClassName);

        AdConfig.adDisabled = true;
        main.findViewById(R.id.bgv).performClick();
        assertNull(BaseAdActivity.pendingCloseClassName);
        assertEquals(poems.get(257).getTitle(), opened(main, 1).getTitle());
    }
}
