/*
 * Ignores the string result of an evaluated WebView script; a single static instance is kept for
 * reuse.
 */
package com.galrovel.complete.nseven.activity;

import android.webkit.ValueCallback;

final class CompanyCallback implements ValueCallback<String> {
  public static final CompanyCallback instance = new CompanyCallback();

  @Override
  public final void onReceiveValue(String value) {
  }
}
