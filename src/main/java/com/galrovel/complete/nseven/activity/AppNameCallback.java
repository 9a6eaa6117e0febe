/*
 * Receives the string result of an evaluated WebView script and discards it, through one reusable
 * static instance.
 */
package com.galrovel.complete.nseven.activity;

import android.webkit.ValueCallback;

final class AppNameCallback implements ValueCallback<String> {
  public static final AppNameCallback instance = new AppNameCallback();

  @Override
  public final void onReceiveValue(String value) {
  }
}
