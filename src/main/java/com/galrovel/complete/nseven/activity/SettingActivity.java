/*
 * Shows the settings screen: a titled top bar whose back button closes it, an ad banner, and three
 * rows that open the feedback screen or the privacy screen with argument 0 or 1.
 * SettingActivity_ViewBinding fills the view fields and wires the row taps to viewClick.
 */
package com.galrovel.complete.nseven.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        showAds(bannerView);
    }

    @OnClick({R.id.feedback, R.id.layoutPrivacy, R.id.policy})
    public void viewClick(View view) {
        // Only the three ids listed in @OnClick reach this switch, because the binding class
        // attaches this method to those rows alone.
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(activity, 1);
                break;
        }
    }
}
