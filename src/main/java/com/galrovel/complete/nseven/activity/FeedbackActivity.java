/*
 * Feedback screen with a title, a back button and a banner ad. The submit button only shows a
 * toast and closes the activity.
 */
package com.galrovel.complete.nseven.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseAdActivity{

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view){
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        //设置标题
        topBar.setTitle("问题反馈");
        //返回按钮
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        showAds(bannerView);
    }

    /**
     * Wired by FeedbackActivity_ViewBinding through a debounced listener; the switch handles only
     * the submit id.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.btnSubmit:
                // The toast stays visible after finish() closes the activity.
                Toast.makeText(context,"提交成功",Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

}
