/*
 * For types 0 and 1, opens PrivacyActivity and checks its title and the asset URL loaded. It also
 * checks the script evaluated when the page finishes, and reads the asset to confirm it defines
 * the functions that script names.
 */
package com.galrovel.complete.nseven.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galrovel.complete.nseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void typeZeroShowsThePolicyOtherTypesTheAgreementAndTheNamesGoIn() throws Exception {
        // The row index equals the type: asset file name, then expected title.
        String[][] pages = {{"privacy_policy.html", "隐私政策"}, {"user_agreement.html", "用户协议"}};
        for (int type = 0; type < 2; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(pages[type][1], ((QMUITopBarLayout) privacy.findViewById(R.id.topbar)).getTitleView().getText().toString());
            WebView web = privacy.findViewById(R.id.webView);
            String url = "file:///android_asset/" + pages[type][0];
            assertEquals(url, shadowOf(web).getLastLoadedUrl());

            // Robolectric does not load pages, so the finish callback is called by hand to trigger
            // the script.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertEquals("textModify('古诗词大全')", shadowOf(web).getLastEvaluatedJavascript());
            // Reads the same asset file to check that it defines setCompany and textModify.
            try (InputStream in = privacy.getAssets().open(pages[type][0])) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html.contains("function setCompany(name)") && html.contains("function textModify(appName)"));
            }
        }
    }
}
