/*
 * Fills the eight view fields of WriteTypeActivity from the inflated layout by id and type; the
 * fields must not be private because they are assigned here directly. Every lookup is required, so
 * a layout missing any of these ids fails at construction with the quoted field named in the
 * error. unbind leaves every field set.
 */
package com.galrovel.complete.nseven.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovel.complete.nseven.R;

public class WriteTypeActivity_ViewBinding implements Unbinder {
    public WriteTypeActivity_ViewBinding(WriteTypeActivity target, View source) {
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'tv_content'", TextView.class);
        target.count_word = Utils.findRequiredViewAsType(source, R.id.count_word, "field 'count_word'", TextView.class);
        target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
        target.count_finish = Utils.findRequiredViewAsType(source, R.id.count_finish, "field 'count_finish'", TextView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
