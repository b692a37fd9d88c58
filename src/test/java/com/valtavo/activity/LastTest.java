/*
 * Robolectric tests for the Last screen: its app buttons either launch an installed app or toast
 * an install hint, its close button finishes it, and back asks for confirmation before finishing.
 */
package com.valtavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.valtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LastTest {

    @Test
    public void installedAppOpensAndMissingOneGivesToast() {
        Last last = Robolectric.buildActivity(Last.class).setup().get();
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering an activity together with a MAIN/LAUNCHER filter makes the shadow package
        // manager treat WhatsApp as installed with a launch entry; YouTube gets neither, so its
        // button must fall back to the toast.
        shadowOf(last.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(last.getPackageManager()).addIntentFilterForActivity(whatsapp, launcher);

        last.findViewById(R.id.whatsapp).performClick();
        // getNextStartedActivity pops the recorded intent, so the component compared is the one
        // the button resolved and sent.
        assertEquals(whatsapp, shadowOf(last).getNextStartedActivity().getComponent());

        last.findViewById(R.id.youtube).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Please install YouTube"));
    }

    @Test
    public void closeAndBackYesCloseTheScreen() {
        Last last = Robolectric.buildActivity(Last.class).setup().get();
        last.findViewById(R.id.successPopUpBtnClose).performClick();
        assertTrue(last.isFinishing());

        Last again = Robolectric.buildActivity(Last.class).setup().get();
        again.onBackPressed();
        // Back must not finish the screen directly; it shows an alert, and only that alert's
        // positive button may finish it.
        assertFalse(again.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the click posted, so a finish done through a posted
        // message is visible to the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }
}
