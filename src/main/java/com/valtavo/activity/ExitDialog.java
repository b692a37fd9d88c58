/*
 * Hosts a dark confirm-exit alert in an activity that sets no layout of its own. Yes ends this
 * activity along with the ones below it that share its affinity. No ends only this activity, which
 * uncovers whatever screen launched it.
 */
package com.valtavo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class ExitDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        builder.setMessage("Do you want to exit?");
        // Non-cancelable, so back or an outside tap cannot dismiss the alert and leave this
        // layout-less activity open behind it.
        builder.setCancelable(false);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ExitDialog.this.finishAffinity();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ExitDialog.this.finish();
                    }
                });
        builder.create().show();
    }
}
