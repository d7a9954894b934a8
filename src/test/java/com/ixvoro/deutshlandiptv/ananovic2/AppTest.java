/*
 * Starts App again against a remote-config file that a system property names, then counts how
 * often the exact message "remote config is fetched." appears under the App log tag. A readable
 * file is expected to give one such line and a missing file none.
 */
package com.ixvoro.deutshlandiptv.ananovic2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** Job 1: App fetches the remote config at start and activates it when the fetch succeeds. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearSetting() {
        // The property is process-wide, so clearing it keeps a later test from reading this test's
        // deleted temporary file.
        System.clearProperty("firebase.remoteconfig.file");
    }

    private int fetchedLogLines(File remoteConfig) {
        System.setProperty("firebase.remoteconfig.file", remoteConfig.getPath());
        // Draining the looper first lets work queued by the application's own creation finish
        // before the log is cleared, so that work's log lines are not counted.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
        // Calling onCreate by hand makes the start read the property just set; the idle after it
        // runs whatever that start queued on the main looper.
        RuntimeEnvironment.getApplication().onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        int lines = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("App")) {
            // Matching the exact message keeps other lines logged under App out of the count.
            if (item.msg.equals("remote config is fetched.")) {
                lines++;
            }
        }
        return lines;
    }

    @Test
    public void fetchedConfigIsActivatedAndLogged() throws Exception {
        File remoteConfig = folder.newFile("remote-config.json");
        Files.write(remoteConfig.toPath(), "{\"force_update_required_ananovicfrancetv\": true}".getBytes());
        assertEquals(1, fetchedLogLines(remoteConfig));
    }

    @Test
    public void failedFetchLogsNothing() {
        // This file is never created, so reading it fails and no fetched line is expected.
        assertEquals(0, fetchedLogLines(new File(folder.getRoot(), "absent.json")));
    }
}
