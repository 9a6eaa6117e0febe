/*
 * Binds SettingFragment's top bar field and gives each of three views, feedback, policy and
 * layoutPrivacy, a debouncing click listener. Every listener forwards to viewClick, which tells
 * the views apart by their id.
 */
package com.galrovel.complete.nseven.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovel.complete.nseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The description names the bound method and appears in the error raised when this id is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap
        // calls viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Reusing the local is fine because the previous view already holds its listener.
        view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
