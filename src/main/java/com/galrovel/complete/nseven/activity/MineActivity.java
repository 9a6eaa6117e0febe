/*
 * Shows the personal centre screen: a titled top bar with a back button, plus rows that open the
 * feedback screen or the privacy policy. View lookups go through findViewCached, which keeps each
 * found view in a lazily created map keyed by id.
 */
package com.galrovel.complete.nseven.activity;

import android.view.View;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class MineActivity extends BaseActivity {

    /**
     * Raw map from view id to view, created on first use by findViewCached.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findViewCached(R.id.topbar)).setTitle("个人中心");
        ((QMUITopBarLayout) this.findViewCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                MineActivity.this.finish();
            }
        });
        this.findViewCached(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AnkoInternals.internalStartActivity(MineActivity.this, FeedbackActivity.class, new Pair[0]);
            }
        });

        this.findViewCached(R.id.layoutPrivacy).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Type 0 makes PrivacyActivity show the privacy policy rather than the user
                // agreement.
                PrivacyActivity.Companion.start(activity, 0);
            }
        });

    }

    /**
     * Searches the layout only when the map holds no non-null view for the id. An id absent from
     * the layout caches null and is searched again on every call.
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


}
