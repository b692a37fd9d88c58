/*
 * Robolectric tests for the Setting screen: it opens with the first proxy address and port 8080,
 * and the country spinner is usable only in manual mode. Saving stores the chosen country index
 * and port in the VPN_DATA preferences, and a new instance restores them.
 */
package com.valtavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.valtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static String text(Setting setting, int id) {
        // Reads the current text of the EditText with the given id, such as the proxy address or
        // port field.
        return ((EditText) setting.findViewById(id)).getText().toString();
    }

    @Test
    public void manualProxyPicksCountryAndSaveStoresIt() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        String[] ips = setting.getResources().getStringArray(R.array.ipaddresses);
        String[] ports = setting.getResources().getStringArray(R.array.port);
        assertEquals(ips[0], text(setting, R.id.proxyip));
        assertEquals("8080", text(setting, R.id.proxyport));

        setting.findViewById(R.id.manualproxy).performClick();
        Spinner spinner = setting.findViewById(R.id.country_spinner);
        assertTrue(spinner.isEnabled());
        // Index 3 must exist in ipaddresses, because the address field is then expected to hold
        // ips[3].
        spinner.setSelection(3);
        // Spinner selection callbacks are posted, so the looper is drained before the fields they
        // fill are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ips[3], text(setting, R.id.proxyip));
        String port = text(setting, R.id.proxyport);
        // Only membership in the port array is checked, so any listed port passes, whichever entry
        // the screen picked.
        assertTrue(Arrays.asList(ports).contains(port));

        setting.findViewById(R.id.save).performClick();
        assertTrue(setting.isFinishing());
        SharedPreferences saved = setting.getSharedPreferences("VPN_DATA", Context.MODE_PRIVATE);
        // The defaults of -1 and null make a missing key fail the assertion instead of matching by
        // accident.
        assertEquals(3, saved.getInt("pos", -1));
        assertEquals(port, saved.getString("port", null));

        Setting again = Robolectric.buildActivity(Setting.class).setup().get();
        assertEquals(3, ((Spinner) again.findViewById(R.id.country_spinner)).getSelectedItemPosition());
        assertEquals(ips[3], text(again, R.id.proxyip));
        assertEquals(port, text(again, R.id.proxyport));
    }

    @Test
    public void defaultProxyDisablesTheSpinner() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        Spinner spinner = setting.findViewById(R.id.country_spinner);
        assertFalse(spinner.isEnabled());
        setting.findViewById(R.id.manualproxy).performClick();
        setting.findViewById(R.id.defaultproxy).performClick();
        assertFalse(spinner.isEnabled());
    }
}
