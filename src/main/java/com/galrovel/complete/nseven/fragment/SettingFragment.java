/*
 * Settings screen whose top bar gets a fixed title and whose three clickable rows all go through
 * viewClick. The feedback row starts FeedbackActivity, and the two privacy rows start
 * PrivacyActivity with mode 0 or mode 1.
 */
package com.galrovel.complete.nseven.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.activity.FeedbackActivity;
import com.galrovel.complete.nseven.activity.PrivacyActivity;
import com.galrovel.complete.nseven.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View v) {
        // feedback and layoutPrivacy each return after starting their screen. policy breaks to the
        // call after the switch, which passes mode 1. Any other id reaches default and returns
        // without starting anything.
        switch (v.getId()) {
            default:
                return;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.policy:
                break;
        }
        PrivacyActivity.start(getContext(), 1);
    }
}
