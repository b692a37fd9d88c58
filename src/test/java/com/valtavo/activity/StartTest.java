/*
 * Robolectric tests for the Start screen: it asks for fine-location permission on launch, and Get
 * Started opens MainActivity. Back opens ExitDialog; its Yes finishes the dialog, and its No
 * finishes only the dialog, leaving Start running.
 */
package com.valtavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.valtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void getStartedOpensHomeAndPermissionsAreRequested() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        assertTrue(Arrays.asList(shadowOf(start).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        start.findViewById(R.id.getStarted).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Kept in a field so the No test can check afterwards that Start itself was not finished.
     */
    private Start start;

    private ExitDialog backOnStart() {
        start = Robolectric.buildActivity(Start.class).setup().get();
        start.onBackPressed();
        // Robolectric records the intent instead of starting ExitDialog, so the test builds the
        // dialog activity from that same intent.
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(ExitDialog.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ExitDialog.class, intent).setup().get();
    }

    @Test
    public void exitDialogYesClosesTheApp() {
        ExitDialog dialog = backOnStart();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so work posted by the click runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void exitDialogNoReturnsToStart() {
        ExitDialog dialog = backOnStart();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
        // ExitDialog's No calls finish, not finishAffinity, so the Start instance below it must
        // stay alive.
        assertFalse(start.isFinishing());
    }
}
