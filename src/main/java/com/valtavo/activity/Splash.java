/*
 * Shows the splash layout for 4000 ms, then opens Start and finishes; leaving earlier cancels the
 * pending launch.
 */
package com.valtavo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.valtavo.R;

public class Splash extends AppCompatActivity {
    int tim=4000;
    Handler mHandler;
    Runnable mRunnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        tim=4000;
        Log.i("iamin", "else time  = " + tim);
        mHandler = new Handler();

        mRunnable = new StartRunnable();
        // The delay is in milliseconds, and the handler runs StartRunnable on the thread that
        // created it in onCreate.
        mHandler.postDelayed(mRunnable, tim);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing the callback stops Start from opening after the user has backed out of the
        // splash.
        mHandler.removeCallbacks(mRunnable);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
    }

    class StartRunnable implements Runnable {
        @Override
        public void run() {
            startActivity(new Intent(getBaseContext(), Start.class));
            finish();
        }

    }

}
