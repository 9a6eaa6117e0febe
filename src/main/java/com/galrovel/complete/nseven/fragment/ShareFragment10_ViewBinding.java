/*
 * Binds ShareFragment10's grid and its four header views, and gives each header view a debouncing
 * click listener that forwards to onClick. For each header view one lookup serves both jobs:
 * findRequiredView finds it, castView checks it against the field's type, and the same view then
 * receives the listener. The fragment's fields must stay non-private for these direct assignments.
 */
package com.galrovel.complete.nseven.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovel.complete.nseven.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ShareFragment10_ViewBinding implements Unbinder {
    public ShareFragment10_ViewBinding(final ShareFragment10 target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        // The description names both the field and the method, and appears in the error raised if
        // the id is missing.
        View view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
        // castView fails with this description if the view is not a QMUIRadiusImageView2, before
        // any listener is attached.
        target.img = Utils.castView(view, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Reusing view is safe here because the previous header view already holds its listener.
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dynasty, "field 'dynasty' and method 'onClick'");
        target.dynasty = Utils.castView(view, R.id.dynasty, "field 'dynasty'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onClick'");
        target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
