/*
 * Binds ShareFragment7's package-private view fields to views in the inflated layout, and sends
 * clicks on the image, name, dynasty and content views to the fragment's onClick. Each required
 * lookup fails with an exception naming the field if the id is missing, so the layout must contain
 * all five ids.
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

public class ShareFragment7_ViewBinding implements Unbinder {
  public ShareFragment7_ViewBinding(final ShareFragment7 target, View source) {
    // The grid gets no click listener here, because its item taps go through the adapter listener
    // set in initViews.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    View view;
    // One local view is reused for each bound view, so the cast and the listener hookup always
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    // DebouncingOnClickListener drops rapid repeat clicks, which limits how often onClick, and so
    // showAd, fires for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
