/*
 * Each test opens ArticleDetailActivity with an intent carrying a serializable model, a detail
 * type and an optional file path. It then polls the WebView shadow until HTML loaded with a base
 * URL appears, and checks the top bar title, the image view visibility and the cleaned markup. The
 * last opened screen is kept in a field, so title() always reads the newest detail. Ads are
 * switched off through the static AdConfig flag before each test.
 */
package com.galrovel.complete.nseven.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.entity.ArticleModel;
import com.galrovel.complete.nseven.entity.DataModel;
import com.galrovel.complete.nseven.f.PoetryDao;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.Serializable;

/** J8, the article detail: types 1, 2 and 3 and the cleaning of their HTML. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * Replaced by every call to open; title() and the visibility checks read whichever screen was
     * opened last.
     */
    private Activity detail;

    @Before
    public void setUp() {
        // This flag is static and outlives a single test, so it is set again before each screen is
        // built.
        AdConfig.adDisabled = true;
    }

    /** Starts the detail as its callers do, and waits for the cleaned page. */
    private String open(Serializable model, int type, String filePath) throws InterruptedException {
        // The keys "model", "type" and "filePath" are the ones the tests expect the activity to
        // read. Type 1 is a poem and type 3 a poet, and both pass a null path; type 2 is an
        // article that passes its own filePath.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", model).putExtra("type", type).putExtra("filePath", filePath);
        detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // The shadow records the last loadDataWithBaseURL call, which is where the cleaned page
        // lands.
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        // The page may finish on another thread, so each round idles the main looper and sleeps 10
        // ms, for up to 500 rounds. If nothing arrives, reading .data below throws a
        // NullPointerException.
        for (int i = 0; i < 500 && web.getLastLoadDataWithBaseURL() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return web.getLastLoadDataWithBaseURL().data;
    }

    private String title() {
        return ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    @Test
    public void aPoemShowsItsTitleAndTextAfterLoading() throws Exception {
        // Index 257 of all poems is expected to be the poem whose title is asserted next, so
        // reordering the poem data breaks this test.
        DataModel poem = PoetryDao.queryAllPoems().get(257);
        String page = open(poem, 1, null);
        assertEquals("将进酒", title());
        // A poem hides the image view, while a poet shows it.
        assertEquals(View.GONE, detail.findViewById(R.id.img).getVisibility());
        assertTrue(page.contains("李白"));
        assertTrue(page.contains("君不见黄河之水天上来"));
        assertTrue(page.contains("注释：将进酒"));
        // The loading tip dialog must have been created and already dismissed once the page is in.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof QMUITipDialog);
        assertFalse(loading.isShowing());
    }

    @Test
    public void pagesAreCleanedAndEachTypeReadsItsSource() throws Exception {
        // The second article in getData3; its filePath goes in as an extra, so type 2 reads the
        // file it names.
        ArticleModel article = ArticleModel.getData3().get(1);
        String page = open(article, 2, article.filePath);
        assertEquals("格律诗入门", title());
        assertTrue(page.contains("格律诗又称近体诗"));
        // Cleaning removes the entry-title element, the ► markers and the related-reading text. It
        // also widens images to full width and keeps links as bare anchor tags.
        assertFalse(page.contains("entry-title"));
        assertTrue(page.contains("<img src=\"cover.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(page.contains("<a>格律诗例析</a>"));
        assertFalse(page.contains("►"));
        assertFalse(page.contains("相关阅读"));

        // a poet has no notes: the "null" they add is cut
        DataModel poet = PoetryDao.queryPoetsByAuthor("杜牧").get(0);
        // A second open replaces the field, so title() now reads the poet screen.
        page = open(poet, 3, null);
        assertEquals("杜牧", title());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img).getVisibility());
        // The poet's content must appear whole in the page.
        assertTrue(page.contains(poet.getContent()));
        assertFalse(page.contains("null"));
    }
}
