/*
 * Entry screen that puts the privacy dialog in front of the launcher: accepting opens
 * LauncherActivity, declining only closes, and when no dialog is shown the launcher opens at once.
 */
package com.galrovel.complete.nseven.activity;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.base.BaseActivity;
import com.galrovel.complete.nseven.view.PrivacyDialog;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        // true when the privacy dialog is shown; otherwise go straight to the launcher
        boolean privacyShown = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Every path finishes this activity, so it never stays in the back stack behind
                // the launcher; the empty Pair array passes no extras.
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        });

        if (!privacyShown) {
            AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }

}
