package com.galrovel.complete.nseven.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.galrovel.complete.nseven.R;

public class WriteTypeActivity_ViewBinding implements Unbinder {
    public WriteTypeActivity_ViewBinding(WriteTypeActivity target, View source) {
        target.back = c_2.c(source, R.id.back, "field 'back'", ImageView.class);
        target.tv_time = c_2.c(source, R.id.time, "field 'tv_time'", TextView.class);
        target.tv_content = c_2.c(source, R.id.content, "field 'tv_content'", TextView.class);
        target.count_word = c_2.c(source, R.id.count_word, "field 'count_word'", TextView.class);
        target.edittext = c_2.c(source, R.id.edittext, "field 'edittext'", EditText.class);
        target.count_finish = c_2.c(source, R.id.count_finish, "field 'count_finish'", TextView.class);
        target.commit = c_2.c(source, R.id.commit, "field 'commit'", TextView.class);
        target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
