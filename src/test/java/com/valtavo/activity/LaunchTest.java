/*
 * Robolectric tests for app start: the launcher activity must be Splash, which opens Start after a
 * four-second delay and finishes itself, while back pressed during that delay finishes Splash and
 * the delayed start never happens.
 */
package com.valtavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as Android does, at the manifest's launcher activity; the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Activity launch() throws Exception {
        // Resolves the launch intent from the merged manifest instead of naming Splash, so the
        // test also fails if the launcher entry moves to another activity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valtavo");
        Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(first, launcher).setup().get();
    }

    @Test
    public void splashStartsStartAfterFourSeconds() throws Exception {
        Activity splash = launch();
        assertEquals(Splash.class, splash.getClass());
        // The clock only moves when idled: at 3900 ms nothing may be started yet, and the next 100
        // ms reach the expected 4000 ms delay. peek leaves the queued intent in place, while get
        // removes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Start.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity start = Robolectric.buildActivity(Start.class, next).setup().get();
        System.out.println("Started " + splash.getLocalClassName() + ", then " + start.getLocalClassName());
    }

    @Test
    public void backDuringTheWaitCancelsIt() throws Exception {
        Activity splash = launch();
        splash.onBackPressed();
        // Five seconds passes the 4000 ms mark, so any delayed start still pending would have been
        // recorded by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
