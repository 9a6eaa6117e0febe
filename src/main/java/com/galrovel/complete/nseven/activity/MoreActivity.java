/*
 * Lists either more poets or more articles, chosen by the "type" extra, and opens the detail
 * screen for a tapped item. Type 1 shows a three-column grid of a fixed slice of all poets, and
 * type 2 shows a vertical article list. Any other value sets neither a title nor an adapter. In
 * every case the banner container is handed to the base class's showAds at the end.
 */
package com.galrovel.complete.nseven.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.galrovel.complete.nseven.adapter.ArticleAdapter;
import com.galrovel.complete.nseven.adapter.MoreAdapter;
import com.galrovel.complete.nseven.f.PoetryDao;
import com.galrovel.complete.nseven.e.GridSpacingItemDecoration;
import com.galrovel.complete.nseven.entity.ArticleModel;
import com.galrovel.complete.nseven.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class MoreActivity extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Set only for type 2; its click listener reads items from it.
     */
    private ArticleAdapter currentAdapter;
    private DataModel selectedData;
    private MoreAdapter poetAdapter;

    /**
     * Queried when the activity object is constructed, before initViews, whatever type is later
     * requested.
     */
    private List<DataModel> dataList = PoetryDao.queryAllPoets();

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // A missing extra reads as 0, which matches neither branch.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            topBar.setTitle("更多诗人");
            list1.setLayoutManager(new GridLayoutManager(activity, 3));
            // The 10 dp spacing in both directions is converted to pixels first; at a density of 3
            // that is 30 px.
            list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
            // subList(25, 85) takes the 60 poets at positions 25 to 84, as a view backed by
            // dataList; a list of fewer than 85 poets makes this throw IndexOutOfBoundsException.
            poetAdapter = new MoreAdapter(dataList.subList(25, 85));
            list1.setAdapter(poetAdapter);

            poetAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The tapped poet is kept in selectedData before the detail screen opens with
                    // the argument 3.
                    selectedData = poetAdapter.getItem(position);
                    ArticleDetailActivity.startFromData(activity, selectedData, 3);
                }
            });
        } else  if (type == 2) {
            topBar.setTitle("更多资讯");
            list1.setLayoutManager(new LinearLayoutManager(activity));
            currentAdapter = new ArticleAdapter(ArticleModel.getData3());
            list1.setAdapter(currentAdapter);

            currentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ArticleModel model = currentAdapter.getItem(position);
                    ArticleDetailActivity.startFromArticle(activity, model, 2);
                }
            });
        }

        showAds(bannerView);
    }
}
