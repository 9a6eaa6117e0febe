/*
 * Shows one header entry and a three-column grid of entries, both queried from PoetryDao for a
 * fixed author string. A tapped entry opens in ArticleDetailActivity only after an ad. A grid tap
 * sets selectedModel and a header tap sets clickedId, and each then calls showAd. onAdFinished
 * starts the pending choice and clears both fields, so each ad completion leads to at most one
 * launch.
 */
package com.galrovel.complete.nseven.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.activity.ArticleDetailActivity;
import com.galrovel.complete.nseven.b.BaseAdFragment;
import com.galrovel.complete.nseven.adapter.ShareAdapter;
import com.galrovel.complete.nseven.e.GridSpacingItemDecoration;
import com.galrovel.complete.nseven.entity.DataModel;
import com.galrovel.complete.nseven.f.PoetryDao;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class ShareFragment4 extends BaseAdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dynasty)
    TextView dynasty;
    @BindView(R.id.content)
    TextView content;
    private ShareAdapter adapter;
    private int clickedId = -1;
    private DataModel selectedModel;

    /**
     * Initialized with the fragment object, so the queries run before initViews; the grid shows
     * all of gridItems and the header only the first headerItems entry.
     */
    private List<DataModel> gridItems = PoetryDao.queryPoemsByAuthor("白居易");
    private List<DataModel> headerItems = PoetryDao.queryPoetsByAuthor("白居易");


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        list1.setLayoutManager(gridLayoutManager);
        // 3 matches the GridLayoutManager span count. Both spacings are turned from dp into
        // pixels, so at density 2.0 the 15 and 10 become 30 and 20 px.
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new ShareAdapter(gridItems);
        list1.setAdapter(adapter);


        // The lambda's adapter parameter hides the field, hence this.adapter; the chosen item
        // waits here until onAdFinished opens it.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedModel = this.adapter.getItem(position);
            showAd();
        });


        // Needs a non-empty headerItems; with no entries get(0) throws and the header views are
        // never filled.
        DataModel dataModel = headerItems.get(0);

        Glide.with(getContext())
                .load(dataModel.getImg())
                .into(img);
        name.setText(dataModel.getName());
        dynasty.setText(dataModel.getChaodai());
        content.setText(dataModel.getContent());
    }

    @Override
    protected void onAdFinished() {

        // View.post puts the launch on the main thread's queue, so it runs after onAdFinished has
        // returned.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A header click takes precedence over a grid item selection
                if (clickedId != -1) {
                    switch (clickedId) {
                        case R.id.img:
                        case R.id.name:
                        case R.id.dynasty:
                        case R.id.content:
                            ArticleDetailActivity.startFromData(getContext(), headerItems.get(0), 3);
                            break;
                    }
                } else if (selectedModel != null) {
                    ArticleDetailActivity.startFromData(getContext(), selectedModel,1);
                }
                // Reset whichever branch ran, so an ad completion with no fresh tap starts
                // nothing.
                selectedModel = null;
                clickedId = -1;
            }
        });
    }

    @OnClick({R.id.img, R.id.name, R.id.dynasty, R.id.content})
    public void onClick(View view) {
        // An earlier pending id is overwritten; any of the four views opens the same first header
        // entry.
        clickedId = view.getId();
        showAd();
    }
}
