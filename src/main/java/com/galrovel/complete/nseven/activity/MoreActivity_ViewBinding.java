package com.galrovel.complete.nseven.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.galrovel.complete.nseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity_ViewBinding implements Unbinder {
  /**
   * Binds the three views by id. The fields must stay non-private to be assigned here, and
   * unbind() leaves them set.
   */
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = c_2.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
