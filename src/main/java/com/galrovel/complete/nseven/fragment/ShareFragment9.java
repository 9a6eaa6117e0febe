/*
 * Builds a poet page: a header with image, name, dynasty and content from the first poet record,
 * and a three-column poem grid, all from PoetryDao queries that run when the object is
 * constructed. Taps on either part are stored in fields and followed by showAd. In onAdFinished, a
 * posted Runnable checks the header tap first and the poem second, opens the detail screen and
 * clears the stored state.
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

public class ShareFragment9 extends BaseAdFragment {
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
     * The sentinel -1 marks that no header view has been tapped since the last reset.
     */
    private int clickedViewId = -1;
    private List<DataModel> models = PoetryDao.queryPoemsByAuthor("李商隐");
    private List<DataModel> infoModels = PoetryDao.queryPoetsByAuthor("李商隐");
    /**
     * Holds the poem from the most recent grid tap until onAdFinished consumes and clears it.
     */
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initViews() {
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Spacing values are given in dp and converted to pixels for this screen. At density 1.5,
        // 15dp gives 22.5px before dp2px rounds it.
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new ShareAdapter(models);
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // ShareFragment9.this.adapter is needed because the callback's own adapter
                // parameter shadows the field.
                selectedModel = ShareFragment9.this.adapter.getItem(position);
                showAd();
            }
        });

        // If the poet query returns an empty list, get(0) throws and the view setup stops here.
        DataModel model = infoModels.get(0);
        Glide.with(getContext()).load(model.getImg()).into(img);
        name.setText(model.getName());
        dynasty.setText(model.getChaodai());
        content.setText(model.getContent());

    }

    @Override
    protected void onAdFinished() {
        // Deferring with post lets the ad callback finish before the new activity starts.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // The header check comes first, so a pending header tap takes precedence over any
                // stored poem.
                if (clickedViewId != -1) {
                    switch (clickedViewId) {
                        case R.id.img:
                        case R.id.name:
                        case R.id.dynasty:
                        case R.id.content:
                            // Every matched header id opens the same poet record, infoModels index
                            // 0, with mode 3.
                            ArticleDetailActivity.startFromData(getContext(), infoModels.get(0), 3);
                            break;
                    }
                } else if (selectedModel != null) {
                    ArticleDetailActivity.startFromData(getContext(), selectedModel, 1);
                }

                // Both fields are reset after every run, whichever branch was taken.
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
