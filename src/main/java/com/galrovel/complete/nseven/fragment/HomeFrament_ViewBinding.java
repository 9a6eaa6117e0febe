/*
 * Finds the six views HomeFrament marks with BindView in the inflated layout and assigns them
 * straight to its fields, so those fields must not be private. Each lookup fails with the quoted
 * field description if the id is missing or the view has the wrong type. bgv and bgv2 are taken as
 * plain View, so no cast is checked for them.
 */
package com.galrovel.complete.nseven.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovel.complete.nseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.bgv = Utils.findRequiredView(source, R.id.bgv, "field 'bgv'");
        target.bgv2 = Utils.findRequiredView(source, R.id.bgv2, "field 'bgv2'");
    }

    @Override
    public void unbind() {
    }
}
