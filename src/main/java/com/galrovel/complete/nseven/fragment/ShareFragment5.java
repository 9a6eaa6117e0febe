/*
 * Shows one header entry and a three-column grid of entries, both queried from PoetryDao for a
 * fixed author string. Either kind of entry opens in ArticleDetailActivity only once an ad has
 * finished. A grid tap fills selectedModel and a header tap fills clickedId, and each then calls
 * showAd. onAdFinished opens the pending choice and clears both fields, so one ad completion
 * starts at most one screen.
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

public class ShareFragment5 extends BaseAdFragment {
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
     * Queried once, when the fragment is constructed and before any view exists; only headerItems'
     * first entry reaches the header.
     */
    private List<DataModel> gridItems = PoetryDao.queryPoemsByAuthor("李清照");
    private List<DataModel> headerItems = PoetryDao.queryPoetsByAuthor("李清照");


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        list1.setLayoutManager(gridLayoutManager);
        // The 3 matches the span count. The spacings are converted from dp to pixels, so on a
        // density 2.0 screen 15 and 10 become 30 and 20 px.
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new ShareAdapter(gridItems);
        list1.setAdapter(adapter);


        // this.adapter is needed because the lambda's adapter parameter shadows the field; the
        // item is held until the ad finishes.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedModel = this.adapter.getItem(position);
            showAd();
        });


        // headerItems must not be empty; get(0) on an empty list throws and the header stays
        // blank.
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

        // Posting defers the launch onto the main thread until after onAdFinished returns.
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
                // Both are cleared regardless of branch, so a later ad completion without a new
                // tap opens nothing.
                selectedModel = null;
                clickedId = -1;
            }
        });
    }

    @OnClick({R.id.img, R.id.name, R.id.dynasty, R.id.content})
    public void onClick(View view) {
        // Replaces any earlier pending id; whichever of the four views was tapped, the first
        // header entry opens.
        clickedId = view.getId();
        showAd();
    }
}
