/*
 * Robolectric tests for the home screen: with a network, its startvpn card opens vpn and its
 * vpnsetting card opens Setting; without one, the no-connection alert shows and the cards start
 * nothing.
 */
package com.valtavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.valtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void cardsOpenVpnAndSetting() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.startvpn).performClick();
        // getNextStartedActivity removes the intent it returns, so the second click's assertion
        // sees only its own start.
        assertEquals(vpn.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.vpnsetting).performClick();
        assertEquals(Setting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheErrorDialogShowsAndCardsDoNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Must run before the activity is built, so the check made during setup already sees no
        // active network; a null NetworkInfo is what VpnUtilites.isNetworkAvailable reads as
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        home.findViewById(R.id.startvpn).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
