/*
 * Shows a top bar, a vertical button list of poet names and a pager that holds one poet fragment
 * per name. Selecting a name in the button list maps it, by a fixed string switch, to a pager
 * index. Swiping is turned off, so the buttons are the only way to change pages. The order of
 * titles, the order of fragments added in setupPager and the switch indices must stay in step.
 */
package com.galrovel.complete.nseven.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdFragment;
import com.galrovel.complete.nseven.adapter.TabAdapter;
import com.galrovel.complete.nseven.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tab2Frament extends BaseAdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    private TabAdapter buttonAdapter;
    /**
     * Index i of this array labels pager page i. There are 11 names for the 11 fragments added in
     * setupPager.
     */
    private String[] titles = new String[]{
            "李白", "杜甫", "苏轼","孟浩然", "白居易", "李清照",
            "辛弃疾", "刘禹锡", "陶渊明", "李商隐", "杜牧"};

    private ArrayList<BaseFragment> fragments;

    /**
     * Building each fragment here runs its field initializers, so all 11 poets' PoetryDao queries
     * run now, not when a page is first shown.
     */
    private void setupPager() {
        fragments = new ArrayList<>();
        fragments.add(new ShareFragment());
        fragments.add(new ShareFragment1());
        fragments.add(new ShareFragment2());
        fragments.add(new ShareFragment3());
        fragments.add(new ShareFragment4());
        fragments.add(new ShareFragment5());
        fragments.add(new ShareFragment6());
        fragments.add(new ShareFragment7());
        fragments.add(new ShareFragment8());
        fragments.add(new ShareFragment9());
        fragments.add(new ShareFragment10());

        pager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments));
        // With swiping off, only setCurrentItem calls from the tab listener move the pager.
        pager.setSwipeable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("诗人名篇");

        fragments = new ArrayList<>();
        // Arrays.asList wraps titles as a fixed-size list, so the adapter sees the names in array
        // order.
        buttonAdapter = new TabAdapter(Arrays.asList(titles));
        btnList.setLayoutManager(new LinearLayoutManager(getContext()));
        btnList.setAdapter(buttonAdapter);

        setupPager();
        pager.setCurrentItem(0);

        buttonAdapter.setTabListener(new TabAdapter.OnTabSelectListener() {
            @Override
            public void onTabSelected(String s) {
                // A null name is ignored, because a switch on a null String throws
                // NullPointerException.
                if(s == null) return;
                // The switch matches by string equality. Selecting the third name leads to
                // setCurrentItem(2), which shows ShareFragment2. A name with no matching case
                // leaves the page unchanged.
                switch (s) {
                    case "李白":
                        pager.setCurrentItem(0);
                        break;
                    case "杜甫":
                        pager.setCurrentItem(1);
                        break;
                    case "苏轼":
                        pager.setCurrentItem(2);
                        break;
                    case "孟浩然":
                        pager.setCurrentItem(3);
                        break;
                    case "白居易":
                        pager.setCurrentItem(4);
                        break;
                    case "李清照":
                        pager.setCurrentItem(5);
                        break;
                    case "辛弃疾":
                        pager.setCurrentItem(6);
                        break;
                    case "刘禹锡":
                        pager.setCurrentItem(7);
                        break;
                    case "陶渊明":
                        pager.setCurrentItem(8);
                        break;
                    case "李商隐":
                        pager.setCurrentItem(9);
                        break;
                    case "杜牧":
                        pager.setCurrentItem(10);
                        break;
                }
            }
        });
    }

    /**
     * Serves the prebuilt fragment list to the pager. FragmentPagerAdapter calls getItem only for
     * a position whose fragment is not already in the child FragmentManager.
     */
    private class FragmentTabAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentTabAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupPager, not a new one, so each position keeps the
            // same fragment object.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
