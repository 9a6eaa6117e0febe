/*
 * Wires the fragment's views by id: three views are looked up and cast into its fields, and the
 * pre and next buttons forward their clicks to its onClick. unbind does nothing, so the fields
 * keep their views.
 */
package com.galrovel.complete.nseven.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovel.complete.nseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VideoFrament_ViewBinding implements Unbinder {
  public VideoFrament_ViewBinding(VideoFrament target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // finished handling the previous one, so a quick double tap calls onClick once.
    Utils.findRequiredView(source, R.id.pre, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.next, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
