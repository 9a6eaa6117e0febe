package com.galrovel.complete.nseven.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.galrovel.complete.nseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        View view;
        // All three clickable ids forward to viewClick, which branches on getId(). A new entry
        // needs both a listener here and a case in viewClick.
        view = c_2.b(source, R.id.feedback, "method 'viewClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = c_2.b(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = c_2.b(source, R.id.policy, "method 'viewClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.viewClick(clicked);
            }
        });
    }
}
