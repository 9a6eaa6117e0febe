package com.galrovel.complete.nseven.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.galrovel.complete.nseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VideoFrament_ViewBinding implements Unbinder {
  public VideoFrament_ViewBinding(VideoFrament target, View source) {
    // Each field is looked up in the source view by id before any listener is attached.
    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = c_2.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.img = c_2.c(source, R.id.img, "field 'img'", ImageView.class);
    // The pre and next buttons share one handler, which tells them apart by view id.
    c_2.b(source, R.id.pre, "method 'onClick'").setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
    c_2.b(source, R.id.next, "method 'onClick'").setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
  }
}
