package com.valtavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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
        if (next != null)
            assertEquals(Last.class.getName(), next.getComponent().getClassName());
        else
            assertTrue(ShadowToast.showedToast("Internet Connection Error"));
    }
}
