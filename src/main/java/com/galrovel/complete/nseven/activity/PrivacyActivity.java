/*
 * Shows either the privacy policy or the user agreement from bundled HTML assets in a WebView,
 * chosen by the "type" extra that Companion.start passes in. JavaScript is enabled, and each
 * finished page load runs two script functions that receive the company name and app name string
 * resources. Their results go to no-op callbacks.
 */
package com.galrovel.complete.nseven.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class PrivacyActivity extends BaseActivity {
    private HashMap viewCache;

    /**
     * Static entry point for other screens; the personal centre passes type 0.
     */
    public static final PrivacyActivity.Companion Companion = new PrivacyActivity.Companion();

    public static final void start(Context context, int type) {
        Companion.start(context, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findViewCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PrivacyActivity.this.finish();
            }
        });

        // A missing extra reads as 0, giving the privacy policy; any non-zero value shows the user
        // agreement.
        int type = this.getIntent().getIntExtra("type", 0);
        WebView webView = (WebView) this.findViewCached(R.id.webView);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page finish, so both script calls repeat on each load; the
                // resource strings are inserted between single quotes in the script text.
                super.onPageFinished(view, url);
                ((WebView) PrivacyActivity.this.findViewCached(R.id.webView)).evaluateJavascript("setCompany('" + PrivacyActivity.this.getString(R.string.companyname) + "')", CompanyCallback.instance);
                ((WebView) PrivacyActivity.this.findViewCached(R.id.webView)).evaluateJavascript("textModify('" + PrivacyActivity.this.getString(R.string.app_name) + "')", AppNameCallback.instance);
            }
        });
        if (type == 0) {
            ((WebView) this.findViewCached(R.id.webView)).loadUrl("file:///android_asset/privacy_policy.html");
            ((QMUITopBarLayout) this.findViewCached(R.id.topbar)).setTitle("隐私政策");
        } else {
            ((WebView) this.findViewCached(R.id.webView)).loadUrl("file:///android_asset/user_agreement.html");
            ((QMUITopBarLayout) this.findViewCached(R.id.topbar)).setTitle("用户协议");
        }
    }

    /**
     * The same lazy id-to-view cache as the personal centre: a lookup that finds nothing stores
     * null and is retried the next time.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, int type) {
            // A null context starts nothing; otherwise the type travels as an int extra under
            // "type".
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PrivacyActivity.class, new Pair[]{new Pair<>("type", type)});
            }

        }
    }
}
