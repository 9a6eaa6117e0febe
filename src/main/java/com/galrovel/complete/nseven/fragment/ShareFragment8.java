/*
 * Lists one poet's poems in a three-column grid under a header built from that poet's first
 * profile record, with both lists loaded from PoetryDao in field initializers. A poem tap or a
 * header tap only records what was tapped and calls showAd. The detail screen opens later in
 * onAdFinished, which uses the recorded tap and then clears it. selectedModel and clickedViewId
 * carry that state between the two calls.
 */
package com.galrovel.complete.nseven.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class ShareFragment8 extends BaseAdFragment {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dynasty)
    TextView dynasty;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    private ShareAdapter adapter;
    /**
     * The default -1 means no header tap is pending, and onAdFinished resets it back to -1.
     */
    private int clickedViewId = -1;
    private List<DataModel> models = PoetryDao.queryPoemsByAuthor("陶渊明");
    /**
     * The profile query must return at least one record, because initViews and onAdFinished both
     * read index 0.
     */
    private List<DataModel> infoModels = PoetryDao.queryPoetsByAuthor("陶渊明");

    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initViews() {
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // At density 3.0, the spacing values become 45px and 30px; the leading 3 matches the
        // GridLayoutManager span count.
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new ShareAdapter(models);
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer field is used, not the lambda's adapter parameter, so getItem returns
                // a typed DataModel. For example, tapping position 0 stores the first poem from
                // models.
                selectedModel = ShareFragment8.this.adapter.getItem(position);
                showAd();
            }
        });

        DataModel model = infoModels.get(0);
        // Glide loads the image asynchronously into img; the text views below are filled at once.
        Glide.with(getContext()).load(model.getImg()).into(img);
        name.setText(model.getName());
        dynasty.setText(model.getChaodai());
        content.setText(model.getContent());

    }

    @Override
    protected void onAdFinished() {
        // Posting defers navigation to a later turn of the UI thread's message loop instead of
        // running it inside the ad callback.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // Suppose the user taps the dynasty view: clickedViewId holds R.id.dynasty, the
                // case matches, and the poet record opens with mode 3.
                if (clickedViewId != -1) {
                    switch (clickedViewId) {
                        case R.id.img:
                        case R.id.name:
                        case R.id.dynasty:
                        case R.id.content:
                            ArticleDetailActivity.startFromData(getContext(), infoModels.get(0), 3);
                            break;
                    }
                } else if (selectedModel != null) {
                    // Reached only when no header view is pending; a grid tap opens that poem with
                    // mode 1.
                    ArticleDetailActivity.startFromData(getContext(), selectedModel, 1);
                }

                // Clearing both fields keeps one tap from producing two navigations.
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
