/*
 * Shows one poet's profile header above a three-column grid of that poet's poems. Both lists come
 * from PoetryDao by author name at construction. A header click stores the clicked view's id, and
 * a grid tap stores the tapped poem. Each then calls showAd. onAdFinished, an override of the base
 * class, opens the header poet with mode 3 or the stored poem with mode 1 in
 * ArticleDetailActivity, then clears both markers.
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
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class ShareFragment1 extends BaseAdFragment {

    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dynasty)
    TextView dynasty;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.list1)
    RecyclerView list1;
    private ShareAdapter adapter;
    /**
     * Holds -1 until one of the four header views is clicked, and goes back to -1 after each
     * onAdFinished.
     */
    private int clickedViewId = -1;

    private List<DataModel> candidates;
    /**
     * Poet query result. initViews and onAdFinished read only index 0, so the list must not be
     * empty.
     */
    private List<DataModel> headerModels;
    private DataModel selectedModel;

    {
        // These run when the fragment is constructed, so the data is ready before initViews.
        candidates = PoetryDao.queryPoemsByAuthor("杜甫");
        headerModels = PoetryDao.queryPoetsByAuthor("杜甫");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initViews() {
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The decoration's column count of 3 matches the grid, and both spacings are converted
        // from dp to pixels.
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new ShareAdapter(candidates);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            selectedModel = adapter.getItem(position);
            showAd();
        });

        DataModel model = headerModels.get(0);
        // The image loads asynchronously through Glide. Name, dynasty and content are set right
        // away from the same model.
        Glide.with(getContext()).load(model.getImg()).into(img);
        name.setText(model.getName());
        dynasty.setText(model.getChaodai());
        content.setText(model.getContent());
    }

    @Override
    protected void onAdFinished() {
        // Posting to list1 queues the work on the main thread, so the activity starts after this
        // callback has returned.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // The header id is checked first, so it wins if a grid poem was also stored. Ids
                // not listed in the switch fall through with no action.
                if(clickedViewId != -1){
                    switch (clickedViewId) {
                        case R.id.img:
                        case R.id.name:
                        case R.id.dynasty:
                        case R.id.content:
                            ArticleDetailActivity.startFromData(getContext(), headerModels.get(0), 3);
                    }
                }else if(selectedModel != null){
                    ArticleDetailActivity.startFromData(getContext(), selectedModel, 1);
                }
                // Resetting both markers means a repeated ad completion without a new click opens
                // nothing.
                selectedModel = null;
                clickedViewId = -1;
            }
        });
    }

    @OnClick({R.id.img, R.id.name, R.id.dynasty, R.id.content})
    public void onClick(View view) {
        clickedViewId = view.getId();
       showAd();
    }

}
