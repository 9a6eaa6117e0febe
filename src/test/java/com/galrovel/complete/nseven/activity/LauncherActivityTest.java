/*
 * Runs LauncherActivity against a local config server and checks which screen it opens next and
 * the values it leaves in the static AdConfig. The server address reaches the app through the
 * nseven.baseUrl system property. Three tests serve one JSON entry, keyed by package name or app
 * id, from a temp file through ConfigServer. The fourth uses a JDK HttpServer that answers 500 to
 * every request. resetConfig and stopServer keep the static config and the property from leaking
 * into the next test.
 */
package com.galrovel.complete.nseven.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.galrovel.complete.nseven.MainActivity;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.AdConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Stays null in the failing-server test, which starts and stops its own server.
     */
    private ConfigServer server;
    /**
     * JUnit makes a new instance per test, so this starts false each time; it is only ever ORed to
     * true.
     */
    private boolean splashShown;

    @Before
    public void resetConfig() {
        // AdConfig is static, so it is restored to known values before each test: ads on, style 0,
        // cycles 8 and 6, and app id "1". Any other value seen afterwards must have been written
        // by the launcher.
        AdConfig.adDisabled = false;
        AdConfig.adStyle = 0;
        AdConfig.rewardCycle = 8;
        AdConfig.interstitialCycle = 6;
        AdConfig.setAppId("1");
        AdConfig.setSplashCodeId("");
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        // Cleared so a later test cannot reach a stopped server.
        System.clearProperty("nseven.baseUrl");
    }

    private void serve(String key, String entry) throws Exception {
        Path data = Files.createTempFile("config", ".json");
        // The file holds {"key": entry}, with entry pasted in raw, so it must be valid JSON on its
        // own.
        Files.writeString(data, "{\"" + key + "\": " + entry + "}");
        // Port 0 lets the system pick a free port, and baseUrl reports the address actually bound.
        server = ConfigServer.start(0, data);
        System.setProperty("nseven.baseUrl", server.baseUrl());
    }

    /** Launches, lets the request and the delays run, notes a splash ad shown before, and returns the screen it opened next. */
    private Intent launchAndWait() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        Intent next = null;
        // Up to 200 rounds, each advancing main-looper time by 100 ms (20 s in all) and sleeping
        // 10 ms of real time for the request thread. Returns null if nothing starts.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            next = shadowOf(launcher).getNextStartedActivity();
            // Checked only until a screen starts, so a splash seen at any earlier round counts.
            if (next == null) splashShown |= splash.getChildCount() > 0 && splash.getVisibility() == View.VISIBLE;
        }
        return next;
    }

    @Test
    public void firstLaunchLoadsSlotIdsByPackageThenShowsSplashAndMain() throws Exception {
        // With the app id still at its reset value, the entry is served under the package name.
        serve("com.galrovel.complete.nseven", "{\"closeAd\":0,\"vacation\":2,\"obj\":{\"appName\":\"777\","
                + "\"huawei\":\"s1\",\"vivo\":\"f1\",\"xiaomi\":\"i1\",\"oppo\":\"b1\",\"three\":\"0\",\"status\":\"1\","
                + "\"meizu\":\"5\",\"baidu\":\"\",\"wandoujia\":\"\",\"umeng\":\"1.0\"}}");

        Intent next = launchAndWait();

        assertTrue(splashShown);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The asserted mapping is appName to app id, huawei to splash, vivo to full screen, xiaomi
        // to insert and oppo to banner.
        assertEquals("777", AdConfig.getAppId());
        assertEquals("s1", AdConfig.getSplashCodeId());
        assertEquals("f1", AdConfig.getFullScreenCodeId());
        assertEquals("i1", AdConfig.getInsertCodeId());
        assertEquals("b1", AdConfig.getBannerCodeId());
        assertFalse(AdConfig.adDisabled);
        assertEquals(2, AdConfig.adStyle);
        assertEquals(5, AdConfig.rewardCycle);
        assertEquals(1, AdConfig.interstitialCycle);
    }

    @Test
    public void laterLaunchAsksByAppIdAndStatusZeroWithChannelOffDisablesAds() throws Exception {
        // A preset app id and splash id make the launcher ask under "777" rather than the package
        // name.
        AdConfig.setAppId("777");
        AdConfig.setSplashCodeId("s1");
        serve("777", "{\"closeAd\":0,\"vacation\":2,\"obj\":{\"status\":\"0\",\"umeng\":\"1.1\",\"baidu\":\"4\","
                + "\"wandoujia\":\"1\"}}");

        Intent next = launchAndWait();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AdConfig.adDisabled);
        assertEquals(1, AdConfig.adStyle);
        assertEquals(3, AdConfig.rewardCycle);
        assertEquals(3, AdConfig.interstitialCycle);
    }

    @Test
    public void unknownKeyLeavesNoSplashIdSoAdsAreOffAndMainOpens() throws Exception {
        // The entry sits under a key the launcher does not ask for, so no slot ids arrive, ads end
        // up disabled and main still opens.
        serve("another.package", "{\"closeAd\":0,\"vacation\":1,\"obj\":{\"huawei\":\"s1\"}}");

        Intent next = launchAndWait();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AdConfig.getSplashCodeId());
        assertTrue(AdConfig.adDisabled);
    }

    @Test
    public void failingServerIsTriedThreeTimesThenTheLaunchGoesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 binds any free port; each request is counted and answered 500 with no body
        // (length -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Points the app straight at this server, which leaves the server field null for
        // stopServer.
        System.setProperty("nseven.baseUrl", "http://127.0.0.1:" + failing.getAddress().getPort() + "/m/");
        try {
            Intent next = launchAndWait();

            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // The launch gives up after exactly three requests and then still opens main.
            assertEquals(3, requests.get());
            assertTrue(AdConfig.adDisabled);
        } finally {
            // Runs in finally so the server stops even when an assertion fails.
            failing.stop(0);
        }
    }
}
