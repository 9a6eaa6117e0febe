/*
 * Shows a home screen with a two-column grid of poems and two banners, all taken from the full
 * poem list loaded when the fragment is constructed. A grid tap or a banner tap stores the chosen
 * poem in selectedModel and then calls showAd. onAdFinished, an override of the base class, reads
 * that stored poem, opens it in ArticleDetailActivity with mode 1 and clears it. The list is
 * filled by the instance initializer before initViews reads it.
 */
package com.galrovel.complete.nseven.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.activity.ArticleDetailActivity;
import com.galrovel.complete.nseven.b.BaseAdFragment;
import com.galrovel.complete.nseven.adapter.HomeAdapter;
import com.galrovel.complete.nseven.e.GridSpacingItemDecoration;
import com.galrovel.complete.nseven.entity.DataModel;
import com.galrovel.complete.nseven.f.PoetryDao;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class HomeFrament extends BaseAdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    private HomeAdapter adapter;

    @BindView(R.id.bgv)
    View bgv;
    @BindView(R.id.bgv2)
    View bgv2;
    @BindView(R.id.list2)
    RecyclerView list2;
    /**
     * Full poem list. initViews indexes into it directly, so it must hold at least 271 entries or
     * get(270) throws IndexOutOfBoundsException.
     */
    private List<DataModel> models;
    /**
     * Poem waiting to be opened. Clicks set it and onAdFinished reads and clears it, so null means
     * there is nothing to open.
     */
    private DataModel selectedModel;

    {
        // Runs during construction, before any lifecycle callback, on whichever thread creates the
        // fragment.
        models = PoetryDao.queryAllPoems();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("首页");
        list2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The first argument matches the span count of 2, and the two spacings are converted from
        // dp to pixels for the screen density.
        list2.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        // subList(55, 155) is a view of 100 items, indices 55 through 154, and is backed by
        // models. It needs at least 155 entries.
        adapter = new HomeAdapter(models.subList(55, 155));
        list2.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            selectedModel = adapter.getItem(position);
            showAd();
        });
        // Each lambda captures its own banner model, so banner one always opens the poem at index
        // 257 and banner two the one at 270.
        DataModel model = models.get(257);
        title.setText(model.getTitle() + "·" + model.getName());
        bgv.setOnClickListener(v -> onBannerOneClick(model, v));
        DataModel model2 = models.get(270);
        title2.setText(model2.getTitle() + "·" + model2.getName());
        bgv2.setOnClickListener(v -> onBannerTwoClick(model2, v));
    }

    private void onBannerTwoClick(DataModel model, View v) {
        selectedModel = model;
        showAd();
    }

    private void onBannerOneClick(DataModel model, View v) {
        selectedModel = model;
        showAd();
    }



    @Override
    protected void onAdFinished() {
        // Posting defers the activity start to the main thread's message queue, so it runs after
        // the current callback returns.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if(selectedModel != null){
                    ArticleDetailActivity.startFromData(getContext(), selectedModel, 1);
                }
                // Cleared whether or not a poem was opened, so a later onAdFinished with no new
                // click opens nothing.
                selectedModel = null;
            }
        });
    }

}
