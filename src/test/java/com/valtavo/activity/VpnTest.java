/*
 * Robolectric tests for the vpn screen: enabling shows the progress bar, hides it within five
 * seconds, then opens Last or toasts a connection or proxy error. When an interstitial is loaded,
 * that outcome waits until the ad is closed, and the second test checks this for both vpn and
 * com.oblevia.activity.vpn by forcing the random draw.
 */
package com.valtavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.valtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class VpnTest {

    @Test
    public void enableVpnWaitsThenConnectsOrReportsTheError() {
        vpn screen = Robolectric.buildActivity(vpn.class).setup().get();
        View bar = screen.findViewById(R.id.progressbar);
        screen.findViewById(R.id.vpnenable).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, bar.getVisibility());

        Intent next = shadowOf(screen).getNextStartedActivity();
        // Without a forced Random the outcome varies, so either branch passes: Last started, or
        // one of the two error toasts shown.
        if (next != null)
            assertEquals(Last.class.getName(), next.getComponent().getClassName());
        else
            assertTrue(ShadowToast.showedToast("Internet Connection Error")
                    || ShadowToast.showedToast("Check Proxy Setting"));
    }

    /** A loaded interstitial that keeps the listener it is given, so the test can close it. */
    static class LoadedAd extends InterstitialAd {
        AdListener listener;
        boolean shown;
        LoadedAd(Activity activity) { super(activity); }
        /**
         * Reporting the ad as loaded sends the screen down its show-ad path instead of acting at
         * once, which the ad.shown assertion confirms.
         */
        @Override public boolean isLoaded() { return true; }
        @Override public void show() { shown = true; }
        @Override public void setAdListener(AdListener listener) { this.listener = listener; }
    }

    /**
     * Replaces a private field by reflection; getDeclaredField searches only the runtime class
     * itself, so each screen type must declare interstitial and random directly, or
     * NoSuchFieldException is thrown.
     */
    private static void set(Activity screen, String name, Object value) throws Exception {
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(screen, value);
    }

    @Test
    public void closingTheShownAdGoesOnToTheOutcome() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(vpn.class, com.oblevia.activity.vpn.class)) {
            for (final int outcome : new int[]{1, 2}) {
                // Without this, toasts from the previous iteration could satisfy showedToast.
                ShadowToast.reset();
                Activity screen = Robolectric.buildActivity(type).setup().get();
                LoadedAd ad = new LoadedAd(screen);
                set(screen, "interstitial", ad);
                set(screen, "random", new Random() {
                    // Every nextInt call returns the loop's value, so 1 is expected to lead to
                    // Last and 2 to the proxy-settings toast.
                    @Override public int nextInt(int bound) { return outcome; }
                });
                screen.findViewById(R.id.vpnenable).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                assertTrue(ad.shown);
                // While the ad is up nothing has started; the outcome is deferred until
                // onAdClosed.
                assertNull(shadowOf(screen).getNextStartedActivity());

                ad.listener.onAdClosed();
                if (outcome == 1)
                    assertEquals(Last.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
                else
                    assertTrue(ShadowToast.showedToast("Check Proxy Setting"));
            }
        }
    }
}
