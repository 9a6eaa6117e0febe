/*
 * Main screen: a four-tab segment over a pager of four fragments, with a banner ad underneath.
 * initViews runs initTabs, initViewPager and initBanner in that order. The tabs are built by hand
 * first, and the pager is then linked to the segment without taking titles from the adapter, so
 * the hand-built tabs remain. Tab i and fragment i share the same index, so both lists must stay
 * in the same order.
 */
package com.galrovel.complete.nseven;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.b.AdManager;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.galrovel.complete.nseven.base.BaseFragment;
import com.galrovel.complete.nseven.fragment.HomeFrament;
import com.galrovel.complete.nseven.fragment.SettingFragment;
import com.galrovel.complete.nseven.fragment.Tab2Frament;
import com.galrovel.complete.nseven.fragment.VideoFrament;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseAdActivity {

    /**
     * Filled by MainActivity_ViewBinding, so these fields cannot be private.
     */
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;


    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    HashMap<String, TextView> tvMap = new HashMap<>();

    /**
     * Position i holds the page shown for tab i.
     */
    private ArrayList<BaseFragment> fragments;

    private void initViewPager() {
        // The order of these adds must match the tab order in initTabs: Home with 首页, Tab2 with
        // 诗人, Video with 飞花令, Setting with 我的.
        fragments = new ArrayList<>();

        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new VideoFrament());
        fragments.add(new SettingFragment());

        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        // With swiping off, pages change only when a tab is tapped.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs added in initTabs rather than rebuilding them from adapter
        // titles, which is why initViews runs initTabs first.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all four tabs. Settings made here carry into every build,
        // while the icons and text are overwritten before each build.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.0f);
        // The normal and selected sizes are both 10sp converted to pixels, and icon scale is 1.0,
        // so nothing changes size when a tab is selected.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        tabBuilder.setDynamicChangeIconColor(false);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("诗人");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("飞花令");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem4 = tabBuilder.build(this);

        // Tabs are added in display order; notifyDataChanged() is called once, after all four are added.
        tabSegment.addTab(tabItem1);
        tabSegment.addTab(tabItem2);
        tabSegment.addTab(tabItem3);
        tabSegment.addTab(tabItem4);
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * When ads are disabled this returns before touching AdManager, so bannerView stays empty.
     */
    private void initBanner() {
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager adManager = AdManager.getInstance();

        // The singleton is given this activity before the full-screen load is requested.
        adManager.setActivity(this);
        adManager.loadFullScreenAd(false);

        showAds(bannerView);
    }


    @Override
    protected void initViews() {
        // Applies fade animations for the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initViewPager();
        initBanner();
    }


    /**
     * Serves the pre-built fragments by position, and getCount is the list size, four here.
     * FragmentPagerAdapter asks getItem only for a position whose fragment is not already held by
     * the manager.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * The same list object as the activity's fragments field, stored without copying.
         */
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
