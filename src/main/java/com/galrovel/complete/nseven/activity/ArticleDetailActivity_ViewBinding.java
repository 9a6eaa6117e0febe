/*
 * Binds the four views ArticleDetailActivity uses, each found by id in source and checked against
 * its declared class. unbind clears nothing, so the fields keep their views.
 */
package com.galrovel.complete.nseven.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    // Typed as ViewGroup, so any container in the layout satisfies this lookup.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    // Throws if the img id is absent or not a QMUIRadiusImageView2; the text names the field in
    // that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
  }

  
  public void unbind() {
  }
}
