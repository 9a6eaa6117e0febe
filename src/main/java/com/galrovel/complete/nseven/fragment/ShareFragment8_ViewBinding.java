/*
 * Connects ShareFragment8's fields to the views of its layout and routes clicks on four header
 * views to ShareFragment8.onClick. list1 is looked up without a listener. The other four views are
 * found, cast to their field types and given a debouncing listener. A missing id or wrong view
 * type raises an exception that quotes the description string passed in.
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

public class ShareFragment8_ViewBinding implements Unbinder {
  public ShareFragment8_ViewBinding(final ShareFragment8 target, View source) {
    // findRequiredViewAsType finds and casts in one step, which works here because no listener is
    // needed.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    // castView checks that the found view is a QMUIRadiusImageView2 before the field is set.
    target.img = Utils.castView(view, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    // The target parameter is final so that the anonymous listener can capture it.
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
