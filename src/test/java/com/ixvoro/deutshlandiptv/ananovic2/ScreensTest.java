/*
 * Checks the splash screens, the home screen and the screens it opens by building each activity
 * under Robolectric and inspecting the intents it starts. nextStarted and click are shared with
 * ChannelMenuTest: click taps a view and returns the class name of the activity that tap started.
 * Splash timing is checked on both sides of the four-second mark by advancing the main looper's
 * clock.
 */
package com.ixvoro.deutshlandiptv.ananovic2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import br.com.norvavik.magic.internal.MagicAnimation;

/** Jobs 2 to 8, 13 and 14: the splashes, the home screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the started
        // intents in order; when nothing was started, next is null and this line throws.
        return next.getComponent().getClassName();
    }

    static String click(Activity activity, int button) {
        // performClick runs the listener right away, so the started intent is already recorded
        // when nextStarted reads it.
        activity.findViewById(button).performClick();
        return nextStarted(activity);
    }

    private static void assertSplashLeadsTo(Class<? extends Activity> splash, Class<?> next) {
        Activity activity = Robolectric.buildActivity(splash).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // 3900 ms is just short of four seconds, so nothing has been started and the splash is
        // still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // Another 100 ms reaches exactly 4000 ms, by which point the splash must have started the
        // next screen and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(next.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    private static void assertShowsOwnLayout(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Exactly one child under content shows that setContentView put in a single layout root.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void splashOpensHomeAfterFourSeconds() {
        assertSplashLeadsTo(Deutsh_Activity2MainActivity.class, Deutsh_Activity3Main.class);
    }

    @Test
    public void secondSplashOpensChannelMenu() {
        assertSplashLeadsTo(Deutsh_Activity6Main.class, Deutsh_Activity10Main.class);
    }

    @Test
    public void homeShowsBannerAndOpensItsScreens() {
        Activity home = Robolectric.buildActivity(Deutsh_Activity3Main.class).setup().get();
        assertTrue(((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // Building the home screen alone must not show any toast.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(Deutsh_Activity16Main.class.getName(), click(home, R.id.m_commentcamarcheDeutsh));
        assertEquals(Deutsh_Activity5Main.class.getName(), click(home, R.id.m_partagerDeutsh));
        assertEquals(Deutsh_Activity4Main.class.getName(), click(home, R.id.m_noteznousDeutsh));
    }

    @Test
    public void homeStartOpensChannelMenu() {
        Activity home = Robolectric.buildActivity(Deutsh_Activity3Main.class).setup().get();
        assertEquals(Deutsh_Activity10Main.class.getName(), click(home, R.id.m_commencerDeutsh));
    }

    @Test
    public void magicButtonAnimatesAndHandsTapToLastListener() {
        Activity home = Robolectric.buildActivity(Deutsh_Activity3Main.class).setup().get();
        View button = home.findViewById(R.id.m_commentcamarcheDeutsh);
        button.performClick();
        // The tap leaves a 200 ms MagicAnimation on the button, shows no toast and still starts
        // the how-it-works screen.
        assertTrue(button.getAnimation() instanceof MagicAnimation);
        assertEquals(200, button.getAnimation().getDuration());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(Deutsh_Activity16Main.class.getName(), nextStarted(home));
    }

    @Test
    public void shareOpensChooser() {
        Activity share = Robolectric.buildActivity(Deutsh_Activity5Main.class).setup().get();
        // The share screen starts the chooser while it is being created, with no tap.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual SEND intent as EXTRA_INTENT; its subject and text both
        // hold the app's name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Deutshland TV", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Deutshland TV", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensStorePage() {
        Activity rate = Robolectric.buildActivity(Deutsh_Activity4Main.class).setup().get();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The link ends with the package name that getPackageName returns in this test.
        assertEquals("https://play.google.com/store/apps/details?id=com.ixvoro.deutshlandiptv.ananovic2", store.getDataString());
    }

    @Test
    public void howItWorksShowsItsLayout() {
        assertShowsOwnLayout(Deutsh_Activity16Main.class);
    }

    @Test
    public void menu25ScreensShowTheirLayouts() {
        assertShowsOwnLayout(Deutsh_Activity20Main.class);
        assertShowsOwnLayout(Deutsh_Activity26Main.class);
    }
}
