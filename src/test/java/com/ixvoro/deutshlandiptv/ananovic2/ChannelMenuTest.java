/*
 * Drives the channel menu, the video page and menu 25 under Robolectric: each test builds an
 * activity, taps its buttons through ScreensTest.click and checks which activity each tap starts.
 * The video page takes its URL from the JSON file named by firebase.database.file, which the test
 * rewrites between starts to see which pages follow it. A setup step empties UnityAds' ready state
 * before each test, so each isReady check sees only ads loaded during that test.
 */
package com.ixvoro.deutshlandiptv.ananovic2;

import static com.ixvoro.deutshlandiptv.ananovic2.ScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** Jobs 9, 10 and 12: the channel menu, the video page and menu 25, with their Unity ads. */
@RunWith(RobolectricTestRunner.class)
public class ChannelMenuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void playLeftoverUnityAd() {
        // Unity's state is static and outlives a test: play any ad that an earlier test left ready.
        while (UnityAds.isReady()) {
            // The loop ends only once isReady turns false, so each show must use up the ready ad.
            UnityAds.show(null);
        }
    }

    @After
    public void clearSetting() {
        // Only the video test sets this property; clearing it keeps its temporary file's path from
        // reaching later tests.
        System.clearProperty("firebase.database.file");
    }

    private static void assertBanner(Activity activity) {
        // The banner is expected to be an AdView placed as the first child of banner_container.
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    private static String buttonText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.btnfr1Deutsh)).getText().toString();
    }

    @Test
    public void channelMenuOpensItsScreensAndShowsUnityAd() {
        Activity menu = Robolectric.buildActivity(Deutsh_Activity10Main.class).setup().get();
        assertBanner(menu);
        assertTrue(UnityAds.isReady());
        // click returns the class name of the next started activity and removes that intent, so
        // these assertions check the tapped screens in order.
        assertEquals(Deutsh_Activity4Main.class.getName(), click(menu, R.id.buttonrateappDeutsh));
        assertEquals(Deutsh_Activity13Main.class.getName(), click(menu, R.id.btncmfontDeutsh));
        assertEquals(Deutsh_Activity21Main.class.getName(), click(menu, R.id.btnfr1Deutsh));
        // After these taps the btnfr1Deutsh label reads Show Ad, which the test takes as the sign
        // that the menu's Unity listener heard an ad start.
        assertEquals("Show Ad", buttonText(menu));
        assertEquals(Deutsh_Activity25Main.class.getName(), click(menu, R.id.btntelegrramDeutsh));
        // Idling runs the main-thread work queued by the taps before back is pressed and the menu
        // is checked as finishing.
        shadowOf(Looper.getMainLooper()).idle();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void videoPageLoadsDatabaseUrlOnEachStart() throws Exception {
        File database = folder.newFile("database.json");
        // The property must be set before the page is built, since the file is read when the
        // page's database listener attaches.
        System.setProperty("firebase.database.file", database.getPath());
        Files.write(database.toPath(), "{\"urlyoutubedeutshland\": \"http://localhost/a\"}".getBytes());
        ActivityController<Deutsh_Activity13Main> controller = Robolectric.buildActivity(Deutsh_Activity13Main.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = controller.get().findViewById(R.id.webview);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(false, webView.getSettings().supportZoom());
        assertEquals("http://localhost/a", shadowOf(webView).getLastLoadedUrl());
        assertTrue(UnityAds.isReady());

        // Stopping the first page before the file changes lets the test check that a stopped page
        // keeps its old URL.
        controller.pause().stop();
        Files.write(database.toPath(), "{\"urlyoutubedeutshland\": \"http://localhost/b\"}".getBytes());
        // A second page attaches a new listener and rereads the file; the next assertion holds
        // only if the stopped page no longer listens, so its WebView still shows a.
        Robolectric.buildActivity(Deutsh_Activity13Main.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost/a", shadowOf(webView).getLastLoadedUrl());
        // Restarting and starting the first page again brings it back to the database, so it loads
        // b, the value the file now holds.
        controller.restart().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost/b", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void menu25OpensItsScreensAndRelabelsOnUnityAd() {
        Activity menu = Robolectric.buildActivity(Deutsh_Activity25Main.class).setup().get();
        assertBanner(menu);
        assertEquals(Deutsh_Activity20Main.class.getName(), click(menu, R.id.btntelegrramDeutsh));
        assertEquals(Deutsh_Activity26Main.class.getName(), click(menu, R.id.btnfacebookDeutsh));
        // Idling lets the work queued by the two tapped screens run before the menu is built a
        // second time.
        shadowOf(Looper.getMainLooper()).idle();
        // Coming back to the menu with an ad ready plays it, and the first menu's listener hears it start.
        Robolectric.buildActivity(Deutsh_Activity25Main.class).setup();
        // The label is read from the first menu, not from the one just built.
        assertEquals("Show Ad", buttonText(menu));
    }
}
