/*
 * Connects a ShareFragment6 to its inflated layout. The constructor binds the grid and four header
 * views by id into the fragment's fields. It sends each header view's clicks to
 * ShareFragment6.onClick, which records the id and calls showAd.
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

public class ShareFragment6_ViewBinding implements Unbinder {
    public ShareFragment6_ViewBinding(final ShareFragment6 target, View view) {
        // Throws at bind time for a missing id or a view of another type, naming the field in the
        // message, so a broken layout is caught at once.
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        // Taken as a plain View so the one reference is both cast into the field and given the
        // listener.
        View imgView = Utils.findRequiredView(view, R.id.img, "field 'img' and method 'onClick'");
        target.img = Utils.castView(imgView, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
        // The debouncing listener drops a click that comes while another is still being
        // dispatched, so a double tap triggers onClick only once.
        imgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View nameView = Utils.findRequiredView(view, R.id.name, "field 'name' and method 'onClick'");
        target.name = Utils.castView(nameView, R.id.name, "field 'name'", TextView.class);
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View dynastyView = Utils.findRequiredView(view, R.id.dynasty, "field 'dynasty' and method 'onClick'");
        target.dynasty = Utils.castView(dynastyView, R.id.dynasty, "field 'dynasty'", TextView.class);
        dynastyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View contentView = Utils.findRequiredView(view, R.id.content, "field 'content' and method 'onClick'");
        target.content = Utils.castView(contentView, R.id.content, "field 'content'", TextView.class);
        // The View is forwarded unchanged, so onClick stores R.id.content as the pending header
        // id.
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }
}
