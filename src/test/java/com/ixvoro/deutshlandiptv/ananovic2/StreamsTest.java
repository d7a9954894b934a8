package com.ixvoro.deutshlandiptv.ananovic2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Job 11: the streams screen, its stream-link rule, its load error and the player check. */
@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File database;

    @Before
    public void pointDatabase() throws Exception {
        // A new file per test means every test starts from the channels URL, even after one
        // rewrites it.
        database = folder.newFile("database.json");
        Files.write(database.toPath(), "{\"urldeutshland\": \"http://localhost/channels\"}".getBytes());
        // The file is read when a database listener attaches, so the property must point at it
        // before any screen is built.
        System.setProperty("firebase.database.file", database.getPath());
    }

    @After
    public void clearSetting() {
        System.clearProperty("firebase.database.file");
    }

    private static Activity streams() {
        Activity activity = Robolectric.buildActivity(Deutsh_Activity21Main.class).setup().get();
        // Database values are delivered by a post to the main looper, so without this idle the
        // WebView would not yet have loaded the URL.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    @Test
    public void streamsLoadDatabaseUrlUnderBanner() {
        Activity activity = streams();
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        assertEquals("http://localhost/channels", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void stoppedStreamsFollowTheDatabaseOnlyOnceStartedAgain() throws Exception {
        ActivityController<Deutsh_Activity21Main> stopped = Robolectric.buildActivity(Deutsh_Activity21Main.class).setup();
        // The first screen is stopped before the file changes, so it should not follow the new
        // value until it starts again.
        stopped.pause().stop();
        Files.write(database.toPath(), "{\"urldeutshland\": \"http://localhost/news\"}".getBytes());
        // A newly built screen attaches and rereads the file, so it loads news while the stopped
        // one still shows channels.
        assertEquals("http://localhost/news", shadowOf(webView(streams())).getLastLoadedUrl());
        assertEquals("http://localhost/channels", shadowOf(webView(stopped.get())).getLastLoadedUrl());
        stopped.restart().start();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting again reattaches the first screen, which then picks up news as well.
        assertEquals("http://localhost/news", shadowOf(webView(stopped.get())).getLastLoadedUrl());
    }

    @Test
    public void streamLinksGoToThePlayerAndOthersStay() {
        Activity activity = streams();
        WebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // These cover each kind of link the client is expected to hand off: the mp4, m3u, ts and
        // m3u8 endings, an m3u8 followed by a $http-refferer suffix, the httphost $http-raw form
        // and an arembed host.
        String[] streams = {"http://h/a.mp4", "http://h/a.m3u", "http://h/a.ts", "http://h/a.m3u8",
                "http://h/a.m3u8$http-refferer=http://localhost", "httphost://$http-raw=http://h/a",
                "https://arembed.example/a"};
        for (String url : streams) {
            assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
            // Each handed-off link starts an ACTION_VIEW intent for that exact URL, aimed at the
            // co.wuffy.player package.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
            assertEquals("co.wuffy.player", intent.getPackage());
        }
        // A query after .m3u8 and a plain page both return false, leaving the WebView to load
        // them, and start nothing.
        for (String url : new String[] {"http://h/a.m3u8?token=1", "http://h/page.html"}) {
            assertFalse(url, client.shouldOverrideUrlLoading(webView, url));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void loadErrorShowsFallbackAndFinishes() {
        Activity activity = streams();
        WebView webView = webView(activity);
        // Error code -2 with the offline description stands for a failed load of the channels
        // page.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", "http://localhost/channels");
        // The screen replaces the page with inline HTML containing OOPS! Error Occurred and then
        // finishes itself.
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("OOPS! Error Occurred"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingPlayerIsOfferedFromItsStorePage() {
        Activity activity = streams();
        // No player is installed in the test's package manager, so opening the screen shows an
        // AlertDialog offering it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button leads, after an idle, to the player's store page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=co.wuffy.player", store.getDataString());

        // A second screen shows a new dialog, and its negative button only closes it.
        streams();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void streamLinkWithoutPlayerOffersItAgain() {
        Activity activity = streams();
        Dialog first = ShadowDialog.getLatestDialog();
        // checkActivities(true) makes startActivity throw when no activity handles the intent, as
        // with no player installed; the stream link must then bring up a new offer dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView webView = webView(activity);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://h/a.m3u8"));
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void installedPlayerIsNotOffered() {
        PackageInfo player = new PackageInfo();
        player.packageName = "co.wuffy.player";
        // Registering the player with the package manager lets the screen find it, so no dialog is
        // shown.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(player);
        streams();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
