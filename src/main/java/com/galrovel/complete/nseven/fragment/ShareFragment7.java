/*
 * Shows one poet's profile header and a three-column grid of that poet's poems, with both lists
 * read from PoetryDao when the fragment object is constructed. A grid tap stores the chosen poem
 * in selectedModel, and a header tap stores the tapped view id in clickedViewId; both then call
 * showAd. onAdFinished reads whichever of the two was set, opens ArticleDetailActivity for it and
 * clears both, so a later onAdFinished opens nothing until the user taps again.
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

public class ShareFragment7 extends BaseAdFragment {
    private ShareAdapter adapter;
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
    /**
     * -1 means no header view was tapped; any other value is the id of the tapped header view.
     */
    private int clickedViewId = -1;
    /**
     * The field initializers run when the object is built, so both queries run as soon as a pager
     * parent constructs this fragment, before any view exists.
     */
    private List<DataModel> models = PoetryDao.queryPoemsByAuthor("刘禹锡");
    private List<DataModel> infoModels = PoetryDao.queryPoetsByAuthor("刘禹锡");
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initViews() {
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The first argument equals the span count of 3 above. dp2px scales by screen density: at
        // density 2.0, 15dp gives 30px and 10dp gives 20px.
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new ShareAdapter(models);
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener parameter named adapter hides the field and has wildcard types, so
                // the typed field is used to get a DataModel back.
                selectedModel = ShareFragment7.this.adapter.getItem(position);
                showAd();
            }
        });

        // Needs at least one poet record, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        DataModel model = infoModels.get(0);
        Glide.with(getContext()).load(model.getImg()).into(img);
        name.setText(model.getName());
        dynasty.setText(model.getChaodai());
        content.setText(model.getContent());

    }

    @Override
    protected void onAdFinished() {
        // The work is posted to list1's queue, so it runs on the UI thread after the current
        // callback returns.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A header tap wins over a stored grid selection. Tapping a poem and then the name
                // opens the poet record with mode 3, not the poem.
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
                    ArticleDetailActivity.startFromData(getContext(), selectedModel, 1);
                }

                // Both fields are reset even when the switch matched no case, so a stale selection
                // cannot reopen a screen later.
                selectedModel = null;
                clickedViewId = -1;
            }
        });
    }

    @OnClick({R.id.img, R.id.name, R.id.dynasty, R.id.content})
    public void onClick(View view) {
        // Only the view id is kept here; navigation waits until onAdFinished.
        clickedViewId = view.getId();
        showAd();
    }
}
